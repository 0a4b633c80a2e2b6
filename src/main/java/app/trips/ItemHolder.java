/*
 * Adds no state to RecyclerView.ViewHolder; ClickHandler's cast needs the row's holder to be
 * exactly this class.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickHandler type 8 (a HomeActionHandler list); ClickHandler casts its item to it.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(final View itemView) {
        super(itemView);
    }
}
