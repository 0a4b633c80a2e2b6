package j4;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' SafeCollector (library-internal, not public API), built only by
 * the dead library method f of app.adapter.TaskDispatcher.
 */
public class h {
    public final i4.c_2 collector;
    public final CoroutineContext collectContext;

    public h(i4.c_2 collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    public void o() {
    }
}
