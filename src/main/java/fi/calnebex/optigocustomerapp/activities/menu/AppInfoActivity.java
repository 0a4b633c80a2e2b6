/*
 * Shows an info screen with a fixed text in the first binding slot, a back arrow and two tappable
 * frames, after checking that every expected view exists in the inflated layout. The back arrow
 * and both frames get AppInfoClickListener instances told apart by an integer code, and back
 * presses go to a CallbackRegistry. versionNumberClicked counts taps in tapCount and opens an
 * InstanceDialog on the third tap; other taps post a TaskRunnable to the main thread one second
 * later.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.TaskRunnable;

import api.SettingsManager;

import app.dialogs.InstanceDialog;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import bindings.AdditionalInfoBinding;

import app.clicks.AppInfoClickListener;
import app.delegates.MultiHandler;

public final class AppInfoActivity extends BaseActivity {
    public final String TAG = AppInfoActivity.class.getSimpleName();
    public AdditionalInfoBinding binding;

    public final SettingsManager settings = SettingsManager.INSTANCE;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Counts taps on the version text; set back to 0 once it reaches 3.
     */
    public int tapCount = DEFAULT_VALUE;

    // Lifecycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // missingId always holds the id being looked up, so a break lets the exception below name
        // the absent view.
        int missingId = 2131361925;
        missingView:
        {
            // Views checked here but not passed to the binding only have to exist.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361925) == null) break missingView;
            missingId = 2131361926;
            TextView versionText = (TextView) ViewBindings.findChildViewById(view, 2131361926);
            if (versionText == null) break missingView;
            missingId = 2131361927;
            if ((TextView) ViewBindings.findChildViewById(view, 2131361927) == null) break missingView;
            missingId = 2131361941;
            ImageView backArrow = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
            if (backArrow == null) break missingView;
            missingId = 2131362191;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362191) == null) break missingView;
            missingId = 2131362333;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362333) == null) break missingView;
            missingId = 2131362389;
            FrameLayout policyFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362389);
            if (policyFrame == null) break missingView;
            missingId = 2131362390;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362390) == null) break missingView;
            missingId = 2131362566;
            FrameLayout supportFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362566);
            if (supportFrame == null) break missingView;
            missingId = 2131362567;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362567) == null) break missingView;

            ConstraintLayout root = (ConstraintLayout) view;
            // Slot order gives firstView the version text, secondView the back arrow, thirdView
            // the first frame and fourthView the second frame; the casts below rely on that order.
            binding = new AdditionalInfoBinding(root, versionText, backArrow, policyFrame, supportFrame);
            setContentView(root);

            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 9));

            ((ImageView) binding.secondView).setOnClickListener(new AppInfoClickListener(this, 0));
            ((FrameLayout) binding.fourthView).setOnClickListener(new AppInfoClickListener(this, 2));
            ((FrameLayout) binding.thirdView).setOnClickListener(new AppInfoClickListener(this, 1));

            ((TextView) binding.firstView).setText("10.12.1");
            return;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @SuppressWarnings("unused")
    public final void versionNumberClicked(View view) {
        tapCount++;
        // Example: the first two taps each post a delayed task; the third resets the count and
        // shows the dialog without posting one.
        if (tapCount == 3) {
            tapCount = DEFAULT_VALUE;

            final InstanceDialog instanceDialog = new InstanceDialog(this);
            instanceDialog.bindInstanceClicks(new MultiHandler(4, this));
            instanceDialog.show(this);
        } else {
            // The delay is 1000 ms on the main Looper, so the task runs on the UI thread, the same
            // thread that changes tapCount here.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(5, this), 1000);
        }
    }
}
