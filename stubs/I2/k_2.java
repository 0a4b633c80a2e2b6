package I2;

/**
 * Stand-in for Firebase Crashlytics' uncaught-exception job (library-internal, not public API), built only by
 * the dead library methods of app.adapter.TaskDispatcher and read by app.adapter.ObjectAdapter.
 */
public class k_2 {
    public m_2 e;

    public k_2(m_2 controller, long timestamp, Throwable ex, Thread thread, F3.b_2 settingsProvider) {
        this.e = controller;
    }
}
