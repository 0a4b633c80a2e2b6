package dispatch;

import coroutines.Continuation;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): resumeCancellableWith,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class CoroutineUtils {
    /**
     * Empty here; the kotlinx version resumes the continuation.
     */
    public static void resumeCancellableWith(Continuation continuation, Object result, Object onCancellation) {
    }
}
