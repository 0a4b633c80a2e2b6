package coroutines;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): a coroutine context (kotlin.coroutines.CoroutineContext),
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public class DispatcherKind {
    /**
     * Always null here, even for a key that a real context holds.
     */
    public Object get(Object key) {
        return null;
    }
}
