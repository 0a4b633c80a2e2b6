package k;

/**
 * Stand-in for androidx.appcompat's MenuItemHoverListener (n = onItemHoverExit, d = onItemHoverEnter),
 * implemented only by dead library methods of app.adapter.ObjectAdapter.
 */
public interface C0_2 {
    void n(j.l_2 menu, j.n_2 item);

    void d(j.l_2 menu, j.n_2 item);
}
