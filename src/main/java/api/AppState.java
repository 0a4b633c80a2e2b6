package api;

/**
 * Holds the current instance key and the SessionStore instance captured when this class loads.
 */
public final class AppState {
    public static final AppState INSTANCE;
    public static String instanceKey;
    public static final SessionStore settingsStore;

    static {
         INSTANCE = new AppState();
         SessionStore sessionStore = SessionStore.instance;
         settingsStore = sessionStore;
    }
    
}
