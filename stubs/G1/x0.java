package G1;

/**
 * Stand-in for a release-build delivery task (library-internal), built only by the dead library
 * method deliverResponse of app.adapter.TaskDispatcher.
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
