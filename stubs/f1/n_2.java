package f1;

/**
 * Stand-in for a play-services-base API source (library-internal, not public API), taken only by the
 * dead library constructor MultiHandler(n_2, h).
 */
public class n_2 {
}
