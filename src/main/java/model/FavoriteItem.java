/*
 * Immutable bookmark pairing an address with its category; getName returns the category string,
 * e.g. "Home", as the item's name.
 */
package model;

/** A bookmarked location. type is "Home", "Work", "Other" or "History"; id is null until saved. */
public final class FavoriteItem {
    public final String id;
    public final String type;
    public final Address address;

    public FavoriteItem(String id, String type, Address address) {
        this.id = id;
        this.type = type;
        this.address = address;
    }

    public String getName() {
        return type;
    }
}
