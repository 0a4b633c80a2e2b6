package G1;

import android.os.Bundle;

/**
 * Stand-in for play-services-measurement (Firebase Analytics)'s session tracker (library-internal, not public API), used only by
 * the dead library session methods of app.adapter.TaskDispatcher.
 */
public abstract class r1_2 {
    public Object j;

    public abstract void o();

    public abstract void v();

    public abstract Prefs m();

    public abstract P_2 f();

    public abstract Events p();

    /** Stand-in for the measurement preferences. */
    public abstract static class Prefs {
        public Flag v;
        public LongValue z;
        public LongValue A;
        public StringValue F;

        public abstract boolean t(long timestampMillis);
    }

    /** Stand-in for a stored boolean. */
    public interface Flag {
        void a(boolean value);

        boolean b();
    }

    /** Stand-in for a stored long. */
    public interface LongValue {
        void b(long value);
    }

    /** Stand-in for a stored string. */
    public interface StringValue {
        String g();
    }

    /** Stand-in for the event logger. */
    public interface Events {
        void w(long timestampMillis, Object value, String origin, String name);

        void v(long timestampMillis, Bundle params, String origin, String name);
    }
}
