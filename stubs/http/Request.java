package http;

/**
 * Stand-in for the internal state of Volley's com.android.volley.Request (its private
 * queue, sequence and cache fields), used only by the dead copy of Volley's RequestQueue in
 * app.home.databinding.RequestQueue. The app's requests go through the real Volley queue.
 */
public abstract class Request {
    public Object requestQueue;
    public int sequence;
    public boolean shouldCache = true;

    /**
     * This records nothing, unlike Volley, which logs the tag when its debug marker log is
     * enabled.
     */
    public void addMarker(String tag) {
    }
}
