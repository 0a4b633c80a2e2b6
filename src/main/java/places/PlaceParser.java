/*
 * Reads placeId, mainText and secondaryText from one suggestion object into an immutable
 * AutocompleteResult.
 */
package places;

import entities.AutocompleteResult;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns one element of the autocomplete response into a suggestion; missing keys give null. */
public final class PlaceParser {
    private PlaceParser() {
    }

    public static AutocompleteResult parseAutocompletePlace(JSONObject json) throws JSONException {
        // Both has and isNull are checked, so a missing key and a JSON null each give null rather
        // than reaching getString.
        String placeId = json.has("placeId") && !json.isNull("placeId") ? json.getString("placeId") : null;
        String mainText = json.has("mainText") && !json.isNull("mainText") ? json.getString("mainText") : null;
        String secondaryText = json.has("secondaryText") && !json.isNull("secondaryText")
                ? json.getString("secondaryText") : null;
        return new AutocompleteResult(placeId, mainText, secondaryText);
    }
}
