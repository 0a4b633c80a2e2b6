/*
 * Besides itemView, it keeps the row view in a field of its own, and both always refer to the same
 * object.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OrderAdapter type 1 (past orders) creates this holder, and ClickHandler type 5 casts its item to it.
 */
public final class UntintedOrderHolder extends RecyclerView.ViewHolder {
    /** The row view under the name OrderAdapter uses. */
    public final View a;

    public UntintedOrderHolder(final View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
