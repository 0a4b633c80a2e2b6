/*
 * Builds a lookup table that maps each OrderStatus ordinal to a switch case label, so a switch
 * reads orderStatusMap[status.ordinal()]. Ordinals 0 to 9 map to labels 1 to 10. The table is
 * filled once, when the class is first initialised.
 */
package app.clicks;

import model.OrderStatus;

/** Maps {@link OrderStatus} ordinals to switch case labels. */
public abstract class SwitchMapHolder {
    public static final int[] orderStatusMap;

    static {
        // Sized to the enum's current value count; entries not set below keep 0.
        int[] mapping = new int[OrderStatus.values().length];
        try {
            // Ordinal 0 maps to label 1, each following ordinal one higher, up to ordinal 9
            // mapping to 10.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 10;
        } catch (NoSuchFieldError e) {}
        orderStatusMap = mapping;
    }
}
