package B0;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation (library-internal, not public API), built only by the
 * dead library method e of app.delegates.MultiHandler.
 */
public class e {
}
