package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's package-private GapWorker.Task (a prefetch task),
 * used only by the dead library case 7 of app.clicks.SortComparator.
 */
public final class GapWorker {
    /** One prefetch task. */
    public static class Task {
        public boolean immediate;
        public int viewVelocity;
        public int distanceToItem;
        public RecyclerView view;
    }
}
