package K0;

/**
 * Stand-in for Lottie's Logger (its log calls were stripped in the release build), called only by
 * the dead library method t of app.adapter.ObjectAdapter.
 */
public class b_2 {
    private b_2() {
    }

    public static void a() {
    }

    public static void b(String message) {
    }
}
