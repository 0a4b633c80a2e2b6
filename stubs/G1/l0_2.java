package G1;

/**
 * Stand-in for a release-build switch map over log levels (library-internal), read only by the dead
 * library method p of app.delegates.MultiHandler.
 */
public class l0_2 {
    public static final int[] a = {0, 1, 2, 3, 4, 5, 6};
}
