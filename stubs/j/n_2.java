package j;

/**
 * Stand-in for androidx.appcompat's MenuItemImpl, passed only through dead library menu callbacks of
 * app.adapter.ObjectAdapter.
 */
public class n_2 {
}
