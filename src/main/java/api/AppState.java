package api;

/**
 * Holds the app-wide language and the SessionStore instance captured when this class loads.
 */
public final class AppState {
    public static final AppState INSTANCE;
    public static String language;
    public static final SessionStore settingsStore;

    static {
         INSTANCE = new AppState();
         SessionStore sessionStore = SessionStore.instance;
         settingsStore = sessionStore;
    }
    
}
