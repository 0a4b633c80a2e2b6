package inject;

/**
 * Stand-in for a firebase-components internal (library-internal, not public API): com.google.firebase.inject.Provider as R8 merged it,
 * used only by the dead library class app.injection.DoubleCheckProvider (firebase-components' OptionalProvider).
 */
public interface Provider {
    Object get();
}
