/*
 * Contract the hosting activity implements; TimePickerFragment casts its activity to it.
 */
package dialogs;

/** Receives the time of day chosen in TimePickerFragment, as the millis of today at that time. */
public interface TimePickedListener {
    void setSelectedTime(long timeInMillis);
}
