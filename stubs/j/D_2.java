package j;

/**
 * Stand-in for androidx.appcompat's SubMenuBuilder (z = parent menu, A = item), used only by the dead library
 * menu callbacks of app.home.listeners.MultiTypeHandler.
 */
public abstract class D_2 extends l_2 {
    public l_2 z;
    public n_2 A;
}
