package app.injection;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for a firebase-components internal (library-internal, not public API): OptionalProvider's empty provider (EMPTY_PROVIDER, get() gives null),
 * used only by the dead library class app.injection.DoubleCheckProvider (firebase-components' OptionalProvider).
 */
public final class UnsetProvider implements Provider {
    public final int kind;

    public UnsetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
