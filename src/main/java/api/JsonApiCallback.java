package api;

import app.home.listeners.ActivityResumeLambda;
import model.ApiResult;
import W3.Intrinsics;

import org.json.JSONObject;

/**
 * Wraps the outcome in an ApiResult. Success sets only the data and failure only the error, so
 * exactly one of them is non-null for the lambda.
 */
public final class JsonApiCallback implements M0.k_2, M0.j_2 {
    public final ActivityResumeLambda function;

    public JsonApiCallback(ActivityResumeLambda function) {
        this.function = function;
    }

    @Override
    public void a(Object response) {
        JSONObject result = (JSONObject) response;
        ActivityResumeLambda function1 = this.function;
        Intrinsics.d(result.toString(), "toString(...)");
        function1.j(new ApiResult(null, result));
    }

    @Override
    public void b(M0.l_2 error) {
        ActivityResumeLambda function1 = this.function;
        String message = "REST API call failed: " + error;
        Intrinsics.e(message, "message");
        function1.j(new ApiResult(error, null));
    }
}
