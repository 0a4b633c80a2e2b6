/*
 * Immutable address value. Each of the ten constructor arguments is stored once under its own name
 * and again under one or more alias fields, so screens can read the same value by different names.
 * Every alias is final and assigned only from its source argument, so an alias and its source
 * never differ.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

/**
 * An address as the backend gives it: from a reverse geocode, an autocomplete result, a favourite
 * or a booking's pickup and destination. The instance id names the service area it lies in.
 */
public final class Address {
    public final LatLng location;
    public final String street;
    public final String streetNumber;
    public final String postalCode;
    public final String city;
    public final String country;
    public final String countryCode;
    public final String place;
    public final String type;
    public final String movitInstanceId;

    public Address(LatLng location, String street, String streetNumber, String postalCode, String city,
                   String country, String countryCode, String place, String type, String movitInstanceId) {
        this.location = location;
        this.street = street;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.place = place;
        this.type = type;
        this.movitInstanceId = movitInstanceId;
        // Java requires every final field to be set in the constructor, so any new alias must be
        // assigned here from its source argument.
        this.latLng = location;
        this.streetName = street;
        this.thoroughfare = street;
        this.header = street;
        this.houseNumber = streetNumber;
        this.subThoroughfare = streetNumber;
        this.locality = city;
        this.name = place;
        this.label = type;
        this.id = movitInstanceId;
        this.displayText = movitInstanceId;
        this.deliveryInfo = movitInstanceId;
    }

    // The same values under the other names that screens read them by (an address never changes).
    public final LatLng latLng;
    public final String streetName;
    public final String thoroughfare;
    public final String header;
    public final String houseNumber;
    public final String subThoroughfare;
    public final String locality;
    public final String name;
    public final String label;
    // The service area id under the names the search screens read it by.
    public final String id;
    public final String displayText;
    public final String deliveryInfo;

    /**
     * The place text, null when the source gave no place.
     */
    public String getDisplayName() {
        return place;
    }

    /**
     * The service area id, the same value that id, displayText and deliveryInfo hold.
     */
    public String getInstance() {
        return movitInstanceId;
    }
}
