package G1;

/**
 * Stand-in for Volley's ExecutorDelivery.ResponseDeliveryRunnable (library-internal), the task that hands a
 * request its response and then runs the callback, built only by the dead library method deliverResponse
 * of app.adapter.TaskDispatcher (Volley's ExecutorDelivery.postResponse).
 */
public class x0 implements Runnable {
    private final Object[] args;

    public x0(Object request, Object response, Object callback, int kind, boolean flag) {
        this.args = new Object[] {request, response, callback, kind, flag};
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal stand-in");
    }
}
