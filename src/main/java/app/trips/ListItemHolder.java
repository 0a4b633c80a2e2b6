/*
 * Holds only the row view; the class is what lets ClickHandler's type 2 cast succeed.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ResultAdapter type 2 (address search results) creates this holder, and ClickHandler type 2 casts its item to it.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public ListItemHolder(final View itemView) {
        super(itemView);
    }
}
