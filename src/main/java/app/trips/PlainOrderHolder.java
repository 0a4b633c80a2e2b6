package app.trips;

import android.view.View;

import q0.T_2;

/**
 * OrderAdapter type 0 creates this holder, and ClickHandler type 0 casts its item to it.
 */
public final class PlainOrderHolder extends T_2 {
    public final View itemView;

    public PlainOrderHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
