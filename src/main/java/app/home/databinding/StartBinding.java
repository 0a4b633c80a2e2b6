/*
 * Immutable holder for the start screen's root and logo that satisfies ViewBinding through
 * getRoot.
 */
package app.home.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the start screen's layout (0x7f0d0031): the root ConstraintLayout and the logo.
 */
public final class StartBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView logoImage;
    public final ConstraintLayout rootView;

    public StartBinding(ConstraintLayout root, ImageView logoImage, ConstraintLayout rootView) {
        this.root = root;
        this.logoImage = logoImage;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns root, not rootView; the two are separate parameters, and ViewBinding callers
        // only ever get root.
        return this.root;
    }
}
