package U;

/**
 * Stand-in for an androidx.datastore internal callback (library-internal, not public API),
 * implemented only by the dead library method k of app.adapter.TaskDispatcher.
 */
public interface b_2 {
    Object k(a_2 value);
}
