/*
 * Builds a date dialog preset to today and hands the confirmed day, as epoch millis, to whichever
 * activity hosts it.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * The date picker of the order date screen: it opens on today, lets no earlier day be picked and
 * hands the chosen day to the activity, which is a DatePickedListener.
 */
public final class DatePickerFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // The hosting activity must implement DatePickedListener, or the cast in the callback
        // throws ClassCastException when the user confirms.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // A fresh calendar keeps the current clock time; only year, month and day are
            // replaced, so the millis carry the time of confirming.
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            ((DatePickedListener) requireActivity()).setSelectedDate(chosen.getTimeInMillis());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The minimum lies one second before the moment the dialog was built, so today is still
        // offered and every earlier day is not.
        dialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        return dialog;
    }
}
