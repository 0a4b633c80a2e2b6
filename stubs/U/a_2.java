package U;

/**
 * Stand-in for an androidx.datastore internal value (library-internal, not public API), passed only
 * to the dead library method k of app.adapter.TaskDispatcher.
 */
public class a_2 {
}
