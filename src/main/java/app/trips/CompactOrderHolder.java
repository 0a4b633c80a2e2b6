package app.trips;

import android.view.View;

import q0.T_2;

/**
 * ClickHandler type 1 casts its item to this holder and passes its b() result to a
 * VehicleTypeClickHandler.
 */
public final class CompactOrderHolder extends T_2 {
    public final View itemView;

    public CompactOrderHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
