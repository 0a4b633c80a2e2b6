package k;

/**
 * Stand-in for androidx.appcompat's ActionMenuPresenter (m = callback, k = menu), read only by the dead
 * library methods b and c of app.home.listeners.MultiTypeHandler.
 */
public class k_2 {
    public j.w_2 m;
    public j.l_2 k;
}
