package g;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for androidx.appcompat's AppCompatDelegateImpl (package-private in the library), only the fields
 * and methods its dead library callbacks in app.adapter.ObjectAdapter, app.adapter.TaskDispatcher
 * and app.home.listeners.MultiTypeHandler use.
 */
public abstract class y_2 {
    public x_2[] T;
    public boolean N;
    public boolean Y;
    public boolean P;
    public Window t;
    public Context s;
    public View D;
    public ViewGroup I;
    public View K;
    public Rect k0;
    public Rect l0;

    public abstract void p(int featureId, x_2 panel, j.l_2 menu);

    public abstract void r(x_2 panel, boolean doCallback);

    public abstract void q(j.l_2 menu);
}
