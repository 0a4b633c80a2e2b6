package callbacks;

import inject.Consumer;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for a firebase-components internal (library-internal, not public API): the handler that runs two DeferredHandlers in turn,
 * used only by the dead library class app.injection.DoubleCheckProvider (firebase-components' OptionalProvider).
 */
public final class ChainedConsumer implements Consumer {
    public final Consumer first;
    public final int kind;
    public final Consumer second;

    public ChainedConsumer(Consumer first, int kind, Consumer second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void accept(Provider provider) {
        first.accept(provider);
        second.accept(provider);
    }
}
