package dynamite;

import android.content.Context;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): DynamiteModule (VERSION_POLICY = its PREFER_REMOTE-style policy),
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public final class DynamiteModule {
    public static final Object VERSION_POLICY = new Object();
    public final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    /**
     * Always throws here; the real load returns a module it finds and otherwise throws
     * LoadingException.
     */
    public static DynamiteModule load(Context context, Object policy, String module) {
        throw new IllegalStateException("No acceptable module " + module + " found.");
    }
}
