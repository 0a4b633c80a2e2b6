package G1;

/**
 * Stand-in for a play-services-measurement (Firebase Analytics) component holding a logger (library-internal, not public API), used
 * only by the dead library method p of app.delegates.MultiHandler.
 */
public abstract class i0_2 implements E0.f_2 {
}
