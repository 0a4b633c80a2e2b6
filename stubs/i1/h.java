package i1;

/**
 * Stand-in for a play-services-base API configuration (library-internal, not public API), taken
 * only by the dead library constructor MultiHandler(n_2, h).
 */
public class h {
}
