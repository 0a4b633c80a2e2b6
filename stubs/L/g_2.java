package L;

/**
 * Stand-in for the release build's renamed copy of androidx.core's ContentInfoCompat, built only by
 * the dead library builder methods of app.adapter.ObjectAdapter.
 */
public class g_2 {
    public final Object compat;

    public g_2(Object compat) {
        this.compat = compat;
    }
}
