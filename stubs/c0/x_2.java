package c0;

/**
 * Stand-in for androidx.fragment's FragmentManager MenuProvider (a = the manager), read only by dead
 * library menu callbacks of app.adapter.ObjectAdapter and app.delegates.MultiHandler.
 */
public class x_2 {
    public E_2 a;
}
