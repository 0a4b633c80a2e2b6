package interception;

import continuations.CoroutineContinuation;
import coroutines.Continuation;
import coroutines.DispatcherKind;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): the continuation made by createCoroutineUnintercepted for other contexts,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public final class SuspendLambdaImpl implements Continuation {
    public SuspendLambdaImpl(CoroutineContinuation completion, DispatcherKind context, Object block, CoroutineContinuation receiver) {
    }
}
