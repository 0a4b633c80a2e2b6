package j1;

/**
 * Stand-in for play-services-base's client base (library-internal, not public API), used only by the
 * dead library method b of app.delegates.MultiHandler.
 */
public class e {
}
