package api;

import model.ApiResult;

import org.json.JSONObject;

/**
 * Turns a JSONObject response or a logged failure into an ApiResult for the callback, with the
 * unused side set to null.
 */
public final class RestObjectHandler implements M0.k_2, M0.j_2 {

    public final app.home.listeners.ActivityResumeLambda callback;

    public RestObjectHandler(app.home.listeners.ActivityResumeLambda invoke) {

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
