/*
 * Holder for one JSON array response, built with either a Volley error or the array; results
 * always refers to the same array as data.
 */
package model;

import com.android.volley.VolleyError;

import org.json.JSONArray;

/** Outcome of a request answered with a JSON array: either the data or the error is set. */
public final class AutocompleteResult {
    public final VolleyError error;
    public final JSONArray data;
    /** The same data under the name the home screen reads it by. */
    public final JSONArray results;

    public AutocompleteResult(VolleyError error, JSONArray data) {
        this.error = error;
        this.data = data;
        this.results = data;
    }
}
