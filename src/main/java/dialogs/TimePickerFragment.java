/*
 * Builds a time dialog preset to the current hour and minute and hands the confirmed time, as
 * epoch millis, to the hosting activity.
 */
package dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * The time picker of the order date screen: it opens on the current time, in the device's 12 or
 * 24 hour style, and hands the chosen time to the activity, which is a TimePickedListener.
 */
public final class TimePickerFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // The hosting activity must implement TimePickedListener, or the cast in the callback
        // throws ClassCastException when the user confirms.
        return new TimePickerDialog(requireContext(), (picker, hour, minute) -> {
            // The result is always dated today; hour and minute come from the dialog and seconds
            // are set to zero.
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            chosen.set(Calendar.SECOND, 0);
            ((TimePickedListener) requireActivity()).setSelectedTime(chosen.getTimeInMillis());
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }
}
