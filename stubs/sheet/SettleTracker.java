package sheet;

/**
 * Stand-in for Material's SideSheetBehavior.StateSettlingTracker and the private behaviour state it
 * reads (library-internal, not public API), used only by the dead library case 13 of
 * app.home.listeners.TaskRunnable.
 */
public abstract class SettleTracker {
    public boolean pending;
    public int state;
    public Behavior behavior;

    public abstract void schedule(int state);

    /** Stand-in for the SideSheetBehavior fields the tracker reads. */
    public abstract static class Behavior {
        public DragHelper i;
        public int h;

        public abstract void r(int state);
    }

    /** Stand-in for the behaviour's ViewDragHelper. */
    public interface DragHelper {
        boolean f();
    }
}
