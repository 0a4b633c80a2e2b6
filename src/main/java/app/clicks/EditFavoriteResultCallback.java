/*
 * Receives results of favorite operations for the edit screen as a one-argument Kotlin function,
 * with the constructor's index choosing how the result is read. Index 0 expects a Boolean delete
 * outcome: true closes the screen, and false shows an error dialog with fixed texts. Any other
 * index expects an ErrorInfo, where null means success: null closes the screen, and otherwise a
 * dialog shows the error's own title and message. Both error dialogs keep one button and use the
 * same positive and dismiss handlers.
 */
package app.clicks;

import android.widget.Button;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.activities.menu.EditFavoriteActivity;

import app.adapter.TaskDispatcher;
import app.adapter.ObjectAdapter;
import app.injection.MessageDialog;

import model.ErrorInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Index 0 handles the result of deleting a favorite, the other index the result of saving it.
public final class EditFavoriteResultCallback extends Lambda<Object> implements Function1<Object, Object> {

    public final int index;
    public final EditFavoriteActivity activity;


    public EditFavoriteResultCallback(EditFavoriteActivity activity, int index) {
        // Arity 1 tells the Kotlin Lambda base how many arguments invoke takes.
        super(1);
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object result) {
        switch (this.index) {
            case 0: {
                // Unboxing means the caller must pass a non-null Boolean for this index.
                boolean deleted = (Boolean) result;
                EditFavoriteActivity activity = this.activity;
                if (deleted) {
                    activity.finish();
                    activity.overridePendingTransition(2130772011, 2130772016);
                } else {
                    MessageDialog dialog2 = new MessageDialog(activity);
                    TextView textView = (TextView) dialog2.titleText;
                    String string = activity.getString(2131886273);
                    textView.setText(string);
                    String message = activity.getString(2131886250);
                    dialog2.setMessage(message);
                    Button button = (Button) dialog2.positiveButton;
                    String string2 = activity.getString(2131886205);
                    button.setText(string2);
                    // Only the positive button remains, so the user can just acknowledge the
                    // failure.
                    dialog2.hideNegativeButton();
                    TaskDispatcher clickHandler2 = new TaskDispatcher(5, activity);
                    dialog2.setPositiveAction(clickHandler2);
                    ObjectAdapter dismissHandler2 = new ObjectAdapter(4, activity);
                    dialog2.setOnDismiss(dismissHandler2);
                    if (!activity.isFinishing()) {
                        dialog2.show();
                    }
                }
                // Unit.INSTANCE is returned because Function1 needs a value, as a Unit-returning
                // Kotlin lambda would.
                return Unit.INSTANCE;
            }
            default: {
                // The cast accepts null, which this branch treats as a successful save.
                ErrorInfo errorInfo2 = (ErrorInfo) result;
                EditFavoriteActivity activity = this.activity;
                // the screen closes on success; an error is shown first, as after a failed delete,
                // and the screen closes with its dialog
                if (errorInfo2 == null) {
                    activity.finish();
                    activity.overridePendingTransition(2130772011, 2130772016);
                } else {
                    MessageDialog dialog = new MessageDialog(activity);
                    ((TextView) dialog.titleText).setText(errorInfo2.title);
                    dialog.setMessage(errorInfo2.message);
                    ((Button) dialog.positiveButton).setText(activity.getString(2131886205));
                    dialog.hideNegativeButton();
                    dialog.setPositiveAction(new TaskDispatcher(5, activity));
                    dialog.setOnDismiss(new ObjectAdapter(4, activity));
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
