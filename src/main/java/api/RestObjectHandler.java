/*
 * Converts Volley callbacks for a JSON object request into ApiResult values for an
 * ActivityResumeLambda: success passes (null, response), and failure logs the VolleyError and
 * passes (error, null).
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ApiResult;

import org.json.JSONObject;

public final class RestObjectHandler implements Response.Listener, Response.ErrorListener {

    public final app.home.listeners.ActivityResumeLambda callback;

    public RestObjectHandler(app.home.listeners.ActivityResumeLambda invoke) {

        this.callback = invoke;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the request parsing a JSONObject, as a JsonObjectRequest does; any
        // other response type throws ClassCastException.
        JSONObject response0 = (JSONObject) response;

        app.home.listeners.ActivityResumeLambda cb0 = this.callback;

        cb0.invoke(new ApiResult(null, response0));
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        app.home.listeners.ActivityResumeLambda cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        cb.invoke(new ApiResult(errorResponse, null));
    }
}
