package A0;

/**
 * Stand-in for Lottie's TrimPathContent (library-internal, not public API), read only by the dead
 * library method applyTrimPaths of app.adapter.TaskDispatcher.
 */
public class s_2 {
    public boolean a;
    public Value d;
    public Value e;
    public Value f;

    /** Stand-in for the keyframe animation whose current value is read. */
    public interface Value {
        float l();
    }
}
