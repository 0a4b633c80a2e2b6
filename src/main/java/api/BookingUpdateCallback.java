/*
 * Relays a booking-update response or error to the stored listener as an ApiResult; exactly one of
 * its two parts is set, the error or the JSON object.
 */
package api;

import app.home.listeners.ActivityResumeLambda;
import model.ApiResult;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class BookingUpdateCallback implements Listener, ErrorListener {
    public final ActivityResumeLambda listener;

    public BookingUpdateCallback(ActivityResumeLambda listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object osotus) {
        // A non-JSONObject response throws ClassCastException here.
        JSONObject jsonObject = (JSONObject) osotus;
        this.listener.invoke(new ApiResult(null, jsonObject));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.listener.invoke(new ApiResult(error, null));
    }
}
