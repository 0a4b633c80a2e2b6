/*
 * Shows the campaign held in CampaignManager.selectedCampaign next to an input for a code, with a
 * confirm button, a close icon and a loading animation. onCreate checks that each expected view
 * exists, fills a CampaignActivationBinding field by field and attaches click, focus, text-change
 * and back-press handlers before calling showCampaign. showCampaign acts only when a campaign is
 * selected: it fills the price, title and name, makes the campaign layout visible, empties the
 * code input and disables the confirm button, so each call starts the input and button blank.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.TextChangeWatcher;
import app.home.listeners.FocusHighlightListener;

import api.CampaignManager;
import api.SettingsManager;

import app.home.databinding.CampaignActivationBinding;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import app.clicks.CampaignActivationClickListener;

import java.util.Locale;

public final class CampaignActivationActivity extends BaseActivity {
    public final String TAG = CampaignActivationActivity.class.getSimpleName();
    public CampaignActivationBinding binding;

    public final CampaignManager campaignStore = CampaignManager.INSTANCE;
    public final SettingsManager settings = SettingsManager.INSTANCE;

    public static final int DEFAULT_VALUE = 0;

    // Lifecycle
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // missingId is set before each lookup, so after a break the exception names the view that
        // was not found.
        int missingId = 2131361863;
        missingView:
        {
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131361863);
            if (confirmButton == null) break missingView;
            missingId = 2131361865;
            ConstraintLayout campaignLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361865);
            if (campaignLayout == null) break missingView;
            missingId = 2131361929;
            // Views checked without being kept only need to exist in the layout.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131361929) == null) break missingView;
            missingId = 2131361941;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
            if (closeIcon == null) break missingView;
            missingId = 2131361960;
            EditText codeInput = (EditText) ViewBindings.findChildViewById(view, 2131361960);
            if (codeInput == null) break missingView;
            missingId = 2131361961;
            FrameLayout codeInputFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131361961);
            if (codeInputFrame == null) break missingView;
            missingId = 2131361962;
            if ((TextView) ViewBindings.findChildViewById(view, 2131361962) == null) break missingView;
            missingId = 2131361963;
            TextView priceText = (TextView) ViewBindings.findChildViewById(view, 2131361963);
            if (priceText == null) break missingView;
            missingId = 2131361964;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131361964) == null) break missingView;
            missingId = 2131361971;
            if ((TextView) ViewBindings.findChildViewById(view, 2131361971) == null) break missingView;
            missingId = 2131361973;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361973);
            if (titleText == null) break missingView;
            missingId = 2131361975;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131361975);
            if (descriptionText == null) break missingView;
            missingId = 2131362078;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362078);
            if (animationView == null) break missingView;

            ConstraintLayout root = (ConstraintLayout) view;
            CampaignActivationBinding inflated = new CampaignActivationBinding();
            inflated.confirmButton = confirmButton;
            inflated.campaignLayout = campaignLayout;
            inflated.closeIcon = closeIcon;
            inflated.codeInput = codeInput;
            inflated.codeInputFrame = codeInputFrame;
            inflated.priceText = priceText;
            inflated.titleText = titleText;
            inflated.descriptionText = descriptionText;
            inflated.animationView = animationView;
            // Second names of the same views, read by the click listener, the focus listener and
            // the text watcher.
            inflated.activateButton = confirmButton;
            inflated.input = codeInput;
            inflated.frame = codeInputFrame;
            inflated.loadingAnimation = animationView;
            binding = inflated;
            setContentView(root);

            // Passing this as the owner ties the back-press callback to the activity's lifecycle.
            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 10));

            ((ImageView) binding.closeIcon).setOnClickListener(new CampaignActivationClickListener(this, 0));

            ((Button) binding.confirmButton).setOnClickListener(new CampaignActivationClickListener(this, 1));

            ((ConstraintLayout) binding.campaignLayout).setOnClickListener(new CampaignActivationClickListener(this, 2));

            ((EditText) binding.codeInput).setOnFocusChangeListener(new FocusHighlightListener(2, this));

            ((EditText) binding.codeInput).addTextChangedListener(new TextChangeWatcher(3, this));

            // Called after every listener is attached, so clearing the code input in showCampaign
            // already passes through the TextChangeWatcher, and the button is disabled after that.
            showCampaign();
            return;
        }
        // Reached only through a break, when a required view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showCampaign() {
        // With no selected campaign nothing is changed and the views keep their layout contents.
        if (CampaignManager.selectedCampaign != null) {
            // whole amounts are shown without decimals
            if (CampaignManager.selectedCampaign.price == null) {
                // Without a price the price view is left unchanged, as on the details screen.
            } else if ((CampaignManager.selectedCampaign.price % 1) == 0.0) {
                // price % 1 is 0.0 only for whole values, so 15.0 shows as 15€ followed by the
                // resource text; toLowerCase(Locale.ROOT) lowercases it the same way on every
                // device locale.
                String priceFormatString = "%.0f\u20ac " + getString(2131886255).toLowerCase(Locale.ROOT);
                String priceFormatted = String.format(priceFormatString, CampaignManager.selectedCampaign.price);
                ((TextView) binding.priceText).setText(priceFormatted);
            } else {
                // Other prices keep two decimals and %.2f rounds: 12.5 gives 12.50€ and 9.999
                // gives 10.00€; String.format uses the default locale, so the separator may be a
                // comma.
                String priceFormatString = "%.2f\u20ac " + getString(2131886255).toLowerCase(Locale.ROOT);
                String priceFormatted = String.format(priceFormatString, CampaignManager.selectedCampaign.price);
                ((TextView) binding.priceText).setText(priceFormatted);
            }

            // The title always comes from a string resource, while the description shows the
            // campaign's own name.
            String couponTitle = getString(2131886113);
            ((TextView) binding.titleText).setText(couponTitle);
            ((TextView) binding.descriptionText).setText(CampaignManager.selectedCampaign.name);
            ((ConstraintLayout) binding.campaignLayout).setVisibility(View.VISIBLE);
            ((EditText) binding.codeInput).getText().clear();
            ((Button) binding.confirmButton).setEnabled(false);
        }
    }
}
