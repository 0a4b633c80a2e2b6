package components;

import inject.Consumer;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for a firebase-components internal (library-internal, not public API): OptionalProvider's empty handler (NOOP_HANDLER),
 * used only by the dead library class app.injection.DoubleCheckProvider (firebase-components' OptionalProvider).
 */
public final class Factory implements Consumer {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Provider provider) {
    }
}
