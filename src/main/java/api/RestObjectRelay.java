/*
 * Relays a JSON object request's result to a ResponseHandler as ApiResult, carrying the response
 * on success and the logged VolleyError on failure.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ApiResult;

import org.json.JSONObject;

public final class RestObjectRelay implements Response.Listener, Response.ErrorListener {

    public final ResponseHandler callback;

    public RestObjectRelay(ResponseHandler function1) {

        this.callback = function1;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject response0 = (JSONObject) response;

        ResponseHandler cb0 = this.callback;

        ApiResult result0 = new ApiResult(null, response0);

        // The handler is invoked once per Volley callback, and its return value is ignored.
        cb0.invoke(result0);
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        ResponseHandler cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        ApiResult result = new ApiResult(errorResponse, null);

        cb.invoke(result);
    }
}
