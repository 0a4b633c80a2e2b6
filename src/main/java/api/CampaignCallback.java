/*
 * Delivers a campaign response or error to the ResponseHandler as an ApiResult, with the error set
 * on failure and the JSON object on success.
 */
package api;

import model.ApiResult;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class CampaignCallback implements Listener, ErrorListener {
    public final ResponseHandler callback;

    public CampaignCallback(ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object osotus) {
        // Anything but a JSONObject throws ClassCastException here.
        JSONObject jsonObject = (JSONObject) osotus;
        this.callback.invoke(new ApiResult(null, jsonObject));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.invoke(new ApiResult(error, null));
    }
}
