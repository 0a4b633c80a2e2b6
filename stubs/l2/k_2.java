package l2;

/**
 * Stand-in for a release-build wrapper (library-internal), built only by the dead library method e
 * of app.adapter.ObjectAdapter.
 */
public class k_2 {
    public final e value;

    public k_2(e value) {
        this.value = value;
    }
}
