package g0;

/**
 * Stand-in for androidx.lifecycle's CreationExtras.Empty as the release build renamed it (k = the
 * instance), read only by the dead library kind 21 of app.delegates.MultiHandler.
 */
public class a_2 {
    public static final Object k = new Object();
}
