/*
 * Turns typing in the home screen's address search field into suggestions. After each edit, text
 * longer than two characters requests autocomplete from HomeActivity, and any non-null text also
 * filters the favorites. Index 0 serves the pickup field and every other value the destination
 * field; the two paths behave the same and differ only in their message prefix. The before-change
 * and on-change callbacks do nothing.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import fi.calnebex.optigocustomerapp.activities.main.HomeActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final int index;
    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    private final void onEditBefore(int i, int i1, int i2, CharSequence s) {
    }

    private final void onEditChange(int i, int i1, int i2, CharSequence s) {
    }

    private final void onEditEnd(int i, int i1, int i2, CharSequence s) {
    }

    private final void onEditStart(int i, int i1, int i2, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The index is fixed at construction, so a watcher always serves the same field.
        switch (this.index) {
            case 0:
                {
                    HomeActivity activity = this.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Pickup search string: " + editable, "message");
                    if (editable != null) {
                        // Autocomplete needs at least three characters: "Ma" only filters
                        // favorites, while "Mai" also requests suggestions.
                        if (editable.length() > 2) {
                            HomeActivity.requestAutocomplete(activity, editable.toString());
                        }
                        activity.filterFavorites(editable.toString());
                    }
                    return;
                }
            default:
                {
                    HomeActivity activity = this.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity.tag, "access$getTAG$p(...)");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("Destination search string: " + editable, "message");
                    // A null Editable skips both autocomplete and favorite filtering.
                    if (editable != null) {
                        if (editable.length() > 2) {
                            HomeActivity.requestAutocomplete(activity, editable.toString());
                        }
                        activity.filterFavorites(editable.toString());
                    }
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
