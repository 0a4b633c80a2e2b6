package callbacks;

/**
 * Stand-in for the callback of an unknown library's BroadcastReceiver (library-internal),
 * used only by the dead default case of app.home.listeners.ActionReceiver.
 */
public interface ReceiverCallback {
    void fire();
}
