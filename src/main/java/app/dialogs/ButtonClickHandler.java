/*
 * Turns a tap into a call on a shared ClickListener, followed by closing the holder's dialog. Each
 * instance carries an index that picks which of the holder's views (imageView, button1 or button2)
 * is handed to the listener, so one class serves all three controls.
 */
package app.dialogs;

import app.injection.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int index;
    public final ClickListener listener;
    public final MessageDialog holder;

    public ButtonClickHandler(ClickListener listener, MessageDialog holder, int index) {
        this.index = index;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 passes imageView and 1 passes button1; every other index falls through to
        // button2, so an out-of-range index acts like the third control.
        switch (this.index) {
            case 0:
                ClickListener listener = this.listener;
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                // The listener runs before dismiss, so it still sees the dialog open; if it
                // throws, the dialog is not dismissed.
                listener.onClick((ImageView) this.holder.imageView);
                ((AlertDialog) this.holder.dialog).dismiss();
                return;
            case 1:
                ClickListener listener2 = this.listener;
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                listener2.onClick((Button)this.holder.button1);
                ((AlertDialog) this.holder.dialog).dismiss();
                return;
            default:
                ClickListener listener3 = this.listener;
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                listener3.onClick((Button)this.holder.button2);
                ((AlertDialog) this.holder.dialog).dismiss();
                return;
        }
    }
}
