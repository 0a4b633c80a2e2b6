package c0;

/**
 * Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo (i = who, j = requestCode),
 * read only by dead library result callbacks of app.adapter.TaskDispatcher, app.delegates.MultiHandler
 * and app.home.listeners.MultiTypeHandler.
 */
public class B_2 {
    public String i;
    public int j;
}
