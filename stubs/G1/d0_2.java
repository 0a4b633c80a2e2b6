package G1;

/**
 * Stand-in for a release-build response holder (library-internal), passed only to the dead library
 * method deliverResponse of app.adapter.TaskDispatcher.
 */
public class d0_2 {
}
