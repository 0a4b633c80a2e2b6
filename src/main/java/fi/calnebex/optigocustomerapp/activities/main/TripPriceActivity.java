/*
 * Shows the price of a pending trip together with any campaign attached to the current order, and
 * offers a code input. onCreate binds the views the layout must contain and fails with a
 * NullPointerException naming the first missing one. It then wires a back-press callback, focus
 * and text listeners on the code input, and click listeners on two buttons, and calls
 * updatePriceText once. updatePriceText reads static state held by OrderManager (the pending route
 * estimate and the current order) and rebuilds the price line and the campaign panel from it.
 * Apart from the binding it keeps no state of its own, so calling it again redraws the screen from
 * OrderManager.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import app.home.databinding.RequestQueue;

import app.home.listeners.CallbackRegistry;
import app.home.listeners.FocusHighlightListener;
import app.home.listeners.TextChangeWatcher;
import app.home.listeners.TripPriceClickListener;

import api.CampaignManager;
import api.OrderManager;
import api.SettingsManager;

import model.Campaign;
import model.Order;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.support.FormatHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import api.RouteEstimate;

import java.util.Arrays;
import java.util.Locale;

public final class TripPriceActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreate. Each later use checks it and throws
     * UninitializedPropertyAccessException if binding has not happened.
     */
    public RequestQueue binding;
    public final String tag = "TripPriceActivity";
    public final CampaignManager priceHelper;
    /**
     * Only used as a null-checked handle; updatePriceText reads OrderManager's static fields
     * directly.
     */
    public final OrderManager tripPriceRepository;
    public final SettingsManager settingsManager;

    public TripPriceActivity() {
        this.priceHelper = CampaignManager.INSTANCE;
        this.tripPriceRepository = OrderManager.instance;
        this.settingsManager = SettingsManager.instance;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(bundle);
        // The layout is inflated without a parent. Its root is cast to ConstraintLayout only after
        // most child views have been found.
        View viewInflate = getLayoutInflater().inflate(2131558451, null, false);
        // missingId is updated before each lookup, so when any lookup returns null every enclosing
        // if falls through to the final throw with that lookup's ID. For example, if the first
        // three views exist but the fourth does not, missingId holds the fourth ID when the
        // exception is built.
        int missingId = 2131361863;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, 2131361863);
        if (button != null) {
            missingId = 2131361941;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361941);
            if (imageView != null) {
                missingId = 2131361960;
                EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, 2131361960);
                if (editText != null) {
                    missingId = 2131361961;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361961);
                    if (frameLayout != null) {
                        missingId = 2131361962;
                        // Some views are only checked for presence and are not kept. The binding
                        // stores twelve references: the root plus eleven children.
                        if ((TextView) ViewBindings.findChildViewById(viewInflate, 2131361962) != null) {
                            missingId = 2131361963;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361963);
                            if (textView != null) {
                                missingId = 2131361964;
                                if ((ImageView) ViewBindings.findChildViewById(viewInflate, 2131361964) != null) {
                                    missingId = 2131361965;
                                    if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361965) != null) {
                                        missingId = 2131361966;
                                        if ((FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361966) != null) {
                                            missingId = 2131361967;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361967);
                                            if (linearLayout != null) {
                                                missingId = 2131361970;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361970);
                                                if (textView2 != null) {
                                                    missingId = 2131361972;
                                                    if ((ImageView) ViewBindings.findChildViewById(viewInflate, 2131361972) != null) {
                                                        missingId = 2131361975;
                                                        if ((TextView) ViewBindings.findChildViewById(viewInflate, 2131361975) != null) {
                                                            missingId = 2131361976;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131361976) != null) {
                                                                missingId = 2131361977;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361977);
                                                                if (textView3 != null) {
                                                                    missingId = 2131362021;
                                                                    if ((NestedScrollView) ViewBindings.findChildViewById(viewInflate, 2131362021) != null) {
                                                                        missingId = 2131362078;
                                                                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, 2131362078);
                                                                        if (animationView != null) {
                                                                            missingId = 2131362118;
                                                                            if ((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362118) != null) {
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                missingId = 2131362304;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362304);
                                                                                if (textView4 != null) {
                                                                                    missingId = 2131362384;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362384);
                                                                                    if (textView5 != null) {
                                                                                        missingId = 2131362579;
                                                                                        if ((TextView) ViewBindings.findChildViewById(viewInflate, 2131362579) != null) {
                                                                                            // Every lookup succeeded, so the binding can be
                                                                                            // built and becomes the content view before any
                                                                                            // listener is attached.
                                                                                            this.binding = new RequestQueue(constraintLayout, button, imageView, editText, frameLayout, textView, linearLayout, textView2, textView3, animationView, textView4, textView5);
                                                                                            setContentView(constraintLayout);
                                                                                            // The back-press callback (selector 7) is registered
                                                                                            // with this activity as lifecycle owner, so the
                                                                                            // dispatcher drops it once the activity is
                                                                                            // destroyed.
                                                                                            getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 7));
                                                                                            RequestQueue requestQueue2 = this.binding;
                                                                                            if (requestQueue2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((EditText) requestQueue2.codeInput).setOnFocusChangeListener(new FocusHighlightListener(1, this));
                                                                                            RequestQueue requestQueue3 = this.binding;
                                                                                            if (requestQueue3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((EditText) requestQueue3.codeInput).addTextChangedListener(new TextChangeWatcher(2, this));
                                                                                            RequestQueue requestQueue4 = this.binding;
                                                                                            if (requestQueue4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ImageView) requestQueue4.iconButton).setOnClickListener(new TripPriceClickListener(this, 0));
                                                                                            RequestQueue requestQueue5 = this.binding;
                                                                                            if (requestQueue5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Button) requestQueue5.actionButton).setOnClickListener(new TripPriceClickListener(this, 1));
                                                                                            // Filling the views right after binding means the
                                                                                            // screen reflects OrderManager's state from the
                                                                                            // first frame.
                                                                                            updatePriceText();
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Builds two parts of the screen. The price line is the trip price plus an optional discount
     * suffix. The campaign panel is either hidden in favor of an empty-state text or filled with
     * the campaign name, the discount, the discount type and the validity period.
     */
    public final void updatePriceText() {
        String str;
        String string;
        this.tripPriceRepository.getClass();
        RouteEstimate request = OrderManager.pendingRequest;
        // The price is shown only when there is a pending request and it carries a price.
        // Otherwise a fallback resource string takes the whole first part of the line.
        if (request != null && (request != null ? request.price : null) != null) {
            String basePrice = getString(2131886522);
            RouteEstimate request2 = OrderManager.pendingRequest;
            Intrinsics.checkNotNull(request2);
            Double amount = request2.price;
            Intrinsics.checkNotNull(amount);
            // The price is rounded up to whole euros, so 12.10 becomes 13 and 12.00 stays 12. The
            // assembled text is then passed through String.format as a format string with no
            // arguments.
            str = String.format(basePrice + " " + ((int) Math.ceil(amount.doubleValue())) + "€", Arrays.copyOf(new Object[0], 0));
        } else {
            str = getString(2131886568);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        Order order = OrderManager.currentOrder;
        // The discount suffix is built only when the current order has a campaign. Its discount
        // must then be non-null, or checkNotNull throws a NullPointerException.
        if ((order != null ? order.campaign : null) != null) {
            Campaign campaign;
            if (order != null) {
                campaign = order.campaign;
            } else {
                campaign = null;
            }
            Intrinsics.checkNotNull(campaign);
            Double discount = campaign.discount;
            Intrinsics.checkNotNull(discount);
            // Whole discounts are shown without decimals
            if (discount.doubleValue() % 1.0d == 0.0d) {
                String string3 = getString(2131886162);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Lower-casing with Locale.ROOT keeps the label's casing the same whatever the
                // device language is.
                String string4 = string3.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(string4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String str4 = "- %.0f€ ".concat(string4);
                Order order2 = OrderManager.currentOrder;
                Campaign campaign2;
                Double discount2;
                if (order2 != null && (campaign2 = order2.campaign) != null) {
                    discount2 = campaign2.discount;
                } else {
                    discount2 = null;
                }
                Intrinsics.checkNotNull(discount2);
                // Example: a discount of 5.0 gives "- 5€ " followed by the lower-cased label. The
                // number is formatted with the default locale.
                string = String.format(str4, Arrays.copyOf(new Object[]{discount2}, 1));
            } else {
                String string5 = getString(2131886162);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                String string6 = string5.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(string6, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Example: a discount of 2.5 gives "- 2.50€ " followed by the label. %.2f always
                // prints two decimals and rounds anything beyond them.
                String str4 = "- %.2f€ ".concat(string6);
                Order order3 = OrderManager.currentOrder;
                Campaign campaign3;
                Double discount3;
                if (order3 != null && (campaign3 = order3.campaign) != null) {
                    discount3 = campaign3.discount;
                } else {
                    discount3 = null;
                }
                Intrinsics.checkNotNull(discount3);
                string = String.format(str4, Arrays.copyOf(new Object[]{discount3}, 1));
            }
        } else {
            // With no campaign the suffix is empty, so the price text ends with the separating
            // space.
            string = "";
        }
        RequestQueue requestQueue = this.binding;
        if (requestQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) requestQueue.priceText).setText(String.format(str + " " + string, Arrays.copyOf(new Object[0], 0)));
        Order order4 = OrderManager.currentOrder;
        // Without a campaign the panel is hidden (8 is View.GONE) and the empty-campaign text is
        // shown (0 is View.VISIBLE). The method returns before any campaign field is read.
        if ((order4 != null ? order4.campaign : null) == null) {
            RequestQueue requestQueue2 = this.binding;
            if (requestQueue2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) requestQueue2.campaignContainer).setVisibility(8);
            RequestQueue requestQueue3 = this.binding;
            if (requestQueue3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) requestQueue3.emptyCampaignText).setVisibility(0);
            return;
        }
        RequestQueue requestQueue4 = this.binding;
        if (requestQueue4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Campaign campaign4;
        String name;
        // currentOrder was already found to hold a campaign above, so the null branch here only
        // guards the field access. A null name leaves the text view empty.
        if (order4 != null && (campaign4 = order4.campaign) != null) {
            name = campaign4.name;
        } else {
            name = null;
        }
        ((TextView) requestQueue4.campaignNameText).setText(name);
        Order order5 = OrderManager.currentOrder;
        Campaign campaign5;
        if (order5 != null) {
            campaign5 = order5.campaign;
        } else {
            campaign5 = null;
        }
        Intrinsics.checkNotNull(campaign5);
        // discountText is set only when the campaign has a discount. Otherwise it keeps whatever
        // text it held before this call.
        if (campaign5.discount != null) {
            Order order6 = OrderManager.currentOrder;
            Campaign campaign6;
            if (order6 != null) {
                campaign6 = order6.campaign;
            } else {
                campaign6 = null;
            }
            Intrinsics.checkNotNull(campaign6);
            Double discount4 = campaign6.discount;
            Intrinsics.checkNotNull(discount4);
            String str4;
            // This uses the same whole-number test as the price line: 10.0 % 1.0 is 0, so it
            // prints "10€ ", while 7.25 prints "7.25€ ". The label here comes from a different
            // string resource, and no minus sign is added.
            if (discount4.doubleValue() % 1.0d == 0.0d) {
                String string7 = getString(2131886255);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = string7.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(string8, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String string9 = "%.0f€ ".concat(string8);
                Order order7 = OrderManager.currentOrder;
                Campaign campaign7;
                if (order7 != null) {
                    campaign7 = order7.campaign;
                } else {
                    campaign7 = null;
                }
                Intrinsics.checkNotNull(campaign7);
                Object[] objArr3 = new Object[1];
                objArr3[0] = campaign7.discount;
                Intrinsics.checkNotNull(objArr3[0]);
                str4 = String.format(string9, Arrays.copyOf(objArr3, 1));
            } else {
                String string10 = getString(2131886255);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                String string11 = string10.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(string11, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String string12 = "%.2f€ ".concat(string11);
                Order order8 = OrderManager.currentOrder;
                Campaign campaign8;
                if (order8 != null) {
                    campaign8 = order8.campaign;
                } else {
                    campaign8 = null;
                }
                Intrinsics.checkNotNull(campaign8);
                Object[] objArr4 = new Object[1];
                objArr4[0] = campaign8.discount;
                Intrinsics.checkNotNull(objArr4[0]);
                str4 = String.format(string12, Arrays.copyOf(objArr4, 1));
            }
            Order order9 = OrderManager.currentOrder;
            Campaign campaign9;
            if (order9 != null) {
                campaign9 = order9.campaign;
            } else {
                campaign9 = null;
            }
            Intrinsics.checkNotNull(campaign9);
            Integer num = campaign9.discountType;
            String string2;
            // A discountType of exactly 0 selects one wording. Null or any other value selects the
            // other.
            if (num == null || num.intValue() != 0) {
                string2 = getString(2131886295);
            } else {
                string2 = getString(2131886294);
            }
            Intrinsics.checkNotNull(string2);
            RequestQueue requestQueue5 = this.binding;
            if (requestQueue5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) requestQueue5.discountText).setText(String.format(str4 + " " + string2, Arrays.copyOf(new Object[0], 0)));
        }
        RequestQueue requestQueue6 = this.binding;
        if (requestQueue6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The validity line is built as: one resource string, a space, validTo rendered by
        // FormatHelper.formatRelativeDate relative to this context, a space, and a closing
        // resource string.
        StringBuilder sbStringBuilder3 = new StringBuilder().append(getString(2131886584)).append(' ');
        Order order10 = OrderManager.currentOrder;
        Campaign campaign10;
        if (order10 != null) {
            campaign10 = order10.campaign;
        } else {
            campaign10 = null;
        }
        // checkNotNull throws if currentOrder lost its campaign since the check above. With no
        // change in between, it always passes.
        Intrinsics.checkNotNull(campaign10);
        String description = String.format(sbStringBuilder3.append(FormatHelper.formatRelativeDate(this, campaign10.validTo)).append(' ').append(getString(2131886140)).toString(), Arrays.copyOf(new Object[0], 0));
        ((TextView) requestQueue6.validityText).setText(description);
        RequestQueue requestQueue7 = this.binding;
        if (requestQueue7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) requestQueue7.campaignContainer).setVisibility(0);
        RequestQueue requestQueue8 = this.binding;
        if (requestQueue8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) requestQueue8.emptyCampaignText).setVisibility(8);
    }
}
