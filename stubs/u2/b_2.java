package u2;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s OnEventListener (library-internal), passed only to the dead library
 * method v of app.adapter.ObjectAdapter.
 */
public interface b_2 {
}
