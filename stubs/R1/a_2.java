package R1;

/**
 * Stand-in for a javax.inject-style Provider that the release build renamed, implemented only by the
 * dead library method get of app.adapter.ObjectAdapter.
 */
public interface a_2 {
    Object get();
}
