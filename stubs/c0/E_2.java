package c0;

import android.content.Intent;
import java.util.ArrayDeque;

/**
 * Stand-in for androidx.fragment's FragmentManager internals (C = launched-fragment queue, c = fragment
 * store; t/p = menu dispatch), used only by dead library result and menu callbacks of
 * app.adapter.ObjectAdapter, app.adapter.TaskDispatcher, app.delegates.MultiHandler and
 * app.home.listeners.MultiTypeHandler.
 */
public abstract class E_2 {
    public final ArrayDeque<Object> C = new ArrayDeque<>();
    public FragmentStore c;

    public abstract void t();

    public abstract boolean p();

    /** Stand-in for FragmentStore (f = findFragmentByWho). */
    public interface FragmentStore {
        FragmentResult f(String who);
    }

    /** Stand-in for the Fragment callbacks r = onActivityResult and onRequestPermissionsResult. */
    public interface FragmentResult {
        void r(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
