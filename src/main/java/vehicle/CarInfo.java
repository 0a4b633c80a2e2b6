/*
 * Mutable car record; getPosition, getCoordinates and setCoordinates all read or write the one
 * location field.
 */
package vehicle;

import com.google.android.gms.maps.model.LatLng;

/** The car assigned to a booking: its description, the driver's phone and where it is. */
public final class CarInfo {
    public String make;
    public String model;
    public String licensePlate;
    public String phone;
    public LatLng location;
    public String address;

    // The names below are how the Kotlin screens read and write the same values.

    public LatLng getPosition() {
        return location;
    }

    public LatLng getCoordinates() {
        return location;
    }

    public void setCoordinates(LatLng coordinates) {
        location = coordinates;
    }

    /** Marker title of the car. */
    public String getTitle() {
        // The model alone; make and licence plate are not part of the title.
        return model;
    }
}
