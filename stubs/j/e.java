package j;

/**
 * Stand-in for androidx.appcompat's CascadingMenuPopup.CascadingMenuInfo (b = menu), read only by the dead
 * library method d of app.adapter.ObjectAdapter.
 */
public class e {
    public l_2 b;
}
