package i4;

/**
 * Stand-in for the flow collector type of the release build's kotlinx.coroutines copy, passed only
 * through the dead library method f of app.adapter.TaskDispatcher.
 */
public interface c_2 {
}
