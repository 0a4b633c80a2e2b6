package reporting;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Firebase Crashlytics' UserMetadata.SerializeableKeysMap (library-internal, not
 * public API). Only the members read by the dead library case 6 of app.home.listeners.TaskRunnable.
 */
public class KeysSerializer {
    public final AtomicReference<Runnable> queuedTask = new AtomicReference<>();
    public final AtomicMarkableReference<KeysMap> markedKeys =
            new AtomicMarkableReference<>(new KeysMap(), false);
    public KeysWriter writer;
    public boolean internalFlag;

    /** Stand-in for Crashlytics' KeysMap. */
    public static class KeysMap {
        public final Map<String, String> data = new HashMap<>();
    }

    /** Stand-in for the metadata file store and the session id it writes under. */
    public static class KeysWriter {
        public KeyStore store;
        public String key;
    }

    /** Stand-in for Crashlytics' MetaDataStore. */
    public interface KeyStore {
        void write(String sessionId, Map<String, String> keys, boolean isInternal);
    }
}
