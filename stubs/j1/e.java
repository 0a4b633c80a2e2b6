package j1;

/**
 * Stand-in for play-services-base's client base (library-internal, not public API; t = its service
 * interface), used only by the dead library method b of app.delegates.MultiHandler.
 */
public abstract class e {
    public abstract Object t();
}
