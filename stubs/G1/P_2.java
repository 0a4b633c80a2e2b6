package G1;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s logger with one writer per level (library-internal, not public
 * API), used only by dead library methods of app.delegates.MultiHandler and
 * app.adapter.TaskDispatcher.
 */
public class P_2 {
    public S_2 o;
    public S_2 p;
    public S_2 q;
    public S_2 r;
    public S_2 s;
    public S_2 t;
    public S_2 u;
    public S_2 v;
    public S_2 w;
}
