/*
 * Turns a Volley JSON array response or error into an AutocompleteResult and passes it to a
 * ResponseHandler; one instance can serve as both the success and the error listener of a request.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.AutocompleteResult;

import org.json.JSONArray;

public final class RestArrayCallback implements Response.Listener, Response.ErrorListener {

    public final ResponseHandler callback;

    public RestArrayCallback(ResponseHandler cb) {

        this.callback = cb;
    }

    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException if the request parses anything other than a JSONArray.
        JSONArray response0 = (JSONArray) response;

        ResponseHandler cb0 = this.callback;

        AutocompleteResult result0 = new AutocompleteResult(null, response0);

        cb0.invoke(result0);
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        ResponseHandler cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        AutocompleteResult result = new AutocompleteResult(errorResponse, null);

        cb.invoke(result);
    }
}
