/*
 * Runs the start screen's registration chain as three boolean callbacks, picked by kind, each
 * starting the next step through SettingsManager. The entry instance (any kind other than 0 or 1)
 * either opens the terms of service screen or calls checkRegistration, whose answer goes to kind
 * 1. Kind 1 either proceeds or calls register, whose answer goes to kind 0. Kind 0 is the last
 * step, so a false answer there shows a dialog that cannot be cancelled instead of trying again.
 * Every successful branch initializes SettingsManager before opening the home screen.
 */
package app.home.listeners;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.adapter.ObjectAdapter;
import api.SettingsManager;
import app.injection.MessageDialog;

import fi.calnebex.optigocustomerapp.activities.main.StartActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.TermsOfServiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartupFlowHandler extends Lambda implements Function1 {

    public final int kind;
    public final StartActivity activity;

    public StartupFlowHandler(StartActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object r) {
        switch (this.kind) {
            case 0: {
                boolean b = ((Boolean) r).booleanValue();
                StartActivity activity = this.activity;
                if (b) {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    // getClass throws NullPointerException when messagingHelper is null, before
                    // any SettingsManager call is made.
                    activity.messagingHelper.getClass();
                    SettingsManager.initialize(activity);
                    activity.openHomeActivity();
                } else {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    // The dialog has only a confirm button and cannot be cancelled, so the user
                    // must press confirm, which runs ObjectAdapter kind 1 on this activity.
                    MessageDialog registrationErrorDialog = new MessageDialog(activity);
                    String string = activity.getString(2131886492);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((TextView) registrationErrorDialog.titleView).setText(string);
                    String string2 = activity.getString(2131886491);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    registrationErrorDialog.setMessage(string2);
                    String string3 = activity.getString(2131886206);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ((Button) registrationErrorDialog.confirmButton).setText(string3);
                    registrationErrorDialog.hideSecondaryButton();
                    registrationErrorDialog.disableCancel();
                    registrationErrorDialog.setOnConfirm(new ObjectAdapter(1, activity));
                    // Showing a dialog on an activity that is finishing can fail because its
                    // window is going away, so the dialog is skipped then.
                    if (!activity.isFinishing()) {
                        registrationErrorDialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean b = ((Boolean) r).booleanValue();
                StartActivity activity = this.activity;
                if (b) {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    activity.messagingHelper.getClass();
                    SettingsManager.initialize(activity);
                    activity.openHomeActivity();
                } else {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    // A false answer from checkRegistration triggers register, whose answer
                    // returns to kind 0 rather than to this kind, so the chain cannot loop.
                    StartupFlowHandler next = new StartupFlowHandler(activity, 0);
                    activity.messagingHelper.getClass();
                    SettingsManager.register(activity, next);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean b = ((Boolean) r).booleanValue();
                StartActivity activity = this.activity;
                if (b) {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    // A true flag moves on to checkRegistration, answered through kind 1.
                    StartupFlowHandler next = new StartupFlowHandler(activity, 1);
                    activity.messagingHelper.getClass();
                    SettingsManager.checkRegistration(activity, next);
                } else {
                    Intrinsics.checkNotNullExpressionValue(activity.TAG, "access$getTAG$p(...)");
                    // A false flag sends the user to the terms of service screen, and the chain
                    // does not continue from here.
                    activity.startActivity(new Intent(activity, TermsOfServiceActivity.class));
                    activity.overridePendingTransition(2130772012, 2130772015);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
