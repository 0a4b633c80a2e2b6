package A3;

/**
 * Stand-in for androidx.core's ContentInfoCompat.Compat31Impl (library-internal, not public API),
 * built only by the dead library builder methods of app.adapter.ObjectAdapter.
 */
public class J_2 {
    public final android.view.ContentInfo info;

    public J_2(android.view.ContentInfo info) {
        this.info = info;
    }
}
