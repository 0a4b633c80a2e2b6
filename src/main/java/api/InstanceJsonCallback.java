package api;

import model.ApiResult;
import W3.Intrinsics;

import org.json.JSONObject;

/**
 * Exactly one side of each ApiResult is set: data on success, the error on failure. The
 * ApiResultLambda receives it either way.
 */
public final class InstanceJsonCallback implements M0.k_2, M0.j_2 {
    public final ApiResultLambda function;

    public InstanceJsonCallback(ApiResultLambda function) {
        this.function = function;
    }

    @Override
    public void a(Object response) {
        JSONObject result = (JSONObject) response;
        ApiResultLambda function1 = this.function;
        ApiClient apiClient = ApiClient.INSTANCE;
        Intrinsics.d(result.toString(), "toString(...)");
        function1.j(new ApiResult(null, result));
    }

    @Override
    public void b(M0.l_2 error) {
        ApiResultLambda function1 = this.function;
        ApiClient apiClient = ApiClient.INSTANCE;
        String message = "REST API call failed: " + error;
        Intrinsics.e(message, "message");
        function1.j(new ApiResult(error, null));
    }
}
