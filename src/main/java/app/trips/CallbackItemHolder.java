/*
 * Adds nothing to RecyclerView.ViewHolder. Its class alone marks favourite-list rows, and
 * ClickHandler's cast depends on it.
 */
package app.trips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ResultAdapter type 4 (the home favourite lists) creates this holder, and ClickHandler type 4 casts its item to it.
 */
public final class CallbackItemHolder extends RecyclerView.ViewHolder {
    public CallbackItemHolder(final View itemView) {
        super(itemView);
    }
}
