package H2;

/**
 * Stand-in for Firebase Crashlytics' BreadcrumbSource (library-internal, not public API), implemented only by
 * the dead library method f of app.home.listeners.MultiTypeHandler.
 */
public interface BreadcrumbSource {
    void f(I2.o_2 handler);
}
