/*
 * Kotlin function callbacks for the favorites screen, with the index set at construction choosing
 * the role. Index 0 takes the result of loading favorites, an ErrorInfo where null means success.
 * On success it refreshes the screen; otherwise it shows a single-button error dialog. Any other
 * index takes a list position and opens the edit screen for the favorite at that position.
 */
package app.clicks;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;
import fi.calnebex.optigocustomerapp.activities.menu.FavoritesActivity;

import app.injection.MessageDialog;

import model.ErrorInfo;

import model.FavoriteItem;

import app.adapter.TaskDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Index 0 handles the result of loading the favorites, the other index a tap on a list item.
public final class FavoritesResultCallback extends Lambda<Object> implements Function1<Object, Object> {

    public final int index;
    public final FavoritesActivity activity;


    public FavoritesResultCallback(FavoritesActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object result) {
        switch (this.index) {
            case 0: {
                ErrorInfo errorInfo2 = (ErrorInfo) result;
                FavoritesActivity activity = this.activity;
                if (errorInfo2 == null) {
                    // Success only refreshes the screen; no dialog is shown.
                    activity.updateFavorites();
                } else {
                    String title = errorInfo2.title;
                    String message = errorInfo2.message;
                    MessageDialog dialog2 = new MessageDialog(activity);
                    ((TextView) dialog2.titleText).setText(title);
                    dialog2.setMessage(message);
                    Button button = (Button) dialog2.positiveButton;
                    String string = activity.getString(2131886499);
                    button.setText(string);
                    // The dialog is set not cancelable and keeps only its positive button, which
                    // is handled by TaskDispatcher case 7.
                    dialog2.setNotCancelable();
                    dialog2.hideNegativeButton();
                    TaskDispatcher clickHandler2 = new TaskDispatcher(7, activity);
                    dialog2.setPositiveAction(clickHandler2);
                    if (!activity.isFinishing()) {
                        dialog2.show();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // The position must be a valid index into activity.favorites: position 2 opens the
                // third favorite, and an out-of-range value throws from get.
                int position = ((Number) result).intValue();
                FavoritesActivity activity = this.activity;
                Intent intent = new Intent(activity, EditFavoriteActivity.class);
                intent.putExtra("id", ((FavoriteItem) activity.favorites.get(position)).id);
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772012, 2130772015);
                return Unit.INSTANCE;
            }
        }
    }
}
