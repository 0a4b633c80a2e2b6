package suspension;

import coroutines.Continuation;
import coroutines.DispatcherKind;

/**
 * Stand-in for a kotlin.coroutines / kotlinx.coroutines internal (library-internal): ContinuationImpl with its cached intercepted continuation,
 * used only by the dead copy of the coroutine start helpers in app.maps.MapsHelper.
 */
public class SuspendContinuation implements Continuation {
    public Continuation intercepted;
    public DispatcherKind context = new DispatcherKind();

    public DispatcherKind getContext() {
        return context;
    }
}
