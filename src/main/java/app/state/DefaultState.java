/*
 * A stateless Config singleton whose equality compares no fields and whose hash is a fixed value.
 */
package app.state;

import config.Config;
import util.Equality;

import java.util.Arrays;

public final class DefaultState implements Config {

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DefaultState)) return false;
        // Each of these five checks compares null with null, so none reads anything from either
        // object.
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The nine slots are constants, so hashCode returns the same number on every call and for
        // every instance.
        Object[] values = new Object[9];
        values[0] = Boolean.FALSE;
        values[1] = Boolean.FALSE;
        values[2] = null;
        values[3] = Boolean.FALSE;
        values[4] = Boolean.FALSE;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }

    public static final DefaultState INSTANCE = new DefaultState();
}
