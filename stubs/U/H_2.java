package U;

/**
 * Stand-in for androidx.datastore's SingleProcessDataStore (library-internal, not public API), used
 * only by the dead library methods q and l of app.adapter.ObjectAdapter.
 */
public abstract class H_2 {
    public i4.b_2 k;

    public abstract Object l(X.c_2 update, P3.c_2 continuation);
}
