/*
 * Wraps an AlertDialog built from one inflated layout and keeps its views under many alias fields,
 * mostly typed Object. The methods cast those fields back to Button, ImageView or AlertDialog when
 * they act. The context constructor installs plain dismiss handlers first, and any later listener
 * call replaces the handler on the view it targets. Every public method is either one of a few
 * core calls on a stored view or the dialog, or forwards unchanged to one of them.
 */
package app.injection;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.ButtonClickHandler;
import app.dialogs.ClickListener;

import fi.calnebex.optigocustomerapp.R;

/**
 * The app's alert dialog: title, message, a positive and a negative button and a close icon.
 * Each listener runs through ButtonClickHandler and the dialog is dismissed after it; a button
 * without a listener only dismisses. Callers know the views and the setup steps under several
 * names, so the fields hold the same view under each name and the methods delegate.
 *
 * The seven-view constructor is a plain view holder (SelectAddressMap and UserInfo screens); on it
 * the dialog fields are null and the dialog methods must not be called.
 */
public final class MessageDialog {
    /**
     * The inflated layout in the dialog form; the first argument in the view-holder form.
     */
    public final Object rootView;

    /**
     * Only title and messageView are typed TextView; the other title aliases are Object and need a
     * cast before use.
     */
    public final TextView title;
    public final Object titleView;
    public final Object titleText;
    public final Object textView;
    public final Object primaryView;

    public final TextView messageView;

    public final Object button1;
    public final Object positiveButton;
    public final Object okButton;
    public final Object actionView;
    public final Object confirmButton;
    /**
     * In the dialog form this holds the positive Button.
     */
    public final Button neutralButton;

    public final Object button2;
    public final Object negativeButton;
    public final Object secondaryView;

    public final Object imageView;
    public final Object closeButton;

    /**
     * The AlertDialog, typed Object; null in the view-holder form, so every method that casts it
     * fails there.
     */
    public final Object dialog;

    /**
     * This and the next four names are filled only by the view-holder constructor; the dialog form
     * sets them to null.
     */
    public final Object centerMarker;
    public final Object addressText;
    public final Object backButton;
    public final Object actionButton;
    public final Object submitView;

    public MessageDialog(Context context) {
        // Inflated with a null parent, so the root's layout_ attributes have no parent to apply
        // to.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        TextView titleView = view.findViewById(R.id.bind_dialog_title);
        TextView messageView = view.findViewById(R.id.bind_dialog_message);
        Button positive = view.findViewById(R.id.bind_dialog_positive);
        Button negative = view.findViewById(R.id.bind_dialog_negative);
        ImageView close = view.findViewById(R.id.bind_dialog_close);
        // create builds the dialog without showing it; show must be called separately.
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        this.rootView = view;
        this.title = titleView;
        this.titleView = titleView;
        this.titleText = titleView;
        this.textView = titleView;
        this.primaryView = titleView;
        this.messageView = messageView;
        this.button1 = positive;
        this.positiveButton = positive;
        this.okButton = positive;
        this.actionView = positive;
        this.confirmButton = positive;
        this.neutralButton = positive;
        this.button2 = negative;
        this.negativeButton = negative;
        this.secondaryView = negative;
        this.imageView = close;
        this.closeButton = close;
        this.dialog = alertDialog;
        this.centerMarker = null;
        this.addressText = null;
        this.backButton = null;
        this.actionButton = null;
        this.submitView = null;
        // Until a listener is set, every button and the close icon just close the dialog.
        View.OnClickListener dismiss = v -> alertDialog.dismiss();
        positive.setOnClickListener(dismiss);
        negative.setOnClickListener(dismiss);
        close.setOnClickListener(dismiss);
        // The layout draws its own background.
        Window window = alertDialog.getWindow();
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * View-holder form: root, then six views in the order the screens look them up.
     */
    public MessageDialog(View rootView, View view1, View view2, View view3, View view4, View view5, View view6) {
        // Mapping of the six views to aliases: view1 is actionView and centerMarker; view2 is
        // textView, primaryView and addressText; view3 is backButton; view4 is confirmButton and
        // secondaryView; view5 is closeButton; view6 is actionButton and submitView.
        this.rootView = rootView;
        this.title = null;
        this.titleView = null;
        this.titleText = null;
        this.textView = view2;
        this.primaryView = view2;
        this.messageView = null;
        this.button1 = null;
        this.positiveButton = null;
        this.okButton = null;
        this.actionView = view1;
        this.confirmButton = view4;
        this.neutralButton = null;
        this.button2 = null;
        this.negativeButton = null;
        this.secondaryView = view4;
        this.imageView = null;
        this.closeButton = view5;
        this.dialog = null;
        this.centerMarker = view1;
        this.addressText = view2;
        this.backButton = view3;
        this.actionButton = view6;
        this.submitView = view6;
    }

    /**
     * Uses messageView, which is null in the view-holder form.
     */
    public void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }

