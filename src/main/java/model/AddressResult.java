/*
 * Serializable copy of an address passed between screens. The coordinates are boxed, so either may
 * be absent, and getLocation rebuilds the map position on demand from whatever is present.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * An address handed back from the address screens in the "addressResult" intent extra. The
 * coordinates are kept as two numbers because LatLng is not Serializable.
 */
public final class AddressResult implements Serializable {
    /**
     * Fixed so that serialized instances stay readable; without it the JVM derives an id from the
     * class shape, and any field change would make older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public final Double latitude;
    public final Double longitude;
    public final String street;
    public final String streetNumber;
    public final String postalCode;
    public final String city;
    public final String country;
    public final String countryCode;
    public final String place;
    public final String type;
    public final String movitInstanceId;

    public AddressResult(Double latitude, Double longitude, String street, String streetNumber, String postalCode,
                         String city, String country, String countryCode, String place, String type,
                         String movitInstanceId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.place = place;
        this.type = type;
        this.movitInstanceId = movitInstanceId;
    }

    /**
     * The street alone; number, postal code and city are not included.
     */
    public String getAddress() {
        return street;
    }

    /** Null unless both coordinates are present. */
    public LatLng getLocation() {
        // Example: latitude 60.17 with longitude null gives null, while 60.17 and 24.94 give a new
        // LatLng on each call.
        return latitude != null && longitude != null ? new LatLng(latitude, longitude) : null;
    }
}
