package l2;

/**
 * Stand-in for a release-build value type (library-internal), wrapped only by the dead library
 * method e of app.adapter.ObjectAdapter.
 */
public class e {
}
