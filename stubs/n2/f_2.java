package n2;

/**
 * Stand-in for a release-build factory interface (library-internal), implemented only by the dead
 * library method e of app.adapter.ObjectAdapter.
 */
public interface f_2 {
    Object e();
}
