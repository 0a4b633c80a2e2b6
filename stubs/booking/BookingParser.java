package booking;

/**
 * Stand-in for Material's com.google.android.material.shape.CornerTreatment as R8 merged it (library-internal copy),
 * used only by the dead copy of Material's ShapeAppearanceModel.Builder in app.home.databinding.ShapeAppearanceHolder.
 */
public class BookingParser {
}
