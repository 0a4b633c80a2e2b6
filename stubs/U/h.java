package U;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.datastore's DataStore interface as the release build merged it, implemented
 * only by the dead library methods q and l of app.adapter.ObjectAdapter.
 */
public interface h {
    i4.b_2 q();

    Object l(Function2<Object, Object, Object> block, P3.c_2 continuation);
}
