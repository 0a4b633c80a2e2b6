package f1;

import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for a release-build Handler callback (library-internal), built only by the dead library
 * kind 27 of app.adapter.TaskDispatcher.
 */
public class j_2 implements Handler.Callback {
    private final Object owner;

    public j_2(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
