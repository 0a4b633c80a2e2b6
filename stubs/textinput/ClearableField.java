package textinput;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (library-internal, not public API), used only by
 * the dead library case 14 of app.home.listeners.TaskRunnable.
 */
public abstract class ClearableField {
    public abstract void setIconShown(boolean shown);
}
