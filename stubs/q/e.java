package q;

/**
 * Stand-in for a release-build enum-ordinal helper (library-internal), called only by the dead
 * library method p of app.delegates.MultiHandler.
 */
public class e {
    private e() {
    }

    public static int b(int value) {
        return value;
    }
}
