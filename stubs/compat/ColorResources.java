package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The R8 outline of AppCompatResources.getColorStateList under this name, kept for the dead copy
 * of Material's MaterialResources in app.maps.MapsHelper.
 */
public final class ColorResources {
    public static ColorStateList getColorStateList(Context context, int resourceId) {
        return AppCompatResources.getColorStateList(context, resourceId);
    }
}
