/*
 * Shows the menu screen with the user's name, the current instance name and a set of clickable
 * entries. onCreate inflates the layout, checks every view it needs and stores the ones it uses in
 * fields of a ShapeAppearanceHolder. It applies edge-to-edge window handling to the root and gives
 * each entry a MenuClickListener with its own index. onResume calls AppUtils.restartIfNeeded
 * before filling the name texts from SettingsManager. A tap routed to outsideClick closes the
 * screen with an exit animation, while insideClick leaves it open.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;

import session.OrderSession;

import app.clicks.MenuClickListener;

import api.AppUtils;
import api.SettingsManager;

import app.home.databinding.ShapeAppearanceHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.core.OptigoCustomerApp;

public final class MenuActivity extends BaseActivity {

    public final String tag = "MenuActivity";

    /**
     * The user and instance data are read from static SettingsManager fields; this instance
     * reference only precedes those reads.
     */
    public final SettingsManager accountRepository = SettingsManager.INSTANCE;

    /**
     * Taken from a static field of OptigoCustomerApp; the AppUtils methods used below are
     * themselves called statically.
     */
    public final AppUtils windowHelper = OptigoCustomerApp.appUtils;

    public ShapeAppearanceHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558439, null, false);
        // Checked for existence only, like every other requireView call whose result is not
        // stored.
        requireView(view, 2131361978);
        LinearLayout cornerTopLeft = (LinearLayout) requireView(view, 2131361979);
        requireView(view, 2131361980);
        ImageView edgeTopSize = (ImageView) requireView(view, 2131362008);
        requireView(view, 2131362126);
        LinearLayout cornerTopRight = (LinearLayout) requireView(view, 2131362127);
        requireView(view, 2131362128);
        requireView(view, 2131362129);
        requireView(view, 2131362191);
        LinearLayout cornerBottomRight = (LinearLayout) requireView(view, 2131362192);
        requireView(view, 2131362193);
        requireView(view, 2131362223);
        requireView(view, 2131362344);
        LinearLayout cornerBottomLeft = (LinearLayout) requireView(view, 2131362345);
        requireView(view, 2131362346);
        TextView edgeRightSize = (TextView) requireView(view, 2131362355);
        requireView(view, 2131362391);
        LinearLayout edgeTop = (LinearLayout) requireView(view, 2131362392);
        requireView(view, 2131362393);
        TextView edgeBottomSize = (TextView) requireView(view, 2131362394);
        // The root must be a ConstraintLayout or this cast throws.
        ConstraintLayout root = (ConstraintLayout) view;
        requireView(view, 2131362516);
        LinearLayout edgeRight = (LinearLayout) requireView(view, 2131362517);
        requireView(view, 2131362519);
        LinearLayout edgeBottom = (LinearLayout) requireView(view, 2131362534);
        requireView(view, 2131362582);
        LinearLayout edgeLeft = (LinearLayout) requireView(view, 2131362583);
        requireView(view, 2131362584);
        // The holder's fields are used as plain slots whatever their names: edgeTopSize holds an
        // ImageView, edgeRightSize and edgeBottomSize hold TextViews, and edgeLeftSize holds the
        // root layout.
        ShapeAppearanceHolder inflate = new ShapeAppearanceHolder(0);
        inflate.cornerTopLeft = cornerTopLeft;
        inflate.edgeTopSize = edgeTopSize;
        inflate.cornerTopRight = cornerTopRight;
        inflate.cornerBottomRight = cornerBottomRight;
        inflate.cornerBottomLeft = cornerBottomLeft;
        inflate.edgeRightSize = edgeRightSize;
        inflate.edgeTop = edgeTop;
        inflate.edgeBottomSize = edgeBottomSize;
        inflate.edgeLeftSize = root;
        inflate.edgeRight = edgeRight;
        inflate.edgeBottom = edgeBottom;
        inflate.edgeLeft = edgeLeft;
        binding = inflate;
        setContentView(root);

        Window window = getWindow();
        // Throws at once if the activity has no window, before edge-to-edge is applied.
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        ShapeAppearanceHolder binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the root back from the edgeLeftSize slot, where it was stored above.
        ConstraintLayout rootView = (ConstraintLayout) binding2.edgeLeftSize;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        windowHelper.getClass();
        // Receives both the window and the root view that fills it.
        AppUtils.applyEdgeToEdge(window, rootView);

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 17));

        ShapeAppearanceHolder binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding4.edgeTopSize).setOnClickListener(new MenuClickListener(this, 0));

        ShapeAppearanceHolder binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding5.edgeTop).setOnClickListener(new MenuClickListener(this, 1));

        ShapeAppearanceHolder binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding6.cornerTopRight).setOnClickListener(new MenuClickListener(this, 2));

        ShapeAppearanceHolder binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding7.edgeLeft).setOnClickListener(new MenuClickListener(this, 3));

        ShapeAppearanceHolder binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding8.cornerBottomLeft).setOnClickListener(new MenuClickListener(this, 4));

        ShapeAppearanceHolder binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding9.cornerTopLeft).setOnClickListener(new MenuClickListener(this, 5));

        ShapeAppearanceHolder binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding10.edgeBottom).setOnClickListener(new MenuClickListener(this, 6));

        ShapeAppearanceHolder binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding11.edgeRight).setOnClickListener(new MenuClickListener(this, 7));

        ShapeAppearanceHolder binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) binding12.cornerBottomRight).setOnClickListener(new MenuClickListener(this, 8));
    }

    @Override
    public final void onResume() {
        super.onResume();

        windowHelper.getClass();
        // Called before any user data is read, on every resume.
        AppUtils.restartIfNeeded(this);

        // Set user info
        ShapeAppearanceHolder binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountRepository.getClass();
        OrderSession userInfo = SettingsManager.userInfo;
        ((TextView) binding2.edgeBottomSize).setText(userInfo != null ? (String) userInfo.primary : null);
        String instanceId = SettingsManager.currentInstance.name;
        // currentInstance must be non-null. A null or blank name leaves edgeRightSize showing
        // whatever text it already had.
        if (instanceId != null && !StringsKt.isBlank(instanceId)) {
            ShapeAppearanceHolder binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String instanceName = SettingsManager.currentInstance.name;
            ((TextView) binding3.edgeRightSize).setText(instanceName);
        }
    }

    /**
     * Does nothing past the null checks, so a tap routed here leaves the menu open, unlike
     * outsideClick.
     */
    public final void insideClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
    }

    public final void outsideClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        // The call that follows must come directly after finish so the given enter and exit
        // animations apply to this closing transition.
        finish();
        overridePendingTransition(R.anim.long_delay, R.anim.fade_out_down);
    }

    // Fails fast when the inflated layout lacks a view this screen needs
    private static View requireView(View root, int id) {
        // Searches the descendants of root for the id; if it is absent, the exception names its
        // resource so the layout problem is clear.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
