/*
 * Serves as the result callback of TimeZoneHelper.convertPickupTime in OrderAdapter, which reads
 * the shared element once the conversion call returns.
 */
package app.trips;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores the date it receives into the shared reference.
 */
public final class DateSetter extends Lambda implements Function1 {
    public final int type;
    public final Ref.ObjectRef state;

    public DateSetter(final Ref.ObjectRef state, final int type) {
        super(1);
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        // All three branches do the same; type only records which adapter mode, 0, 1 or 2, created
        // the instance.
        switch (this.type) {
            case 0: {
                // A non-Date argument throws ClassCastException; a null passes the cast and is
                // stored, and if it is stored before the adapter's checkNotNull, that check
                // rejects it.
                final Date date = (Date) o;
                this.state.element = date;
                return Unit.INSTANCE;
            }
            case 1: {
                final Date date2 = (Date) o;
                this.state.element = date2;
                return Unit.INSTANCE;
            }
            default: {
                final Date date3 = (Date) o;
                this.state.element = date3;
                return Unit.INSTANCE;
            }
        }
    }
}
