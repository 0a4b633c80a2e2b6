/*
 * Collects four corner treatments, four corner sizes and four edge treatments and copies them into
 * a new ShapeAppearanceBuilder. The no-argument constructor fills every slot with a default: plain
 * CornerTreatment corners, FixedCornerSize(0) sizes and EdgeTreatment(0) edges. build() casts each
 * field to the builder's matching field type. The int constructor leaves all twelve fields null.
 */
package app.home.databinding;

import shape.CornerSize;
import shape.CornerTreatment;
import shape.CutCornerTreatment;
import shape.EdgeTreatment;
import shape.FixedCornerSize;
import shape.ShapeAppearanceBuilder;

public final class ShapeAppearanceHolder {
    public Object cornerTopLeft;

    public Object cornerTopRight;

    public Object cornerBottomLeft;

    public Object cornerBottomRight;

    public Object edgeTop;

    public Object edgeRight;

    public Object edgeBottom;

    public Object edgeLeft;

    public Object edgeTopSize;

    public Object edgeRightSize;

    public Object edgeBottomSize;

    public Object edgeLeftSize;

    public ShapeAppearanceHolder() {
        this.cornerTopLeft = new CornerTreatment();
        this.cornerTopRight = new CornerTreatment();
        this.cornerBottomLeft = new CornerTreatment();
        this.cornerBottomRight = new CornerTreatment();
        // The edgeTop to edgeLeft fields hold corner sizes, while edgeTopSize to edgeLeftSize hold
        // the edge treatments; build() relies on this pairing in its casts.
        this.edgeTop = new FixedCornerSize(0.0f);
        this.edgeRight = new FixedCornerSize(0.0f);
        this.edgeBottom = new FixedCornerSize(0.0f);
        this.edgeLeft = new FixedCornerSize(0.0f);
        this.edgeTopSize = new EdgeTreatment(0);
        this.edgeRightSize = new EdgeTreatment(0);
        this.edgeBottomSize = new EdgeTreatment(0);
        this.edgeLeftSize = new EdgeTreatment(0);
    }

    // Only inspects the treatment's type; nothing is changed.
    public static void resetTreatment(booking.BookingParser treatment) {
        if (treatment instanceof CornerTreatment) {
            CornerTreatment cornerTreatment = (CornerTreatment) treatment;
        } else if (treatment instanceof CutCornerTreatment) {
            CutCornerTreatment cutCornerTreatment = (CutCornerTreatment) treatment;
        }
    }

    /**
     * Fields are copied by reference, so the builder shares the holder's objects. A field holding
     * an object of the wrong class throws ClassCastException here, and nulls from the int
     * constructor pass through unchanged.
     */
    public ShapeAppearanceBuilder build() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.cornerTopLeft = (booking.BookingParser) this.cornerTopLeft;
        builder.cornerTopRight = (booking.BookingParser) this.cornerTopRight;
        builder.cornerBottomLeft = (booking.BookingParser) this.cornerBottomLeft;
        builder.cornerBottomRight = (booking.BookingParser) this.cornerBottomRight;
        builder.edgeTop = (CornerSize) this.edgeTop;
        builder.edgeRight = (CornerSize) this.edgeRight;
        builder.edgeBottom = (CornerSize) this.edgeBottom;
        builder.edgeLeft = (CornerSize) this.edgeLeft;
        builder.edgeTopSize = (EdgeTreatment) this.edgeTopSize;
        builder.edgeRightSize = (EdgeTreatment) this.edgeRightSize;
        builder.edgeBottomSize = (EdgeTreatment) this.edgeBottomSize;
        builder.edgeLeftSize = (EdgeTreatment) this.edgeLeftSize;
        return builder;
    }

    /**
     * Sets no field, so every slot stays null; variant is ignored.
     */
    public ShapeAppearanceHolder(int variant) {
    }
}
