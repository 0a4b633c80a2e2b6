package storage;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for androidx.datastore's SingleProcessDataStore (library-internal, not public API).
 * Only the members touched by the dead library case 11 of app.home.listeners.ScreenActionLambda.
 */
public abstract class FileCache {
    public static final Object lock = new Object();
    public static final Set<String> openFiles = new HashSet<>();
    public EventSink events;

    public abstract File file();

    /** Stand-in for the data store's state flow that the case publishes to. */
    public interface EventSink {
        void publish(Object event);
    }
}
