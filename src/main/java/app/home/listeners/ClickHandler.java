/*
 * Routes a view click to one of six actions, selected by the integer kind fixed at construction.
 * The target object is cast to a type that depends on kind. Kinds 0 and 1 close an activity with a
 * custom transition. Kind 2 checks a profile form and then either shows an error dialog or sends
 * the update. Kind 3 clears a search field, kind 4 toggles a clearable field, and any other kind
 * switches a password field between masked and plain text. Kind and target must agree, because a
 * mismatched pair fails with ClassCastException only when the view is clicked.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.adapter.TaskDispatcher;
import api.SettingsManager;
import app.injection.MessageDialog;
import fields.ClearableField;
import fields.PasswordField;
import fields.SearchField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.onboarding.listeners.ProfileUpdateListener;
import session.OrderSession;
import fi.calnebex.optigocustomerapp.activities.main.VehicleTypeActivity;
import fi.calnebex.optigocustomerapp.activities.menu.CampaignDetailsActivity;
import fi.calnebex.optigocustomerapp.activities.onboarding.UserInfoActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 4 have their own cases, and every other value,
     * negative ones included, reaches the password toggle.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast that kind's
     * branch performs.
     */
    public final Object target;

    /**
     * Nothing is checked here. A wrong kind or target shows up only when the click arrives.
     */
    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        Object obj = this.target;
        switch(this.kind) {
            case 0:
                int i = VehicleTypeActivity.DEFAULT_POSITION;
                VehicleTypeActivity vehicleTypeActivity = (VehicleTypeActivity) obj;
                // Throws if the target is null, before the activity is touched.
                Intrinsics.checkNotNullParameter(vehicleTypeActivity, "this$0");
                vehicleTypeActivity.finish();
                // Called right after finish so the two animation resources replace the default
                // exit animation. Case 1 uses the same pair.
                vehicleTypeActivity.overridePendingTransition(2130772011, 2130772016);
                break;
            case 1:
                CampaignDetailsActivity campaignDetailsActivity = (CampaignDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(campaignDetailsActivity, "this$0");
                campaignDetailsActivity.finish();
                campaignDetailsActivity.overridePendingTransition(2130772011, 2130772016);
                break;
            case 2:
                int i3 = UserInfoActivity.INITIAL_VALUE;
                UserInfoActivity userInfoActivity = (UserInfoActivity) obj;
                Intrinsics.checkNotNullParameter(userInfoActivity, "this$0");
                String TAG = userInfoActivity.TAG;
                Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                MessageDialog userInfoBinding = userInfoActivity.binding;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it only ends the branch. The same guard comes before every later read of
                // binding.
                if(userInfoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the first input is checked, and it is trimmed first. "   " trims to length
                // 0 and opens the dialog, while " A " passes. The second input may be empty.
                if(StringsKt.trim(((EditText) userInfoBinding.textView).getText().toString()).toString().length() == 0) {
                    // The dialog is filled in a fixed order: title, message, button text, then
                    // prepareButtons and prepareLayout. The confirm action is TaskDispatcher kind
                    // 11 bound to this activity.
                    MessageDialog messageDialog = new MessageDialog(userInfoActivity);
                    String string = userInfoActivity.getString(2131886273);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((TextView) messageDialog.textView).setText(string);
                    String string2 = userInfoActivity.getString(2131886485);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    messageDialog.setMessage(string2);
                    String string3 = userInfoActivity.getString(2131886499);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ((Button) messageDialog.actionView).setText(string3);
                    messageDialog.prepareButtons();
                    messageDialog.prepareLayout();
                    messageDialog.setOnConfirmListener(new TaskDispatcher(11, userInfoActivity));
                    // Skips showing the dialog on an activity that is already closing, since a
                    // dialog cannot attach to a window that is going away.
                    if(!userInfoActivity.isFinishing()) {
                        messageDialog.show();
                    }
                }else {
                    MessageDialog userInfoBinding2 = userInfoActivity.binding;
                    if(userInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) userInfoBinding2.submitView).setEnabled(false);
                    MessageDialog userInfoBinding3 = userInfoActivity.binding;
                    if(userInfoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) userInfoBinding3.submitView).setText("");
                    MessageDialog userInfoBinding4 = userInfoActivity.binding;
                    if(userInfoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LottieAnimationView) userInfoBinding4.actionView).setVisibility(0);
                    MessageDialog userInfoBinding5 = userInfoActivity.binding;
                    if(userInfoBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both inputs are trimmed again at send time. These trimmed values, not the
                    // raw text, are what get sent.
                    String string4 = StringsKt.trim(((EditText) userInfoBinding5.textView).getText().toString()).toString();
                    MessageDialog userInfoBinding6 = userInfoActivity.binding;
                    if(userInfoBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string5 = StringsKt.trim(((EditText) userInfoBinding6.secondaryView).getText().toString()).toString();
                    SettingsManager settingsManager = userInfoActivity.settingsManager;
                    settingsManager.getClass();
                    // The third value comes from the shared static userInfo. It stays null when no
                    // user info is loaded and is passed on unchanged.
                    OrderSession orderSession = SettingsManager.userInfo;
                    if(orderSession != null) {
                        str = (String) orderSession.tertiary;
                    }
                    String str2 = str;
                    ProfileUpdateListener profileUpdateListener = new ProfileUpdateListener(userInfoActivity, 1);
                    settingsManager.getClass();
                    SettingsManager.updateUserInfo(userInfoActivity, string4, string5, str2, profileUpdateListener);
                }
                break;
            case 3:
                SearchField searchField = (SearchField) obj;
                // With no edit text attached, nothing is cleared and no listener is notified.
                EditText editText = searchField.editText;
                if(editText != null) {
                    Editable text = editText.getText();
                    if(text != null) {
                        // clear empties the existing Editable in place rather than setting new
                        // text.
                        text.clear();
                    }
                    // Notification follows whenever the edit text exists, even if its text was
                    // null and nothing was cleared.
                    searchField.notifyCleared();
                }
                break;
            case 4:
                ((ClearableField) obj).toggle();
                break;
            default:
                PasswordField passwordField = (PasswordField) obj;
                TextView textView = passwordField.editText;
                if(textView != null) {
                    // The caret position is saved first because swapping the transformation method
                    // moves the cursor.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.editText;
                    // A PasswordTransformationMethod means the text is masked, so null reveals it.
                    // Any other method, including none, switches to masking.
                    if(textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.editText.setTransformationMethod(null);
                    }else {
                        passwordField.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no selection, so only a real position is
                    // restored. For example, a caret at 5 in "secret1" stays at 5 after the
                    // toggle.
                    if(selectionEnd >= 0) {
                        passwordField.editText.setSelection(selectionEnd);
                    }
                    passwordField.notifyToggled();
                }
                break;
        }
    }
}
