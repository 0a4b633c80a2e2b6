package P3;

/**
 * Stand-in for the continuation type of the release build's DataStore copy (library-internal), passed
 * only through the dead library method l of app.adapter.ObjectAdapter.
 */
public interface c_2 {
}
