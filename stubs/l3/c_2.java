package l3;

/**
 * Stand-in for a release-build holder (library-internal; j = its context), built only by the dead
 * library kind 17 of app.adapter.TaskDispatcher and read by the dead library method get of
 * app.adapter.ObjectAdapter.
 */
public class c_2 {
    public Object j;

    public c_2(int kind) {
    }
}
