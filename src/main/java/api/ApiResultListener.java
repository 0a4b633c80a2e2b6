/*
 * Turns Volley success and error callbacks into result objects passed to one Kotlin function.
 * Callers create two instances per request, an even kind for the success listener and the next odd
 * kind for the error listener, so each instance's kind is only read by the method Volley calls on
 * it. Success results carry the parsed response with a null error; error results carry the
 * VolleyError with null data and are logged first.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ApiResult;
import model.AutocompleteResult;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

// Kinds 0 and 1 deliver JSON array results, all other kinds JSON object results
public final class ApiResultListener implements Response.Listener, Response.ErrorListener {

    /**
     * Chooses the result type and the expected response type; kinds with no case of their own,
     * such as 14 and 15, fall to the default branches and produce ApiResult.
     */
    public final int kind;

    /**
     * Invoked once per Volley callback; its return value is ignored.
     */
    public final Function1 callback;

    public ApiResultListener(int kind, Function1 callback) {
        this.kind = kind;

        this.callback = callback;
    }

    @Override
    public void onResponse(Object o) {
        Function1 cb = this.callback;

        // Example: BookingEstimateTask registers kind 8 here, so a successful estimate reaches
        // case 8 and the callback gets ApiResult(null, response).
        switch (this.kind) {
            case 0:
                // Kind 0 expects the JSONArray a JsonArrayRequest delivers; any other object type
                // throws ClassCastException here.
                JSONArray response0 = (JSONArray) o;

                cb.invoke(new AutocompleteResult(null, response0));

                break;

            case 2:
                JSONObject response2 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response2));

                break;

            case 4:
                JSONObject response4 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response4));

                break;

            case 6:
                JSONObject response6 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response6));

                break;

            case 8:
                JSONObject response8 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response8));

                break;

            case 10:
                JSONObject response10 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response10));

                break;

            case 12:
                JSONObject response12 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response12));

                break;

            default:
                // Unlisted kinds still cast to JSONObject, so only case 0 accepts an array
                // response.
                JSONObject response7 = (JSONObject) o;

                cb.invoke(new ApiResult(null, response7));

                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse) {
        Function1 cb = this.callback;

        switch (this.kind) {
            case 1:
                // Each error branch logs before calling back, so the log entry is written before
                // the callback does any handling.
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                // Kind 1 pairs with kind 0, giving autocomplete callers the same
                // AutocompleteResult type on failure as on success.
                cb.invoke(new AutocompleteResult(errorResponse, null));

                break;

            case 3:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            case 5:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            case 7:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            case 9:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            case 11:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            case 13:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;

            default:
                ApiClient.INSTANCE.Log("e", "REST API call failed: ".concat(String.valueOf(errorResponse)), false);

                cb.invoke(new ApiResult(errorResponse, null));

                break;
        }
    }
}
