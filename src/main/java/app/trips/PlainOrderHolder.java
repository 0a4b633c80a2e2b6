package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OrderAdapter type 0 creates this holder, and ClickHandler type 0 casts its item to it.
 */
public final class PlainOrderHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    /** The row view under the name the adapters use. */
    public final View a;

    public PlainOrderHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.a = itemView;
    }
}
