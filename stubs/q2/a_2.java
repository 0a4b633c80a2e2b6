package q2;

/**
 * Stand-in for a release-build delivery callback (library-internal), passed only to the dead library
 * method deliverResponse of app.adapter.TaskDispatcher.
 */
public interface a_2 {
}
