package dispatch;

/**
 * Stand-in for Volley's NetworkDispatcher under its R8 name, used only as the element type of the
 * empty dispatcher slots in the dead copy of Volley's RequestQueue in app.home.databinding.RequestQueue.
 */
public class NetworkDispatcher {
}
