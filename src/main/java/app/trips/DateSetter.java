package app.trips;

import java.util.Date;

/**
 * Stores the date it receives into the shared reference.
 */
public final class DateSetter extends W3.i_2 implements V3.l_2 {
    public final int type;
    public final W3.o_2 state;

    public DateSetter(final W3.o_2 state, final int type) {
        super(1);
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object j(final Object o) {
        // All three types store the Date the same way. The type only tells apart the instances
        // made by each OrderAdapter type.
        switch (this.type) {
            case 0: {
                final Date date = (Date) o;
                this.state.i = date;
                return K3.h.a;
            }
            case 1: {
                final Date date2 = (Date) o;
                this.state.i = date2;
                return K3.h.a;
            }
            default: {
                final Date date3 = (Date) o;
                this.state.i = date3;
                return K3.h.a;
            }
        }
    }
}
