/*
 * Holds only the row view; the class is what lets ClickHandler's type 3 cast succeed.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ResultAdapter type 3 (the favourites screen list) creates this holder, and ClickHandler type 3 casts its item to it.
 */
public final class OptionItemHolder extends RecyclerView.ViewHolder {
    public OptionItemHolder(final View itemView) {
        super(itemView);
    }
}
