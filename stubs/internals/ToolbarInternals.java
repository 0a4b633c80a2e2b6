package internals;

/**
 * Stand-in for the private state of androidx.appcompat's Toolbar that the release build's copy
 * exposed (i = menu view, O = menu host), read only by the dead library methods a of
 * app.adapter.ObjectAdapter and f of app.delegates.MultiHandler.
 */
public class ToolbarInternals {
    public MenuView i;
    public MenuHost O;

    /** Stand-in for the toolbar's ActionMenuView (B = its presenter). */
    public static class MenuView {
        public Presenter B;
    }

    /** Stand-in for ActionMenuPresenter (j = isOverflowMenuShowing). */
    public interface Presenter {
        boolean j();
    }

    /** Stand-in for MenuHostHelper (k_3 = its MenuProvider list). */
    public static class MenuHost {
        public Object k_3;
    }
}
