package j;

/**
 * Stand-in for androidx.appcompat's MenuPresenter.Callback (b = onCloseMenu, c = onOpenSubMenu), implemented
 * only by dead library methods of app.adapter.ObjectAdapter, app.adapter.TaskDispatcher and
 * app.home.listeners.MultiTypeHandler.
 */
public interface w_2 {
    void b(l_2 menu, boolean allMenusAreClosing);

    boolean c(l_2 subMenu);
}
