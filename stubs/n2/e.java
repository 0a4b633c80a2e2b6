package n2;

/**
 * Stand-in for a release-build factory (library-internal), read only by the dead library method e
 * of app.adapter.ObjectAdapter.
 */
public abstract class e {
    public abstract Object e();
}
