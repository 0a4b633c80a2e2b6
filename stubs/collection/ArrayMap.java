package collection;

/**
 * androidx.collection.ArrayMap under the R8 name kept in the dead copy of Firebase App Check's
 * JSON helpers (toMap) in app.maps.MapsHelper.
 */
public class ArrayMap extends androidx.collection.ArrayMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
