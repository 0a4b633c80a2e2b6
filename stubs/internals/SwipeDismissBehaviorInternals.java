package internals;

import android.view.View;

/**
 * Stand-in for the package-private state of Material's SwipeDismissBehavior (r = canSwipeDismissView,
 * d = swipeDirection, listener = its OnDismissListener), read only by the dead library method g of app.adapter.ObjectAdapter.
 */
public abstract class SwipeDismissBehaviorInternals {
    public int d;
    public com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener listener;

    public abstract boolean r(View view);
}
