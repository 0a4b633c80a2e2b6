package api;

import model.ApiResult;

import org.json.JSONObject;

/**
 * Wraps a JSONObject response in an ApiResult with a null error, or logs a failure and wraps it
 * with null data, then passes either to the callback.
 */
public final class RestObjectCallback implements M0.k_2, M0.j_2 {

    public final app.home.listeners.ActivityResumeLambda callback;

    public RestObjectCallback(app.home.listeners.ActivityResumeLambda invoke) {

        this.callback = invoke;
    }

    @Override
    public void a(Object response) {
        JSONObject response0 = (JSONObject) response;

        app.home.listeners.ActivityResumeLambda cb0 = this.callback;

        cb0.j(new ApiResult(null, response0));
    }

    @Override
    public void b(M0.l_2 errorResponse) {
        app.home.listeners.ActivityResumeLambda cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        cb.j(new ApiResult(errorResponse, null));
    }
}
