/*
 * Forwards each Volley outcome to an ActivationCodeResponseHandler as an ApiResult: the JSON data
 * on success or the VolleyError on failure, with the other slot null.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.onboarding.listeners.ActivationCodeResponseHandler;
import model.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsonResponseCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Receives exactly one ApiResult per Volley callback.
     */
    public final ActivationCodeResponseHandler function;

    public JsonResponseCallback(ActivationCodeResponseHandler function) {
        this.function = function;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject throws ClassCastException here, and a null one
        // throws NullPointerException at toString, so the handler is never called for either.
        JSONObject result = (JSONObject) response;
        ActivationCodeResponseHandler function1 = this.function;
        Intrinsics.checkNotNullExpressionValue(result.toString(), "toString(...)");
        function1.invoke(new ApiResult(null, result));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ActivationCodeResponseHandler function1 = this.function;
        String message = "REST API call failed: " + error;
        Intrinsics.checkNotNullParameter(message, "message");
        function1.invoke(new ApiResult(error, null));
    }
}
