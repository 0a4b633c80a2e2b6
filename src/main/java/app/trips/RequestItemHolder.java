/*
 * Holds only the row view; the class is what lets ClickHandler's type 7 cast succeed.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ResultAdapter type 7 (the home address search results) creates this holder, and ClickHandler type 7 casts its item to it.
 */
public final class RequestItemHolder extends RecyclerView.ViewHolder {
    public RequestItemHolder(final View itemView) {
        super(itemView);
    }
}
