/*
 * A lookup table from OrderStatus positions to small switch case numbers, built once when the
 * class loads.
 */
package app.home.listeners;

import model.OrderStatus;

public abstract class SwitchMapTable {
    /**
     * Sized to OrderStatus.values().length. Slots 1 to 9 hold their own index and slot 0 stays 0.
     * OrderStatus therefore needs at least ten constants, or class initialisation fails with
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] $SwitchMap$model$OrderStatus;

    static {
        int[] is = new int[OrderStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$OrderStatus = is;
    }
}
