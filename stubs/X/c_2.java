package X;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.datastore's update message (library-internal, not public API), built only by
 * the dead library method l of app.adapter.ObjectAdapter.
 */
public class c_2 {
    public final Function2<Object, Object, Object> transform;
    public final Object ack;

    public c_2(Function2<Object, Object, Object> transform, Object ack) {
        this.transform = transform;
        this.ack = ack;
    }
}
