package coroutines;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): a continuation (kotlin.coroutines.Continuation),
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public interface Continuation {
}
