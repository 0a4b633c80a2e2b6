/*
 * Gets the view a dialog control stood for; ButtonClickHandler calls it before dismissing.
 */
package app.dialogs;

import android.view.View;

public interface ClickListener {
    void onClick(View clickedView);
}
