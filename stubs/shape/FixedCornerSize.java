package shape;

/**
 * Stand-in for Material's com.google.android.material.shape.AbsoluteCornerSize as R8 merged it (library-internal copy),
 * used only by the dead copy of Material's ShapeAppearanceModel.Builder in app.home.databinding.ShapeAppearanceHolder.
 */
public class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
