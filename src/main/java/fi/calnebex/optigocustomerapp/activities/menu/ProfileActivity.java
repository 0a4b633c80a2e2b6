/*
 * Fills a profile screen from shared settings and session state. onCreate inflates the layout and
 * checks that every expected child view exists, aborting with the missing view's resource name. It
 * then stores nine of those views in a binding, registers a back-press callback and attaches click
 * listeners to seven of them. onResume runs after onCreate and again on each return to the
 * foreground, so it re-reads the settings every time. It refreshes three info texts, a language
 * label, the selected car type with its icon, and a requirement icon with a "+ n" count of further
 * requirements.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;

import session.OrderSession;

import app.clicks.ClickListener;

import api.SettingsManager;
import api.SessionStore;

import app.home.databinding.CampaignActivationBinding;

import model.CarType;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;
import fi.calnebex.optigocustomerapp.models.Requirement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ProfileActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * TAG is only ever the subject of not-null checks in this class and is never logged here.
     */
    public final String TAG = "ProfileActivity";
    /**
     * Holds the singleton, though the code below reaches SessionStore only through its static
     * getVehicleType.
     */
    public final SessionStore sessionStore = SessionStore.INSTANCE;
    /**
     * Null until onCreate assigns it. Every read below checks it and throws
     * UninitializedPropertyAccessException naming "binding", so onResume depends on onCreate
     * having finished.
     */
    public CampaignActivationBinding binding;
    /**
     * Holds the singleton, though the code below reads SettingsManager only through static members
     * such as userInfo, sessionSettings and currentInstance.
     */
    public final SettingsManager settingsManager = SettingsManager.INSTANCE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // TAG is final and set from a literal, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(this.TAG, "TAG");
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView below attaches its root.
        View view = getLayoutInflater().inflate(2131558446, null, false);
        // The first view that cannot be found aborts with its resource name.
        int missingId;
        // Each lookup writes its id into missingId before searching, so a break leaves the id of
        // the view that failed. Reaching the end of the block returns before the throw that
        // follows it.
        views: {
            missingId = 2131361941;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
            if (backButton == null) break views;
            missingId = 2131361986;
            // Views that are only tested for presence, like this one, are not kept in the binding,
            // but the layout must still contain them or creation fails.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131361986) == null) break views;
            missingId = 2131361987;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361987) == null) break views;
            missingId = 2131362021;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131362021) == null) break views;
            missingId = 2131362045;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362045) == null) break views;
            missingId = 2131362046;
            LinearLayout requirementsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362046);
            if (requirementsLayout == null) break views;
            missingId = 2131362047;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362047) == null) break views;
            missingId = 2131362109;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362109) == null) break views;
            missingId = 2131362110;
            TextView secondInfoText = (TextView) ViewBindings.findChildViewById(view, 2131362110);
            if (secondInfoText == null) break views;
            missingId = 2131362122;
            TextView requirementCountText = (TextView) ViewBindings.findChildViewById(view, 2131362122);
            if (requirementCountText == null) break views;
            missingId = 2131362209;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362209) == null) break views;
            missingId = 2131362210;
            TextView languageText = (TextView) ViewBindings.findChildViewById(view, 2131362210);
            if (languageText == null) break views;
            missingId = 2131362292;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362292) == null) break views;
            missingId = 2131362293;
            TextView firstInfoText = (TextView) ViewBindings.findChildViewById(view, 2131362293);
            if (firstInfoText == null) break views;
            missingId = 2131362333;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362333) == null) break views;
            missingId = 2131362351;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362351) == null) break views;
            missingId = 2131362356;
            TextView thirdInfoText = (TextView) ViewBindings.findChildViewById(view, 2131362356);
            if (thirdInfoText == null) break views;
            missingId = 2131362391;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362391) == null) break views;
            missingId = 2131362403;
            ImageView requirementIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362403);
            if (requirementIcon == null) break views;
            missingId = 2131362591;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362591) == null) break views;
            missingId = 2131362593;
            TextView carTypeText = (TextView) ViewBindings.findChildViewById(view, 2131362593);
            if (carTypeText == null) break views;

            // Assumes the layout's top-level view is a ConstraintLayout; any other root type makes
            // this cast throw ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // Only the nine views that later code reads or attaches listeners to are copied into
            // the binding.
            CampaignActivationBinding inflate = new CampaignActivationBinding();
            inflate.backButton = backButton;
            inflate.requirementsLayout = requirementsLayout;
            inflate.secondInfoText = secondInfoText;
            inflate.requirementCountText = requirementCountText;
            inflate.languageText = languageText;
            inflate.firstInfoText = firstInfoText;
            inflate.thirdInfoText = thirdInfoText;
            inflate.requirementIcon = requirementIcon;
            inflate.carTypeText = carTypeText;
            this.binding = inflate;
            setContentView(root);
            // Registered with this activity as lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 20));
            CampaignActivationBinding campaignActivationBinding = this.binding;
            if (campaignActivationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) campaignActivationBinding.backButton).setOnClickListener(new ClickListener(this, 0));
            CampaignActivationBinding campaignActivationBinding2 = this.binding;
            if (campaignActivationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding2.firstInfoText).setOnClickListener(new ClickListener(this, 1));
            CampaignActivationBinding campaignActivationBinding3 = this.binding;
            if (campaignActivationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding3.secondInfoText).setOnClickListener(new ClickListener(this, 2));
            CampaignActivationBinding campaignActivationBinding4 = this.binding;
            if (campaignActivationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding4.languageText).setOnClickListener(new ClickListener(this, 3));
            CampaignActivationBinding campaignActivationBinding5 = this.binding;
            if (campaignActivationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding5.thirdInfoText).setOnClickListener(new ClickListener(this, 4));
            CampaignActivationBinding campaignActivationBinding6 = this.binding;
            if (campaignActivationBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding6.carTypeText).setOnClickListener(new ClickListener(this, 5));
            CampaignActivationBinding campaignActivationBinding7 = this.binding;
            if (campaignActivationBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) campaignActivationBinding7.requirementsLayout).setOnClickListener(new ClickListener(this, 6));
            return;
        }
        // The resource name is looked up only on this failure path, and the resulting
        // NullPointerException message names the first absent view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        // Everything below overwrites the views from current state, so returning from a screen
        // opened by a click shows updated values without any explicit refresh call.
        super.onResume();
        CampaignActivationBinding campaignActivationBinding = this.binding;
        if (campaignActivationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When userInfo is null, each of the three texts is given null, which a TextView shows as
        // empty.
        OrderSession userInfo = SettingsManager.userInfo;
        String value = userInfo != null ? (String) userInfo.primary : null;
        ((TextView) campaignActivationBinding.firstInfoText).setText(value);
        CampaignActivationBinding campaignActivationBinding2 = this.binding;
        if (campaignActivationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OrderSession userInfo2 = SettingsManager.userInfo;
        String secondValue = userInfo2 != null ? (String) userInfo2.secondary : null;
        ((TextView) campaignActivationBinding2.secondInfoText).setText(secondValue);
        CampaignActivationBinding campaignActivationBinding3 = this.binding;
        if (campaignActivationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        OrderSession userInfo3 = SettingsManager.userInfo;
        String thirdValue = userInfo3 != null ? (String) userInfo3.tertiary : null;
        ((TextView) campaignActivationBinding3.thirdInfoText).setText(thirdValue);
        // The language code is read from loadSettings each time it is used. If it is null,
        // languageText keeps whatever text it already had.
        if ((String) SettingsManager.loadSettings(this).tertiary != null) {
            String language = (String) SettingsManager.loadSettings(this).tertiary;
            // Only "fi" and "en" map to string resources. Any other code, for example "sv", is
            // shown exactly as stored.
            if (Intrinsics.areEqual(language, "fi")) {
                CampaignActivationBinding campaignActivationBinding4 = this.binding;
                if (campaignActivationBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) campaignActivationBinding4.languageText).setText(getString(2131886293));
            } else if (Intrinsics.areEqual(language, "en")) {
                CampaignActivationBinding campaignActivationBinding5 = this.binding;
                if (campaignActivationBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) campaignActivationBinding5.languageText).setText(getString(2131886272));
            } else {
                CampaignActivationBinding campaignActivationBinding6 = this.binding;
                if (campaignActivationBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) campaignActivationBinding6.languageText).setText((String) SettingsManager.loadSettings(this).tertiary);
            }
        }
        // The stored vehicle type id, or null when none has been saved.
        String selectedType = SessionStore.getVehicleType(this);
        CarType carType = null;
        if (selectedType != null) {
            // A null vehicleTypes list leaves carType null, which sends control into the fallback
            // below.
            ArrayList carTypes = SettingsManager.currentInstance.vehicleTypes;
            if (carTypes != null) {
                Iterator it = carTypes.iterator();
                while (it.hasNext()) {
                    CarType candidate = (CarType) it.next();
                    if (Intrinsics.areEqual(candidate.id, selectedType)) {
                        carType = candidate;
                        break;
                    }
                }
            }
        }
        String str2 = this.TAG;
        // Fall back to the "Any" car type when no stored type matches.
        if (selectedType == null || carType == null) {
            Intrinsics.checkNotNullExpressionValue(str2, "TAG");
            ArrayList carTypes2 = SettingsManager.currentInstance.vehicleTypes;
            // Reset so that a failed "Any" search leaves null rather than an earlier value.
            carType = null;
            if (carTypes2 != null) {
                Iterator it2 = carTypes2.iterator();
                while (it2.hasNext()) {
                    CarType candidate = (CarType) it2.next();
                    if (Intrinsics.areEqual(candidate.id, "Any")) {
                        carType = candidate;
                        break;
                    }
                }
            }
        }
        // Both a found type and a non-null id are needed to show a title and icon; otherwise the
        // else branch clears the view.
        if ((carType != null ? carType.id : null) != null) {
            CampaignActivationBinding campaignActivationBinding7 = this.binding;
            if (campaignActivationBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding7.carTypeText).setText(carType.title);
            String type2 = carType.id;
            Intrinsics.checkNotNull(type2);
            int icon;
            // A string switch compares ids with equals. "Minivan", "Any", "StationWagon" and
            // "Sedan" get their own drawables, and any other id gets the default drawable.
            switch (type2) {
                case "Minivan":
                    icon = 2131231001;
                    break;
                case "Any":
                    icon = 2131231000;
                    break;
                case "StationWagon":
                    icon = 2131231003;
                    break;
                case "Sedan":
                    icon = 2131231002;
                    break;
                default:
                    icon = 2131230927;
                    break;
            }
            CampaignActivationBinding campaignActivationBinding8 = this.binding;
            if (campaignActivationBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding8.carTypeText).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        } else {
            Intrinsics.checkNotNullExpressionValue(str2, "TAG");
            CampaignActivationBinding campaignActivationBinding8 = this.binding;
            if (campaignActivationBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding8.carTypeText).setText("");
            CampaignActivationBinding campaignActivationBinding9 = this.binding;
            if (campaignActivationBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding9.carTypeText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // sessionSettings is dereferenced without a null check, so it must be set before this
        // screen resumes.
        OrderSession sessionSettings = SettingsManager.sessionSettings;
        // primary holds the chosen requirements, and only its first entry decides which icon
        // appears.
        Collection requirements = (ArrayList) sessionSettings.primary;
        if (requirements != null && !requirements.isEmpty()) {
            ArrayList array = (ArrayList) sessionSettings.primary;
            Intrinsics.checkNotNull(array);
            String selectedRequirement = ((Requirement) array.get(0)).getType();
            // The first requirement must have a non-null type, or checkNotNull throws
            // NullPointerException.
            Intrinsics.checkNotNull(selectedRequirement);
            ArrayList list = SettingsManager.currentInstance.requirements;
            // Stays 0 when the catalog is null or empty, when nothing in it matches, or when the
            // matched type has no dedicated icon. Each of these cases leads to the generic icon
            // branch.
            int requirementIconRes = 0;
            if (list != null && !list.isEmpty()) {
                ArrayList available = SettingsManager.currentInstance.requirements;
                Intrinsics.checkNotNull(available);
                Requirement match = null;
                Iterator it3 = available.iterator();
                while (it3.hasNext()) {
                    Requirement candidate = (Requirement) it3.next();
                    // Matches on type rather than on object identity, so the first catalog entry
                    // with the same type wins.
                    if (Intrinsics.areEqual(candidate.getType(), selectedRequirement)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    String type = match.getType();
                    Intrinsics.checkNotNull(type);
                    // Only "Animal", "Accessible" and "Electric" have dedicated drawables; any
                    // other type falls through to 0.
                    switch (type) {
                        case "Animal":
                            requirementIconRes = 2131230971;
                            break;
                        case "Accessible":
                            requirementIconRes = 2131231007;
                            break;
                        case "Electric":
                            requirementIconRes = 2131230942;
                            break;
                        default:
                            requirementIconRes = 0;
                            break;
                    }
                }
            }
            if (requirementIconRes != 0) {
                CampaignActivationBinding campaignActivationBinding10 = this.binding;
                if (campaignActivationBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) campaignActivationBinding10.requirementIcon).setImageResource(requirementIconRes);
                CampaignActivationBinding campaignActivationBinding11 = this.binding;
                if (campaignActivationBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) campaignActivationBinding11.requirementIcon).setVisibility(0);
                OrderSession sessionSettings2 = SettingsManager.sessionSettings;
                ArrayList array2 = (ArrayList) sessionSettings2.primary;
                Intrinsics.checkNotNull(array2);
                // The count excludes the requirement shown by the icon. With three chosen, the
                // text reads "+ 2"; with one, it is cleared.
                if (array2.size() > 1) {
                    CampaignActivationBinding campaignActivationBinding12 = this.binding;
                    if (campaignActivationBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object[] args = new Object[1];
                    ArrayList array3 = (ArrayList) sessionSettings2.primary;
                    Intrinsics.checkNotNull(array3);
                    args[0] = array3.size() - 1;
                    // String.format here uses the default locale, so the digits follow the
                    // device's locale settings.
                    String format = String.format("+ %d", Arrays.copyOf(args, 1));
                    ((TextView) campaignActivationBinding12.requirementCountText).setText(format);
                } else {
                    CampaignActivationBinding campaignActivationBinding13 = this.binding;
                    if (campaignActivationBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) campaignActivationBinding13.requirementCountText).setText("");
                }
            } else {
                CampaignActivationBinding campaignActivationBinding10 = this.binding;
                if (campaignActivationBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) campaignActivationBinding10.requirementIcon).setImageResource(2131230946);
                CampaignActivationBinding campaignActivationBinding11 = this.binding;
                if (campaignActivationBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) campaignActivationBinding11.requirementIcon).setVisibility(0);
                // The count is shown with the generic icon too.
                ((TextView) campaignActivationBinding11.requirementCountText).setText(array.size() > 1 ? String.format("+ %d", array.size() - 1) : "");
            }
        } else {
            CampaignActivationBinding campaignActivationBinding14 = this.binding;
            if (campaignActivationBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) campaignActivationBinding14.requirementIcon).setVisibility(8);
            CampaignActivationBinding campaignActivationBinding15 = this.binding;
            if (campaignActivationBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) campaignActivationBinding15.requirementCountText).setText("");
        }
    }
}
