package api;

import model.AutocompleteResult;

import org.json.JSONArray;

/**
 * Wraps a JSONArray response in an AutocompleteResult with a null error, or logs a failure and
 * wraps it with null data.
 */
public final class RestArrayCallback implements M0.k_2, M0.j_2 {

    public final ResponseHandler callback;

    public RestArrayCallback(ResponseHandler cb) {

        this.callback = cb;
    }

    @Override
    public void a(Object response) {
        JSONArray response0 = (JSONArray) response;

        ResponseHandler cb0 = this.callback;

        AutocompleteResult result0 = new AutocompleteResult(null, response0);

        cb0.j(result0);
    }

    @Override
    public void b(M0.l_2 errorResponse) {
        ResponseHandler cb = this.callback;

        ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

        AutocompleteResult result = new AutocompleteResult(errorResponse, null);

        cb.j(result);
    }
}
