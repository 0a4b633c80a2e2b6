/*
 * Handles a tap on one of InstanceDialog's four labels: it reads the label's current text, passes
 * it to saveInstance with the stored listener, then cancels the dialog. The index chosen at bind
 * time selects which label is read, so one class serves all four rows.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

public final class InstanceClickHandler implements View.OnClickListener {
    public final int index;
    public final InstanceDialog owner;
    public final InstanceSelectedListener listener;

    public InstanceClickHandler(InstanceDialog owner, InstanceSelectedListener listener, int index) {
        this.index = index;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Indices 0, 1 and 2 read instanceView1 to instanceView3; any other value, including the 3
        // used by bindInstanceClicks, reads instanceView4.
        switch (this.index) {
            case 0:
                InstanceDialog owner = this.owner;
                InstanceSelectedListener listener = this.listener;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // The label text itself is the instance key that gets stored. cancel runs after
                // saveInstance returns, so if saving throws (for example on a null editor) the
                // dialog stays open; cancel, unlike dismiss, also fires any cancel listener set on
                // the dialog.
                owner.saveInstance(((TextView) owner.instanceView1).getText().toString(), listener);
                ((AlertDialog) owner.dialog).cancel();
                return;
            case 1:
                InstanceDialog owner2 = this.owner;
                InstanceSelectedListener listener2 = this.listener;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                owner2.saveInstance(((TextView) owner2.instanceView2).getText().toString(), listener2);
                ((AlertDialog) owner2.dialog).cancel();
                return;
            case 2:
                InstanceDialog owner3 = this.owner;
                InstanceSelectedListener listener3 = this.listener;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(listener3, "$listener");
                owner3.saveInstance(((TextView) owner3.instanceView3).getText().toString(), listener3);
                ((AlertDialog) owner3.dialog).cancel();
                return;
            default:
                InstanceDialog owner4 = this.owner;
                InstanceSelectedListener listener4 = this.listener;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullParameter(listener4, "$listener");
                owner4.saveInstance(((TextView) owner4.instanceView4).getText().toString(), listener4);
                ((AlertDialog) owner4.dialog).cancel();
                return;
        }
    }
}
