package entities;

/** One suggestion of the address search; placeId fetches the full address. */
public final class AutocompleteResult {
    public final String placeId;
    public final String mainText;
    public final String secondaryText;

    public AutocompleteResult(String placeId, String mainText, String secondaryText) {
        this.placeId = placeId;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
    }
}
