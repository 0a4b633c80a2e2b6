/*
 * Adapts a Volley success or failure into one ApiResult and passes it to a SettingsResultHandler,
 * so the handler sees both outcomes through the same invoke call.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InstanceJsonCallback implements Response.Listener, Response.ErrorListener {
    public final SettingsResultHandler function;

    public InstanceJsonCallback(SettingsResultHandler function) {
        this.function = function;
    }

    @Override
    public void onResponse(Object response) {
        // A successful response must be a JSONObject: anything else throws ClassCastException, and
        // null throws NullPointerException at toString below.
        JSONObject result = (JSONObject) response;
        SettingsResultHandler function1 = this.function;
        ApiClient apiClient = ApiClient.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(result.toString(), "toString(...)");
        function1.invoke(new ApiResult(null, result));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SettingsResultHandler function1 = this.function;
        ApiClient apiClient = ApiClient.INSTANCE;
        String message = "REST API call failed: " + error;
        Intrinsics.checkNotNullParameter(message, "message");
        // The error goes in the first slot with no data, the mirror image of onResponse.
        function1.invoke(new ApiResult(error, null));
    }
}
