package dispatch;

import continuations.CoroutineContextElement;
import coroutines.Continuation;
import suspension.SuspendContinuation;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): DispatchedContinuation,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class ContinuationResumer implements Continuation {
    /**
     * Drops both arguments, which DispatchedContinuation keeps for dispatching.
     */
    public ContinuationResumer(CoroutineContextElement dispatcher, SuspendContinuation continuation) {
    }
}
