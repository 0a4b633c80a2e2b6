package L0;

/**
 * Stand-in for Lottie's Keyframe (library-internal, not public API), read only by the dead library
 * methods e and l of app.delegates.MultiHandler.
 */
public abstract class a_2 {
    public abstract boolean c();
}
