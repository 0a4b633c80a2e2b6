package k;

import android.view.MenuItem;

/**
 * Stand-in for androidx.appcompat's ActionMenuView menu callback type that app.delegates.MultiHandler's
 * dead library methods a and f serve.
 */
public interface f0_2 {
    boolean f(j.l_2 menu, MenuItem item);

    void a(j.l_2 menu);
}
