/*
 * Mutable holder whose public fields are all typed Object and start null. Nothing is set until the
 * owning screen assigns each field, and reading one before that yields null. Callers must cast a
 * field to the view type they need; getAddressSettingEditText does that for searchInput.
 */
package app.home.databinding;

import android.widget.EditText;

/**
 * Holds the address search screen's views. SelectAddressActivity creates it empty and fills the
 * fields itself, so every name a caller reads must be filled there too: addressHint is the hint
 * view (titleText), selectedAddressText the cached-location text, bottomPanel the cached-location
 * row, detailsView its divider and footerView the results divider.
 */
public final class SelectAddressBinding {
    public Object titleText;

    public Object addressHint;

    public Object clearButton;

    public Object searchInput;

    public Object locateButton;

    public Object resultsList;

    public Object backButton;

    public Object cachedLocationLayout;

    public Object bottomPanel;

    public Object cachedLocationText;

    public Object selectedAddressText;

    public Object cachedLocationDivider;

    public Object detailsView;

    public Object resultsDivider;

    public Object footerView;

    /**
     * The search field, typed for Kotlin callers (binding.addressSettingEditText).
     */
    public EditText getAddressSettingEditText() {
        // Throws ClassCastException if searchInput holds anything other than an EditText, and
        // returns null if it has not been assigned yet.
        return (EditText) this.searchInput;
    }
}
