package a0;

import android.widget.TextView;

/**
 * Stand-in for androidx.appcompat's emoji TextView helper (library-internal, not public API), built
 * only by the dead library constructor ObjectAdapter(TextView).
 */
public class g_2 {
    public final TextView view;

    public g_2(TextView view) {
        this.view = view;
    }
}
