package j;

import android.view.Menu;

/**
 * Stand-in for androidx.appcompat's MenuBuilder as the release build renamed it (k = getRootMenu, c = close),
 * used only by dead library menu callbacks of app.adapter.ObjectAdapter, app.adapter.TaskDispatcher,
 * app.delegates.MultiHandler and app.home.listeners.MultiTypeHandler.
 */
public abstract class l_2 implements Menu {
    public abstract l_2 k();

    public abstract void c(boolean closeAllMenus);
}
