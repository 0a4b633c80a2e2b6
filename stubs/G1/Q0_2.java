package G1;

import android.os.Handler;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Executor of Volley's ExecutorDelivery that posts each task to a Handler (library-internal),
 * built only by the dead library constructor TaskDispatcher(Handler) of app.adapter.TaskDispatcher (Volley's
 * ExecutorDelivery(Handler)).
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
