/*
 * Delivers a JSON object response or a Volley error to an ActivityResumeLambda as an ApiResult,
 * with the unused side set to null. The same object implements both listener interfaces, so one
 * instance can be registered for both outcomes.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ApiResult;

import org.json.JSONObject;

public final class RestObjectCallback implements Response.Listener, Response.ErrorListener {

    public final app.home.listeners.ActivityResumeLambda callback;

    public RestObjectCallback(app.home.listeners.ActivityResumeLambda invoke) {

        this.callback = invoke;
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a JSONObject fails here with ClassCastException.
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
