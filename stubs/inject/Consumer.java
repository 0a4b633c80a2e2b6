package inject;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for a firebase-components internal (library-internal, not public API): Deferred.DeferredHandler (accept = handle),
 * used only by the dead library class app.injection.DoubleCheckProvider (firebase-components' OptionalProvider).
 */
public interface Consumer {
    void accept(Provider provider);
}
