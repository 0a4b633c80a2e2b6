/*
 * Shows up to four instance names read from a string-array resource, lets the user pick one,
 * stores it in memory and in preferences, and loads its config; the same class also acts as a
 * factory that assembles a MenuCoordinator from providers. For the picker, build it with a
 * BaseActivity, call bindInstanceClicks with a listener, then call show. A tap goes through
 * InstanceClickHandler to saveInstance, which writes AppState.instanceKey and the "INSTANCE"
 * preference before calling the listener. show and saveInstance share AppState.instanceKey as the
 * current choice. get works only on an object built with the provider constructor.
 */
package app.dialogs;

import api.AppState;
import api.SessionStore;

import session.OrderSession;

import dispatch.IndexedOperation;
import dispatch.IndexedTask;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import menu.ContextMenuDialog;
import menu.MenuCoordinator;

import provider.ValueProvider;

import results.ResultHandler;

import singleton.SingletonFactory;

import timing.CountdownTimer;
import timing.PasswordValidationResult;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.delegates.MultiHandler;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import java.util.concurrent.Executor;

// The fields hold different kinds of objects depending on the constructor used.
public final class InstanceDialog implements Factory {
    public final Object state;
    public final Object instanceView1;
    public final Object instanceView2;
    public final Object instanceView3;
    public final Object instanceView4;
    public final Object dialog;
    public final Object activity;

