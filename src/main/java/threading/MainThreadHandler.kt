/*
 * Builds an asynchronous main-thread Handler by calling Handler.createAsync through reflection.
 */
package threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates the asynchronous handler for the main thread.
 */
abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // runCatching means a failed lookup leaves nothing created, and no exception escapes
            // class initialisation.
            runCatching { MainHandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
        }

        fun createAsyncHandler(looper: Looper?): Handler {
            // Handler.createAsync is looked up reflectively
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper)
            return handler as Handler
        }
    }
}
