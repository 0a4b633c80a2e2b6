/*
 * Immutable value for one address search suggestion, filled by PlaceParser; any of its texts is
 * null when the response lacked that key.
 */
package entities;

/** One suggestion of the address search; placeId fetches the full address. */
public final class AutocompleteResult {
    public final String placeId;
    public final String mainText;
    /** The main text under the name the address search screen reads it by. */
    public final String primaryText;
    public final String secondaryText;

    public AutocompleteResult(String placeId, String mainText, String secondaryText) {
        this.placeId = placeId;
        this.mainText = mainText;
        this.primaryText = mainText;
        this.secondaryText = secondaryText;
    }
}
