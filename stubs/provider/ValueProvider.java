package provider;

/**
 * Stand-in for a part of the Dagger graph of Google's datatransport runtime (the Uploader factory; library-internal, not public API),
 * used only by the dead provider form of app.dialogs.InstanceDialog (its get()). Stands for javax.inject.Provider.
 */
public interface ValueProvider {
    Object get();
}
