package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ClickHandler type 1 casts its item to this holder and passes its adapter position to a
 * VehicleTypeClickHandler.
 */
public final class CompactOrderHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    /** The row view under the name the adapters use. */
    public final View a;

    public CompactOrderHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.a = itemView;
    }
}
