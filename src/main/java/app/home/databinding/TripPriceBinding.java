/*
 * Field-only holder with public, non-final fields grouped by view type and no constructor
 * arguments. Every field stays null until the code that builds the object assigns it, so a field
 * read before then gives null.
 */
package app.home.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The trip-price screen's view binding (layout 0x7f0d0033) under the names the screen and its
 * listeners use. R8 merged it with a copy of Volley's RequestQueue: RequestQueue's view
 * constructor builds it (TripPriceActivity.binding) and fills these fields with its views.
 */
public class TripPriceBinding {
    public ConstraintLayout rootView;
    /**
     * Four Button names with nothing here tying them together; which of them hold the same view is
     * decided entirely by the code that assigns them.
     */
    public Button button, applyButton, actionButton, campaignButton;
    public ImageView backButton, iconButton;
    public EditText input, codeInput, promoInput, campaignCodeInput;
    public FrameLayout frame;
    public LottieAnimationView loadingView, loadingAnimation;
    public TextView campaignNameText, discountText, validityText, emptyCampaignText, priceText;
    public LinearLayout campaignContainer;
}
