package k;

/**
 * Stand-in for a second androidx.appcompat menu-presenter callback type that app.adapter.TaskDispatcher's
 * dead library methods b and c also serve.
 */
public interface n_2 {
    void b(j.l_2 menu, boolean allMenusAreClosing);

    boolean c(j.l_2 subMenu);
}
