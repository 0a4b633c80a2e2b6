package textfield;

import android.text.Editable;

/**
 * Stand-in for the package-private state of Material's
 * com.google.android.material.textfield.TextInputLayout that its own text watcher touches
 * (t = updateLabelState, F0 = restoringSavedState, s = counterEnabled, n = updateCounter,
 * A_3 = placeholderEnabled, u = updatePlaceholderText). Used only by the dead Material default
 * case of app.home.listeners.TextChangeWatcher; the app's layouts use the real TextInputLayout.
 */
public class TextInputLayout {
    public boolean F0;
    public boolean s;
    public boolean A_3;

    /**
     * Empty, unlike the real label, counter and placeholder updates.
     */
    public void t(boolean animate, boolean force) {
    }

    public void n(Editable text) {
    }

    public void u(Editable text) {
    }
}
