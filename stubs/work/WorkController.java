package work;

import java.util.concurrent.Executor;

/**
 * Stand-in for an androidx work/activity internal controller (library-internal, not public API; its
 * executor runs the latch callback), used only by the dead library case 7 of
 * app.home.listeners.TaskRunnable.
 */
public class WorkController {
    public Executor executor;
}