    /**
     * Provider form used by get: state must be a Context, and the six providers must yield, in
     * order, a SingletonFactory, CountdownTimer, ContextMenuDialog, Executor, ResultHandler and
     * PasswordValidationResult, or the casts in get throw ClassCastException.
     */
    public InstanceDialog(Context state, ValueProvider instanceView1, ValueProvider instanceView2, ValueProvider instanceView3, ValueProvider instanceView4, ValueProvider dialog, ValueProvider activity) {
        this.state = state;
        this.instanceView1 = instanceView1;
        this.instanceView2 = instanceView2;
        this.instanceView3 = instanceView3;
        this.instanceView4 = instanceView4;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Picker form: state is AppState.INSTANCE, the four instanceView fields are TextViews from the
     * inflated layout, dialog is the AlertDialog and activity is the BaseActivity; show,
     * saveInstance and bindInstanceClicks all cast the fields to these types.
     */
    public InstanceDialog(BaseActivity activity) {
        this.state = AppState.INSTANCE;
        this.activity = activity;
        View view = LayoutInflater.from((Context)activity).inflate(2131558481, null);
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity);
        builder.setView(view);
        View viewById = view.findViewById(2131362195);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.instanceView1 = (TextView)viewById;
        View viewById2 = view.findViewById(2131362196);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.instanceView2 = (TextView)viewById2;
        View viewById3 = view.findViewById(2131362197);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.instanceView3 = (TextView)viewById3;
        View viewById4 = view.findViewById(2131362198);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.instanceView4 = (TextView)viewById4;
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.dialog = create;
        ((Dialog)((AlertDialog) this.dialog)).setCancelable(false);
        ((Dialog)((AlertDialog) this.dialog)).setCanceledOnTouchOutside(true);
        Window window = ((Dialog)((AlertDialog) this.dialog)).getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * View form: the fields just hold the given widgets, so calling show, saveInstance,
     * bindInstanceClicks or get on such an object throws ClassCastException.
     */
    public InstanceDialog(ConstraintLayout layout, ImageView icon, EditText firstInput, FrameLayout firstFrame,
            LottieAnimationView animation, EditText secondInput, FrameLayout secondFrame, Button button) {
        this.state = icon;
        this.instanceView1 = firstInput;
        this.instanceView2 = firstFrame;
        this.instanceView3 = animation;
        this.instanceView4 = secondInput;
        this.dialog = secondFrame;
        this.activity = button;
    }

    /**
     * Stores the chosen instance in AppState.instanceKey and under the "INSTANCE" preference key,
     * loads its config, then tells the listener. A null state throws before anything is written.
     */
    public void saveInstance(String state, InstanceSelectedListener listener) {
        Intrinsics.checkNotNullParameter("Setting instance to " + state, "message");
        ((AppState)this.state).getClass();
        // The activity serves as the Context for SessionStore, so this needs the picker
        // constructor; a null activity also throws in the next check, before any write.
        BaseActivity activity = (BaseActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(state, "instance");
        Intrinsics.checkNotNullParameter("Saving current instance " + state, "message");
        // The in-memory key is set before the preference write, so if the editor turns out to be
        // null below, the exception leaves AppState.instanceKey changed while the stored value is
        // not.
        AppState.instanceKey = state;
        AppState.settingsStore.getClass();
        if (SessionStore.prefs == null || SessionStore.editor == null) {
            // SessionStore is initialised lazily on first use, when either its prefs or its editor
            // is still null.
            SessionStore.init((Context)activity);
        }
        SharedPreferences.Editor editor = SessionStore.editor;
        if (editor != null) {
            editor.putString("INSTANCE", state);
            SharedPreferences.Editor editor2 = SessionStore.editor;
            if (editor2 != null) {
                // apply queues the write in the background and commit then writes synchronously,
                // so the key is on disk before loadInstanceConfig runs.
                editor2.apply();
                SharedPreferences.Editor editor3 = SessionStore.editor;
                if (editor3 != null) {
                    editor3.commit();
                    Intrinsics.checkNotNullParameter("Instance " + state + " saved", "message");
                    // The config is loaded before the listener is told, so the listener can rely
                    // on the new instance's config being loaded already.
                    SessionStore.loadInstanceConfig((Context)activity, state);
                    listener.onInstanceSelected(state);
                    return;
                }
                // Each of the three nested checks rereads SessionStore.editor; any null ends in an
                // UninitializedPropertyAccessException naming "editor", and the listener is not
                // called.
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editor");
        throw null;
    }

    /**
     * Indices 0 to 3 tie each handler to instanceView1 to instanceView4; calling this again
     * replaces the earlier listeners on all four views.
     */
    public void bindInstanceClicks(InstanceSelectedListener listener) {
        InstanceClickHandler clickHandler1 = new InstanceClickHandler(this, listener, 0);
        ((TextView) this.instanceView1).setOnClickListener(clickHandler1);
        InstanceClickHandler clickHandler2 = new InstanceClickHandler(this, listener, 1);
        ((TextView) this.instanceView2).setOnClickListener(clickHandler2);
        InstanceClickHandler clickHandler3 = new InstanceClickHandler(this, listener, 2);
        ((TextView) this.instanceView3).setOnClickListener(clickHandler3);
        InstanceClickHandler clickHandler4 = new InstanceClickHandler(this, listener, 3);
        ((TextView) this.instanceView4).setOnClickListener(clickHandler4);
    }

    /**
     * The current instance comes from AppState.instanceKey, falling back to the stored key. A missing
     * key becomes "", so the equals calls below never see null, and the result is cached in
     * AppState.instanceKey.
     */
    public void show(BaseActivity activity) {
        ((AppState)this.state).getClass();
        String currentInstance = AppState.instanceKey;
        if (currentInstance == null) {
            AppState.settingsStore.getClass();
            String instanceKey = SessionStore.getInstanceKey((Context)activity);
            if (instanceKey == null) {
                instanceKey = "";
            }
            AppState.instanceKey = instanceKey;
            currentInstance = instanceKey;
        }
        // Worked case: with two entries, views 1 and 2 get those labels and views 3 and 4 are set
        // GONE (8); with no entries, cancel is called on the dialog and views 2 to 4 are hidden.
        String[] stringArray = ((Context)activity).getResources().getStringArray(2130903040);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        int length = stringArray.length;
        Dialog dialog = (Dialog)((AlertDialog) this.dialog);
        if (length >= 1) {
            String label = stringArray[0];
            TextView instanceView1 = (TextView) this.instanceView1;
            instanceView1.setText((CharSequence)label);
            if (currentInstance.equals(instanceView1.getText())) {
                // Style 1 is Typeface.BOLD; it marks the label whose text equals the current
                // instance, and show sets no other style.
                instanceView1.setTypeface(null, 1);
            }
        } else {
            dialog.cancel();
        }
        TextView instanceView2 = (TextView) this.instanceView2;
        if (length >= 2) {
            instanceView2.setText((CharSequence)stringArray[1]);
            if (currentInstance.equals(instanceView2.getText())) {
                instanceView2.setTypeface(null, 1);
            }
        } else {
            instanceView2.setVisibility(8);
        }
        TextView instanceView3 = (TextView) this.instanceView3;
        if (length >= 3) {
            instanceView3.setText((CharSequence)stringArray[2]);
            if (currentInstance.equals(instanceView3.getText())) {
                instanceView3.setTypeface(null, 1);
            }
        } else {
            instanceView3.setVisibility(8);
        }
        TextView instanceView4 = (TextView) this.instanceView4;
        if (length >= 4) {
            instanceView4.setText((CharSequence)stringArray[3]);
            if (currentInstance.equals(instanceView4.getText())) {
                instanceView4.setTypeface(null, 1);
            }
        } else {
            instanceView4.setVisibility(8);
        }
        dialog.show();
    }

    // Builds a MenuCoordinator from the values of the held providers.
    @Override
    public Object get() {
        // Needs the provider constructor; state must be a Context.
        Context targetContext = (Context) this.state;
        // Each call asks every provider for a value, so each get builds a new MenuCoordinator from
        // whatever the providers return at that moment.
        SingletonFactory singletonFactory = ((SingletonFactory) ((ValueProvider) this.instanceView1).get());
        CountdownTimer countdownTimer = ((CountdownTimer) ((ValueProvider) this.instanceView2).get());
        ContextMenuDialog contextMenuDialog = ((ContextMenuDialog) ((ValueProvider) this.instanceView3).get());
        Executor uiExecutor = (Executor)((ValueProvider) this.instanceView4).get();
        ResultHandler resultHandler = ((ResultHandler)((ValueProvider) this.dialog).get());
        // IndexedTask and IndexedOperation come from no provider; fresh ones are built here with
        // the argument 20 on every call.
        IndexedTask task = new IndexedTask(20);
        IndexedOperation operation = new IndexedOperation(20);
        PasswordValidationResult passwordValidationResult = ((PasswordValidationResult) ((ValueProvider) this.activity).get());
        // Arguments follow the MenuCoordinator constructor's parameter order, with the two fresh
        // objects placed between ResultHandler and PasswordValidationResult.
        return new MenuCoordinator(targetContext, singletonFactory, countdownTimer, contextMenuDialog, uiExecutor, resultHandler, task, operation, passwordValidationResult);
    }
}
