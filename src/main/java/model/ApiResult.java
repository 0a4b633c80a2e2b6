/*
 * Holder for one JSON object response, built with either a Volley error or data; json always
 * refers to the same object as data.
 */
package model;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Outcome of a request answered with a JSON object: either the data or the error is set. */
public final class ApiResult {
    public final VolleyError error;
    public final JSONObject data;
    /** The same data under the name some screens read it by. */
    public final JSONObject json;

    public ApiResult(VolleyError error, JSONObject data) {
        this.error = error;
        this.data = data;
        this.json = data;
    }
}
