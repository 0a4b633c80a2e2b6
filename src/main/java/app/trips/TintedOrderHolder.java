/*
 * Unlike the search holders, it also stores the row view in a field of its own. That field and
 * itemView are always the same object.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OrderAdapter type 2 (pending orders) creates this holder, and ClickHandler type 6 casts its item to it.
 */
public final class TintedOrderHolder extends RecyclerView.ViewHolder {
    /** The row view under the name OrderAdapter uses. */
    public final View a;

    public TintedOrderHolder(final View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
