/*
 * Shows the details of one campaign, chosen by an integer intent extra. onCreate inflates the
 * layout and checks each required child view in turn, throwing with the missing view's name if one
 * is absent. It then builds the binding, wires back handling and fills the name, price-with-status
 * and validity lines from the campaign CampaignManager returns. When the extra is missing or no
 * campaign matches, the screen closes at once with a custom transition.
 */
package fi.calnebex.optigocustomerapp.activities.menu;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.ClickHandler;

import api.CampaignManager;

import model.Campaign;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.FormatHelper;

import fi.calnebex.optigocustomerapp.activities.main.BaseActivity;

import bindings.AdditionalInfoBinding;

import java.util.Arrays;
import java.util.Locale;

public final class CampaignDetailsActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Created in onCreate only after every required child view is found; backButton, nameView,
     * priceView and dateView are read from it, so it is null before that point.
     */
    public AdditionalInfoBinding binding;
    /**
     * Set from the id lookup in onCreate; stays null when the intent lacks the extra or no
     * campaign has that id.
     */
    public Campaign campaign;
    public final String tag;
    public final CampaignManager repository;

    public CampaignDetailsActivity() {
        this.tag = "CampaignDetailsActivity";
        // CampaignManager.INSTANCE is a static field, so every instance of this activity holds a
        // reference to the same object.
        this.repository = CampaignManager.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558432, null, false);
        // id always holds the resource id currently being looked up, so when a lookup fails
        // control drops out of the nested ifs and the exception at the end names exactly that
        // view.
        int id = 2131361941;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
        if (backButton != null) {
            id = 2131361963;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131361963);
            if (firstText != null) {
                id = 2131361964;
                // This view is only checked for presence; it is not passed to the binding.
                if (ViewBindings.findChildViewById(view, 2131361964) != null) {
                    id = 2131361969;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131361969);
                    if (secondText != null) {
                        id = 2131361977;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131361977);
                        if (thirdText != null) {
                            // The inflated root itself is cast, so the layout's top element must
                            // be a ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            this.binding = new AdditionalInfoBinding(rootView, backButton, firstText, secondText, thirdText);
                            setContentView(rootView);
                            // Passing this as the lifecycle owner ties the back callback to the
                            // activity, so it is removed when the activity is destroyed.
                            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 11));
                            ((ImageView) this.binding.backButton).setOnClickListener(new ClickHandler(1, this));
                            Intent intent = getIntent();
                            if (intent.hasExtra("campaignId")) {
                                // The default 0 is never used here, because hasExtra was checked
                                // first.
                                int intExtra = intent.getIntExtra("campaignId", 0);
                                Campaign campaignById = CampaignManager.getCampaignById(intExtra);
                                this.campaign = campaignById;
                                if (campaignById == null) {
                                    // No campaign with this id: close the screen
                                    finish();
                                    // Called right after finish so the given animations replace
                                    // the default closing transition.
                                    overridePendingTransition(2130772011, 2130772016);
                                } else {
                                    ((TextView) this.binding.nameView).setText(campaignById.name);
                                    Campaign campaign = this.campaign;
                                    // The price line is written only when a price exists;
                                    // otherwise priceView keeps the text from the layout.
                                    if (campaign.price != null) {
                                        StringBuilder sb = new StringBuilder();
                                        Double d = campaign.price;
                                        String str;
                                        // Whole amounts are shown without decimals
                                        if (d.doubleValue() % 1 == 0.0) {
                                            String lowerCase = getString(2131886255).toLowerCase(Locale.ROOT);
                                            // Example: price 12.0 gives 12.0 % 1 == 0, so %.0f
                                            // prints "12€ " followed by the lowercased resource
                                            // text, while 12.5 takes the else branch and %.2f
                                            // prints "12.50€ ". With no Locale argument,
                                            // String.format uses the default locale, so the
                                            // decimal separator can be a comma.
                                            String format = String.format("%.0f\u20ac ".concat(lowerCase), Arrays.copyOf(new Object[]{campaign.price}, 1));
                                            sb.append(format);
                                        } else {
                                            String lowerCase2 = getString(2131886255).toLowerCase(Locale.ROOT);
                                            String format2 = String.format("%.2f\u20ac ".concat(lowerCase2), Arrays.copyOf(new Object[]{campaign.price}, 1));
                                            sb.append(format2);
                                        }
                                        String sb2 = sb.toString();
                                        Integer num = campaign.status;
                                        // A null status takes the else branch just like any
                                        // non-zero value; only exactly 0 selects the first text.
                                        if (num != null && num.intValue() == 0) {
                                            str = getString(2131886294);
                                        } else {
                                            str = getString(2131886295);
                                        }
                                        // The price part and the status text are joined with one
                                        // space before being set on priceView.
                                        String format3 = String.format(sb2 + " " + str, Arrays.copyOf(new Object[0], 0));
                                        ((TextView) this.binding.priceView).setText(format3);
                                    }
                                    String string3 = getString(2131886584);
                                    // The validity line is a prefix string, the text
                                    // FormatHelper.formatRelativeDate builds from validTo, and a
                                    // suffix string, separated by single spaces.
                                    String format4 = String.format(string3 + " " + FormatHelper.formatRelativeDate(this, this.campaign.validTo) + " " + getString(2131886140), Arrays.copyOf(new Object[0], 0));
                                    ((TextView) this.binding.dateView).setText(format4);
                                }
                            } else {
                                // Without a campaignId extra the activity closes the same way as
                                // for an unknown id.
                                finish();
                                overridePendingTransition(2130772011, 2130772016);
                            }
                            // Returning here skips the exception below, which is reached only when
                            // a required view lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
