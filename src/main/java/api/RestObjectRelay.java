package api;

import model.ApiResult;

import org.json.JSONObject;

/**
 * Wraps a JSONObject response or a logged failure in an ApiResult and passes it to the handler,
 * with the other field null.
 */
public final class RestObjectRelay implements M0.k_2, M0.j_2 {

    public final ResponseHandler callback;

    public RestObjectRelay(ResponseHandler function1) {

        this.callback = function1;
    }

    @Override
    public void a(Object response) {
        JSONObject response0 = (JSONObject) response;

        ResponseHandler cb0 = this.callback;

        ApiResult result0 = new ApiResult(null, response0);

        cb0.j(result0);
    }

    @Override
    public void b(M0.l_2 errorResponse) {
        ResponseHandler cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        ApiResult result = new ApiResult(errorResponse, null);

        cb.j(result);
    }
}