    // Positive button.

    public void setPositiveListener(ClickListener listener) {
        ((Button) this.button1).setOnClickListener(new ButtonClickHandler(listener, this, 1));
    }

    /**
     * This and every following positive-button method forward unchanged to setPositiveListener, so
     * calling any of them replaces the listener set through another.
     */
    public void setPositiveAction(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setPositiveButton(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setPositiveClickListener(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOnConfirmListener(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOnConfirm(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOnOkClickListener(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOnButtonClick(ClickListener listener) {
        setPositiveListener(listener);
    }

    public void setListener(ClickListener listener) {
        setPositiveListener(listener);
    }

    // Negative button.

    public void setNegativeListener(ClickListener listener) {
        ((Button) this.button2).setOnClickListener(new ButtonClickHandler(listener, this, 2));
    }

    /**
     * Forwards to setNegativeListener, as does setNegativeButton.
     */
    public void setNegativeAction(ClickListener listener) {
        setNegativeListener(listener);
    }

    public void setNegativeButton(ClickListener listener) {
        setNegativeListener(listener);
    }

    /**
     * GONE removes the button from the layout, not just from sight; showNegativeButton makes it
     * visible again.
     */
    public void hideNegativeButton() {
        ((Button) this.button2).setVisibility(View.GONE);
    }

    /**
     * hideSecondaryButton, prepareButtons, setupButtons, prepare and disableDismiss all do only
     * this hide; none of them touches cancelability or dismissal.
     */
    public void hideSecondaryButton() {
        hideNegativeButton();
    }

    public void prepareButtons() {
        hideNegativeButton();
    }

    public void setupButtons() {
        hideNegativeButton();
    }

    public void prepare() {
        hideNegativeButton();
    }

    public void disableDismiss() {
        hideNegativeButton();
    }

    public void showNegativeButton() {
        ((Button) this.button2).setVisibility(View.VISIBLE);
    }

    // Close icon and dismissal.

    public void setCloseListener(ClickListener listener) {
        ((ImageView) this.imageView).setOnClickListener(new ButtonClickHandler(listener, this, 0));
    }

    /**
     * Hiding the icon leaves its listener in place; it just cannot be tapped.
     */
    public void hideCloseButton() {
        ((ImageView) this.imageView).setVisibility(View.GONE);
    }

    /**
     * Runs the listener whenever the dialog goes away, by a button, the close icon or a cancel.
     */
    public void setDismissListener(ClickListener listener) {
        ((AlertDialog) this.dialog).setOnDismissListener(d -> listener.onClick((ImageView) this.imageView));
    }

    /**
     * Same as setDismissListener. The listener always receives the close icon as its view,
     * whatever caused the dismissal, and a second call replaces the first.
     */
    public void setOnDismiss(ClickListener listener) {
        setDismissListener(listener);
    }

    // Back and outside taps.

    public void setNotCancelable() {
        ((AlertDialog) this.dialog).setCancelable(false);
    }

    /**
     * disableCancel, prepareLayout, prepareWindow, setupLayout, setupWindow, setup and build each
     * only make the dialog non-cancelable. Back presses and outside taps then no longer close it,
     * but the buttons and close icon still dismiss it.
     */
    public void disableCancel() {
        setNotCancelable();
    }

    public void prepareLayout() {
        setNotCancelable();
    }

    public void prepareWindow() {
        setNotCancelable();
    }

    public void setupLayout() {
        setNotCancelable();
    }

    public void setupWindow() {
        setNotCancelable();
    }

    public void setup() {
        setNotCancelable();
    }

    public void build() {
        setNotCancelable();
    }

    public void setNotCanceledOnTouchOutside() {
        ((AlertDialog) this.dialog).setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the AlertDialog built in the constructor. Listener and visibility calls act directly
     * on the views or dialog, so they take effect whether made before or after this.
     */
    public void show() {
        ((AlertDialog) this.dialog).show();
    }

    /**
     * Alias of show.
     */
    public void display() {
        show();
    }
}
