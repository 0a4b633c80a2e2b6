/*
 * A plain holder of Object fields with no constructor logic. All fields start null, and callers
 * cast each one to its view class before using it, so a wrong cast or an unfilled field fails only
 * when that line runs.
 */
package app.home.databinding;

/**
 * Holds the views of three screens that share this class: campaign activation, favourites and
 * profile. Each activity creates it empty and fills only its own fields, so the others stay null.
 * activateButton, input, frame and loadingAnimation are second names on the campaign screen for
 * confirmButton, codeInput, codeInputFrame and animationView; that screen fills them too.
 */
public final class CampaignActivationBinding {
    // Campaign activation.
    public Object confirmButton;

    /**
     * Set separately from confirmButton: if one is reassigned, the other keeps the old view unless
     * the screen updates both.
     */
    public Object activateButton;

    public Object campaignLayout;

    public Object closeIcon;

    public Object codeInput;

    public Object input;

    public Object codeInputFrame;

    public Object frame;

    public Object priceText;

    public Object titleText;

    public Object descriptionText;

    public Object animationView;

    public Object loadingAnimation;

    // Favourites.
    public Object addButton;

    public Object homeIcon;

    public Object workIcon;

    public Object backButton;

    public Object addressList;

    public Object homeLayout;

    public Object homeText;

    public Object workLayout;

    public Object workText;

    // Profile (backButton above too).
    public Object requirementsLayout;

    public Object firstInfoText;

    public Object secondInfoText;

    public Object thirdInfoText;

    public Object languageText;

    public Object carTypeText;

    public Object requirementIcon;

    /**
     * Like every field here, this stays null until the profile screen fills it, so other screens
     * must not read it.
     */
    public Object requirementCountText;
}
