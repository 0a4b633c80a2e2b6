package G1;

import android.os.Handler;
import java.util.concurrent.Executor;

/**
 * Stand-in for a release-build executor wrapping a Handler (library-internal), built only by the dead
 * library constructor TaskDispatcher(Handler) of app.adapter.TaskDispatcher.
 */
public class Q0_2 implements Executor {
    private final Object handler;

    public Q0_2(int kind, Object handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) handler).post(command);
    }
}
