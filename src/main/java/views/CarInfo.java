/*
 * Immutable holder of view references for one screen. It keeps the five child views given to its
 * constructor, so callers can reach them without repeated lookups.
 */
package views;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the favourite editing screen's views, looked up by EditFavoriteActivity. The root layout is
 * accepted but not kept.
 */
public final class CarInfo {
    public final ImageView backButton;

    public final FrameLayout firstRow;

    public final FrameLayout secondRow;

    public final TextView subtitleView;

    public final TextView titleView;

    public CarInfo(ConstraintLayout rootView, ImageView backButton, FrameLayout firstRow, FrameLayout secondRow,
            TextView subtitleView, TextView titleView) {
        // No argument is null-checked; a missing view surfaces only where its field is later used.
        this.backButton = backButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
