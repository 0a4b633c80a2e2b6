package l1;

/**
 * Stand-in for a play-services-base client (library-internal, not public API), used only by the dead
 * library method b of app.delegates.MultiHandler.
 */
public abstract class c_2 extends j1.e {
}
