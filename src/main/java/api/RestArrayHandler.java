package api;

import model.AutocompleteResult;

import org.json.JSONArray;

/**
 * Passes a JSONArray response, or a logged failure, to the handler as an AutocompleteResult whose
 * other field is null.
 */
public final class RestArrayHandler implements M0.k_2, M0.j_2 {

    public final ResponseHandler callback;

    public RestArrayHandler(ResponseHandler function1) {

        this.callback = function1;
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
