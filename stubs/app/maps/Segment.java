package app.maps;

/**
 * Stand-in for okio's Segment (package-private in the okio 1.x that Lottie brings),
 * used only by the dead copy of okio's SegmentPool in app.maps.MapsHelper.
 */
public final class Segment {
    /**
     * It has no data array or owner flag, unlike okio's Segment.
     */
    public Segment next;
    public Segment prev;
    public boolean shared;
    public int pos;
    public int limit;
}
