/*
 * Wraps a Volley response or error in an ApiResult and hands it to an ActivityResumeLambda;
 * refreshAccessToken builds one instance for the success path and another for the error path.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.home.listeners.ActivityResumeLambda;
import model.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsonApiCallback implements Response.Listener, Response.ErrorListener {
    public final ActivityResumeLambda function;

    public JsonApiCallback(ActivityResumeLambda function) {
        this.function = function;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes Volley delivered a JSONObject; a null response fails at toString before
        // the lambda runs.
        JSONObject result = (JSONObject) response;
        ActivityResumeLambda function1 = this.function;
        Intrinsics.checkNotNullExpressionValue(result.toString(), "toString(...)");
        function1.invoke(new ApiResult(null, result));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ActivityResumeLambda function1 = this.function;
        String message = "REST API call failed: " + error;
        Intrinsics.checkNotNullParameter(message, "message");
        // Only the VolleyError is forwarded, and data stays null.
        function1.invoke(new ApiResult(error, null));
    }
}
