package playservices;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): GooglePlayServicesNotAvailableException,
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public class PlayServicesException extends Exception {
    public final int errorCode;

    public PlayServicesException(int errorCode) {
        this.errorCode = errorCode;
    }
}
