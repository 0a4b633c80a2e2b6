package j;

import android.view.MenuItem;

/**
 * Stand-in for androidx.appcompat's MenuBuilder.Callback (f = onMenuItemSelected, a = onMenuModeChange),
 * implemented only by dead library methods of app.adapter.ObjectAdapter and app.delegates.MultiHandler.
 */
public interface j_2 {
    boolean f(l_2 menu, MenuItem item);

    void a(l_2 menu);
}
