/*
 * Mutable vehicle type record; its fields are set directly and start as null.
 */
package model;

/** A vehicle type offered by a service area; id is also the key sent in bookings, e.g. "Any". */
public final class CarType {
    public String id;
    public String iconId;
    public String title;
    public String subtitle;
}
