/*
 * Every field is an untyped Object, so each screen casts a field to the view class it expects. A
 * field read under another screen's name still yields the view at that position. The no-argument
 * constructor leaves every field null until its caller sets them.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One five-view holder shared by several screens: additional info, app info, campaign details,
 * language selection, terms of service and vehicle type. The four views after the root land in
 * the fields of their position, under each name the screens use for it. The no-argument form is
 * the driver dialog, whose fields OnOrderClickListener fills itself.
 */
public final class AdditionalInfoBinding {
    // First view.
    public Object noteInput;
    public Object input;
    public Object firstView;
    public Object backButton;
    public Object button;
    public Object acceptButton;

    // Second view.
    public Object noteContainer;
    public Object frame;
    public Object secondView;
    public Object englishOption;
    public Object checkboxImage;
    public Object nameView;

    // Third view.
    public Object menuButton;
    public Object thirdView;
    public Object finnishOption;
    public Object linearLayout;
    public Object priceView;

    // Fourth view.
    public Object continueButton;
    public Object fourthView;
    public Object progressBar;
    public Object webView;
    public Object dateView;

    // Driver dialog: phoneIcon and cancelIcon are second names for callButton and closeButton.
    public Object callButton;
    public Object phoneIcon;
    public Object closeButton;
    public Object cancelIcon;
    public Object detailsText;
    public Object dialog;

    public AdditionalInfoBinding() {
    }

    /**
     * After this constructor, all names of one position refer to the same view. A null argument
     * leaves every name of its position null.
     */
    public AdditionalInfoBinding(View root, View first, View second, View third, View fourth) {
        this.noteInput = first;
        this.input = first;
        this.firstView = first;
        this.backButton = first;
        this.button = first;
        this.acceptButton = first;
        this.noteContainer = second;
        this.frame = second;
        this.secondView = second;
        this.englishOption = second;
        this.checkboxImage = second;
        this.nameView = second;
        this.menuButton = third;
        this.thirdView = third;
        this.finnishOption = third;
        this.linearLayout = third;
        this.priceView = third;
        this.continueButton = fourth;
        this.fourthView = fourth;
        this.progressBar = fourth;
        this.webView = fourth;
        this.dateView = fourth;
    }

    /**
     * The additional info screen: note field, its frame, menu button and continue button. Its
     * listeners also know the continue button as button.
     */
    public AdditionalInfoBinding(View root, EditText noteInput, FrameLayout noteContainer, ImageView menuButton,
            Button continueButton) {
        // The cast to View selects the five-View constructor. Without it the call would resolve to
        // this constructor itself.
        this(root, (View) noteInput, noteContainer, menuButton, continueButton);
        // The delegated call set button to the note field, as one of the first position's names;
        // this moves it to the continue button. input, backButton and acceptButton still point at
        // the note field.
        this.button = continueButton;
    }
}
