/*
 * Turns a Volley JSON response or error into an ApiResult for the stored listener, so one instance
 * can serve as both listeners of a booking request.
 */
package api;

import app.home.listeners.ActivityResumeLambda;
import model.ApiResult;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class BookingCallback implements Listener, ErrorListener {
    public final ActivityResumeLambda listener;

    public BookingCallback(ActivityResumeLambda listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object osotus) {
        // The response must be a JSONObject; any other type throws ClassCastException before the
        // listener runs.
        JSONObject jsonObject = (JSONObject) osotus;
        this.listener.invoke(new ApiResult(null, jsonObject));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.listener.invoke(new ApiResult(error, null));
    }
}
