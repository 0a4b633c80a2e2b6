package continuations;

import coroutines.DispatcherKind;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): a completion continuation with its context,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public class CoroutineContinuation {
    public DispatcherKind coroutineContext;

    /**
     * Empty here, unlike Kotlin's resumeWith, which resumes the coroutine.
     */
    public void resumeWith(Object result) {
    }
}
