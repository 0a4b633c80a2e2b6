/*
 * Two mutable int star counts, both 0 on construction by Java's defaults.
 */
package model;

/** The user's review of a trip: stars for the driver and for the experience, 0 when not given. */
public final class Ratings {
    public int firstRating;
    public int secondRating;
}
