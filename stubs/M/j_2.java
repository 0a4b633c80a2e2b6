package M;

/**
 * Stand-in for androidx.core's AccessibilityNodeProviderCompat wrapper (library-internal), built
 * only by the dead library kind 16 of app.delegates.MultiHandler.
 */
public class j_2 {
    public final Object provider;

    public j_2(Object provider) {
        this.provider = provider;
    }
}
