package U;

/**
 * Stand-in for an androidx.datastore flow source (library-internal, not public API), collected only by
 * the dead library method f of app.adapter.TaskDispatcher.
 */
public interface u_2 {
    void i(j4.h collector);
}
