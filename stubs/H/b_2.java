package H;

/**
 * Stand-in for a release-build no-argument callback interface (library-internal), implemented only
 * by the dead library method o of app.adapter.ObjectAdapter.
 */
public interface b_2 {
    void o();
}
