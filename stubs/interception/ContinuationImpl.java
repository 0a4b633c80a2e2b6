package interception;

import continuations.CoroutineContinuation;
import coroutines.Continuation;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): the restricted continuation made by createCoroutineUnintercepted for an empty context,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class ContinuationImpl implements Continuation {
    public ContinuationImpl(Object block, CoroutineContinuation completion, CoroutineContinuation receiver) {
    }
}
