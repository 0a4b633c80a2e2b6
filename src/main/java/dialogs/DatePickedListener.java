/*
 * Contract the hosting activity implements; DatePickerFragment casts its activity to it.
 */
package dialogs;

/** Receives the day chosen in DatePickerFragment, as the millis of that date. */
public interface DatePickedListener {
    void setSelectedDate(long timeInMillis);
}
