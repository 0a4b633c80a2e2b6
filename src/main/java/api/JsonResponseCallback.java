package api;

import app.onboarding.listeners.ActivationCodeResponseHandler;
import model.ApiResult;
import W3.Intrinsics;

import org.json.JSONObject;

/**
 * Success passes the JSON as data with no error; failure passes the error with null data. The
 * handler can branch on whichever one is set.
 */
public final class JsonResponseCallback implements M0.k_2, M0.j_2 {
    public final ActivationCodeResponseHandler function;

    public JsonResponseCallback(ActivationCodeResponseHandler function) {
        this.function = function;
    }

    @Override
    public void a(Object response) {
        JSONObject result = (JSONObject) response;
        ActivationCodeResponseHandler function1 = this.function;
        Intrinsics.d(result.toString(), "toString(...)");
        function1.j(new ApiResult(null, result));
    }

    @Override
    public void b(M0.l_2 error) {
        ActivationCodeResponseHandler function1 = this.function;
        String message = "REST API call failed: " + error;
        Intrinsics.e(message, "message");
        function1.j(new ApiResult(error, null));
    }
}
