package threading;

import android.os.Handler;

/**
 * Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the library), built only by
 * the dead library class threading.MainThreadHandler.
 */
public class MainHandlerContext {
    public final Handler handler;

    public MainHandlerContext(Handler handler) {
        this.handler = handler;
    }
}
