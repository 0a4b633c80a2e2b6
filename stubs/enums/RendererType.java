package enums;

/**
 * Stand-in for MapsInitializer.Renderer of Google's play-services-maps (a public enum: LEGACY, LATEST), which
 * the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper holds as a
 * number: 0 for none, 1 for LEGACY, 2 for LATEST. ordinal gives the enum's ordinal for that number.
 */
public final class RendererType {
    public static int ordinal(int renderer) {
        return renderer - 1;
    }
}
