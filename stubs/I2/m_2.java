package I2;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Crashlytics' CrashlyticsController and the members the release build inlined into
 * it (library-internal, not public API), used only by dead library code of app.adapter.ObjectAdapter,
 * app.adapter.TaskDispatcher and app.home.listeners.MultiTypeHandler.
 */
public class m_2 {
    public m_2 e;
    public Common e_2;
    public ReportManager m;
    public Pending q;

    public static Task<Object> a(m_2 controller) {
        throw new UnsupportedOperationException("library internal stand-in");
    }

    /** Stand-in for CrashlyticsBackgroundWorker's holder. */
    public static class Common {
        public Worker a;
    }

    /** Stand-in for CrashlyticsBackgroundWorker: its lock, executor and tail task. */
    public static class Worker {
        public final Object j = new Object();
        public Executor i;
        public ChainTask k;
    }

    /** Stand-in for the worker's tail task. */
    public interface ChainTask {
        ChainTask f(Executor executor, Object continuation);
    }

    /** Stand-in for the report manager that sends reports on the worker. */
    public interface ReportManager {
        Task<Object> t(Object data, Worker worker);
    }

    /** Stand-in for the pending-reports task source. */
    public interface Pending {
        void c(Object result);
    }
}
