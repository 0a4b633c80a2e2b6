package j;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.appcompat's CascadingMenuPopup (package-private in the library; n = submenu hover
 * handler, p = showing menus), used only by the dead library methods n and d of
 * app.adapter.ObjectAdapter.
 */
public class f_2 {
    public Handler n;
    public final List<Object> p = new ArrayList<>();
}
