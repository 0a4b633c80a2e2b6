package shape;

import booking.BookingParser;

/**
 * Stand-in for Material's com.google.android.material.shape.ShapeAppearanceModel as R8 merged it (library-internal copy),
 * used only by the dead copy of Material's ShapeAppearanceModel.Builder in app.home.databinding.ShapeAppearanceHolder.
 */
public class ShapeAppearanceBuilder {
    public BookingParser cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;
    public CornerSize edgeTop, edgeRight, edgeBottom, edgeLeft;
    public EdgeTreatment edgeTopSize, edgeRightSize, edgeBottomSize, edgeLeftSize;

    public ShapeAppearanceBuilder(int kind) {
    }
}
