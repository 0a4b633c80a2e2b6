package http;

/**
 * com.android.volley.Cache under the R8 name kept in the dead copy of Volley's RequestQueue in
 * app.home.databinding.RequestQueue (the app uses the real Volley queue).
 */
public interface Cache extends com.android.volley.Cache {
}
