package E0;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s logger owner interface (library-internal, not public API), used only
 * by the dead library method p of app.delegates.MultiHandler.
 */
public interface f_2 {
    G1.P_2 f();
}
