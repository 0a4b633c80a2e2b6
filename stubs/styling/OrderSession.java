package styling;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Stand-in for androidx.appcompat.widget.TintTypedArray as R8 merged it (typedArray = its wrapped TypedArray),
 * used only by the dead copy of Material's MaterialResources in app.maps.MapsHelper.
 */
public class OrderSession {
    public Object typedArray;

    public ColorStateList getColorStateList(int index) {
        return ((TypedArray) typedArray).getColorStateList(index);
    }
}
