package suspension;

import continuations.CoroutineContinuation;
import coroutines.Continuation;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): BaseContinuationImpl.create,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public interface Intercepted {
    Continuation create(CoroutineContinuation completion, CoroutineContinuation receiver);
}
