package model;

import com.android.volley.VolleyError;

import org.json.JSONArray;

/** Outcome of a request answered with a JSON array: either the data or the error is set. */
public final class AutocompleteResult {
    public final VolleyError error;
    public final JSONArray data;

    public AutocompleteResult(VolleyError error, JSONArray data) {
        this.error = error;
        this.data = data;
    }
}
