/*
 * Click action that only writes a debug line through FileLog under the activity's tag; it changes
 * no state.
 */
package app.clicks;

import android.view.View;

import app.dialogs.ClickListener;

import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;
import fi.calnebex.optigocustomerapp.core.FileLog;

/**
 * Negative button of the delete-favourite question on the edit favourite screen: the favourite is
 * kept and the screen stays open; ButtonClickHandler closes the dialog after this runs.
 */
public final class CancelDeleteAction implements ClickListener {
    public final EditFavoriteActivity activity;

    public CancelDeleteAction(EditFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null favourite is logged as "null" instead of throwing, since the id is read only when
        // favorite is set.
        FileLog.d(this.activity.tag, "Deleting favourite " + (this.activity.favorite != null ? this.activity.favorite.id : null) + " cancelled");
    }
}
