package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s consent-status decoder (library-internal, not public API), called
 * only by the dead library method fromStatus of app.adapter.TaskDispatcher.
 */
public class E0_2 {
    private E0_2() {
    }

    public static G0_2 e(char value) {
        return G0_2.UNINITIALIZED;
    }
}
