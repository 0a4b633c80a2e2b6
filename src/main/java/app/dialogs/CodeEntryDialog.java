/*
 * Builds a rating dialog from an inflated layout, looks up its two buttons, ten dots and feedback
 * field, and makes it non-cancelable. Each dot gets a LevelClickHandler that writes primaryLevel
 * or secondaryLevel on this object, redraws that row and then calls updateButtons, which chooses
 * between the send and skip buttons. The feedback field gets a text watcher and a focus listener,
 * each built with this object. SubmitClickHandler later reads both levels and the text, passes
 * them on and dismisses the dialog.
 */
package app.dialogs;

import app.home.listeners.FocusHighlightListener;
import app.home.listeners.TextChangeWatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Dialog with two five-dot rating rows and a feedback field. Each level is 0 until a dot in its row is
 * tapped, then 1–5.
 */
public final class CodeEntryDialog {
    public final Button skipButton;
    public final Context context;
    public final EditText feedbackInput;
    public final AlertDialog dialog;
    public final Button sendButton;
    public final ImageView primaryDot1;
    public final ImageView primaryDot2;
    public final ImageView primaryDot3;
    public final ImageView primaryDot4;
    public final ImageView primaryDot5;
    /**
     * Level of the first row: 0 until a primary dot is tapped, then 1–5 as written by
     * LevelClickHandler; read by updateButtons and SubmitClickHandler.
     */
    public int primaryLevel;
    public final ImageView secondaryDot1;
    public final ImageView secondaryDot2;
    public final ImageView secondaryDot3;
    public final ImageView secondaryDot4;
    public final ImageView secondaryDot5;
    /**
     * Second-row level with the same range; updateButtons treats 0 in both rows as nothing rated.
     */
    public int secondaryLevel;

    public CodeEntryDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The layout is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        View inflated = LayoutInflater.from(context).inflate(2131558541, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(inflated);
        View viewById = inflated.findViewById(2131362227);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.sendButton = (Button) viewById;
        View viewById2 = inflated.findViewById(2131362480);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.skipButton = (Button) viewById2;
        View viewById3 = inflated.findViewById(2131362089);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.primaryDot1 = (ImageView) viewById3;
        View viewById4 = inflated.findViewById(2131362090);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.primaryDot2 = (ImageView) viewById4;
        View viewById5 = inflated.findViewById(2131362091);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.primaryDot3 = (ImageView) viewById5;
        View viewById6 = inflated.findViewById(2131362092);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.primaryDot4 = (ImageView) viewById6;
        View viewById7 = inflated.findViewById(2131362093);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.primaryDot5 = (ImageView) viewById7;
        View viewById8 = inflated.findViewById(2131362324);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
        this.secondaryDot1 = (ImageView) viewById8;
        View viewById9 = inflated.findViewById(2131362325);
        Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById(...)");
        this.secondaryDot2 = (ImageView) viewById9;
        View viewById10 = inflated.findViewById(2131362326);
        Intrinsics.checkNotNullExpressionValue(viewById10, "findViewById(...)");
        this.secondaryDot3 = (ImageView) viewById10;
        View viewById11 = inflated.findViewById(2131362327);
        Intrinsics.checkNotNullExpressionValue(viewById11, "findViewById(...)");
        this.secondaryDot4 = (ImageView) viewById11;
        View viewById12 = inflated.findViewById(2131362328);
        Intrinsics.checkNotNullExpressionValue(viewById12, "findViewById(...)");
        this.secondaryDot5 = (ImageView) viewById12;
        View viewById13 = inflated.findViewById(2131362132);
        Intrinsics.checkNotNullExpressionValue(viewById13, "findViewById(...)");
        this.feedbackInput = (EditText) viewById13;
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        this.dialog = dialog;
        // With both set false, neither back nor an outside touch closes the dialog, so it ends
        // through code calling dismiss, as SubmitClickHandler does.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves the drawing of the background to the inflated
            // layout.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = this.dialog.getWindow();
        if (window2 != null) {
            // Mode 4 is SOFT_INPUT_STATE_VISIBLE, asking for the keyboard to show when the
            // dialog's window gains focus.
            window2.setSoftInputMode(4);
        }
        // The index numbers are not in dot order: primary dots use 0, 2, 3, 4, 5 and secondary
        // dots use 6, 7, 8, 9, 1. LevelClickHandler maps each index back to its row and level, for
        // example 1 to secondaryLevel 5 and 9 to secondaryLevel 4.
        this.primaryDot1.setOnClickListener(new LevelClickHandler(this, 0));
        this.primaryDot2.setOnClickListener(new LevelClickHandler(this, 2));
        this.primaryDot3.setOnClickListener(new LevelClickHandler(this, 3));
        this.primaryDot4.setOnClickListener(new LevelClickHandler(this, 4));
        this.primaryDot5.setOnClickListener(new LevelClickHandler(this, 5));
        this.secondaryDot1.setOnClickListener(new LevelClickHandler(this, 6));
        this.secondaryDot2.setOnClickListener(new LevelClickHandler(this, 7));
        this.secondaryDot3.setOnClickListener(new LevelClickHandler(this, 8));
        this.secondaryDot4.setOnClickListener(new LevelClickHandler(this, 9));
        this.secondaryDot5.setOnClickListener(new LevelClickHandler(this, 1));
        // The text watcher and focus listener are handed this dialog, giving them its public
        // fields and updateButtons; the dot handlers are the other callers of updateButtons.
        this.feedbackInput.addTextChangedListener(new TextChangeWatcher(6, this));
        this.feedbackInput.setOnFocusChangeListener(new FocusHighlightListener(5, this));
    }

    // Swaps the visible button depending on whether anything was entered or rated.
    public final void updateButtons() {
        // Exactly one of the two buttons is visible after each call. Blank text with both levels
        // at 0 shows skipButton; any text or a tapped dot shows sendButton. Before the first
        // call, both keep their layout visibility.
        Editable text = this.feedbackInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // For example, text of two spaces with levels 0 and 0 shows skipButton, while the same
        // text with primaryLevel 2 shows sendButton.
        if (StringsKt.isBlank(text) && this.primaryLevel == 0 && this.secondaryLevel == 0) {
            this.sendButton.setVisibility(View.GONE);
            this.skipButton.setVisibility(View.VISIBLE);
        } else {
            this.sendButton.setVisibility(View.VISIBLE);
            this.skipButton.setVisibility(View.GONE);
        }
    }
}
