package dynamic;

import android.os.Binder;

/**
 * Stand-in for an internal of Google's play-services-maps / play-services-base (library-internal, not public API): com.google.android.gms.dynamic.ObjectWrapper (its constructor is private there),
 * used only by the dead copy of the maps renderer loader (MapsInitializer / CreatorImpl) in app.maps.MapsHelper.
 */
public final class ObjectWrapper extends Binder {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
