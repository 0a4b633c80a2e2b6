package enums;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): MapsInitializer.Renderer,
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public final class RendererType {
    public static int ordinal(int renderer) {
        return renderer - 1;
    }
}
