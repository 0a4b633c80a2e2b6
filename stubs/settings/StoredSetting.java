package settings;

/**
 * Stand-in for firebase-sessions' stored session data (library-internal, not public API), built
 * only by the dead library mode of coroutines.SuspendCallAdapter.
 */
public class StoredSetting {
    public final String value;

    public StoredSetting(String value) {
        this.value = value;
    }
}
