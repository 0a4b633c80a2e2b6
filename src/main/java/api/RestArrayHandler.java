/*
 * Wraps each Volley outcome in an AutocompleteResult for a ResponseHandler: success carries the
 * JSONArray with a null error, failure carries the VolleyError with null data.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.AutocompleteResult;

import org.json.JSONArray;

public final class RestArrayHandler implements Response.Listener, Response.ErrorListener {

    public final ResponseHandler callback;

    public RestArrayHandler(ResponseHandler function1) {

        this.callback = function1;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray response0 = (JSONArray) response;

        ResponseHandler cb0 = this.callback;

        AutocompleteResult result0 = new AutocompleteResult(null, response0);

        cb0.invoke(result0);
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        ResponseHandler cb = this.callback;

        // The failure is logged before the handler runs, so the log entry is written even if the
        // handler throws.
        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        AutocompleteResult result = new AutocompleteResult(errorResponse, null);

        cb.invoke(result);
    }
}
