/*
 * Sends the dialog's current ratings and feedback to a CodeSubmitListener, then dismisses the
 * dialog.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class SubmitClickHandler implements View.OnClickListener {
    public final int index;
    public final CodeSubmitListener listener;
    public final CodeEntryDialog owner;

    public SubmitClickHandler(CodeSubmitListener listener, CodeEntryDialog owner, int index) {
        this.index = index;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Both branches do the same thing, so the index does not change the outcome; an untapped
        // row arrives as level 0.
        switch (this.index) {
            case 0:
                CodeSubmitListener listener = this.listener;
                CodeEntryDialog owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                listener.onCodeSubmitted(owner.primaryLevel, owner.secondaryLevel, owner.feedbackInput.getText().toString());
                // Dismiss follows the listener call, so the listener reads the fields while the
                // dialog is still showing; if it throws, the dialog stays open.
                owner.dialog.dismiss();
                return;
            default:
                CodeSubmitListener listener2 = this.listener;
                CodeEntryDialog owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                listener2.onCodeSubmitted(owner2.primaryLevel, owner2.secondaryLevel, owner2.feedbackInput.getText().toString());
                owner2.dialog.dismiss();
                return;
        }
    }
}
