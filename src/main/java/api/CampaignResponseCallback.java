/*
 * Passes a campaign request's JSON response or Volley error to the ResponseHandler as an
 * ApiResult, leaving the other part null.
 */
package api;

import model.ApiResult;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class CampaignResponseCallback implements Listener, ErrorListener {
    public final ResponseHandler callback;

    public CampaignResponseCallback(ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object osotus) {
        // The cast fails with ClassCastException if the response is not a JSONObject.
        JSONObject jsonObject = (JSONObject) osotus;
        this.callback.invoke(new ApiResult(null, jsonObject));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.invoke(new ApiResult(error, null));
    }
}
