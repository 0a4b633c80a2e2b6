/*
 * Lets the user view and edit a free-text note held on the current order. onCreate inflates the
 * layout and looks up seven child views in a fixed order; it stops with a NullPointerException
 * naming the first one that is missing. Five of those views go into the binding, and the screen is
 * then wired up: a back-press callback, click listeners on two views, and focus and text-change
 * listeners on the note field. The note is prefilled from OrderManager's static currentOrder, and
 * the continue button is shown only when that text is not blank.
 */
package fi.calnebex.optigocustomerapp.activities.main;

import app.home.listeners.AdditionalInfoClickListener;
import app.home.listeners.CallbackRegistry;
import app.home.listeners.FocusHighlightListener;
import app.home.listeners.TextChangeWatcher;

import api.OrderManager;

import model.Order;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.text.StringsKt;

import bindings.AdditionalInfoBinding;

public final class AdditionalInfoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public AdditionalInfoBinding binding;
    public final String tag;
    /**
     * Kept only to mirror the singleton; the order itself is read through the static
     * OrderManager.currentOrder field.
     */
    public final OrderManager orderManager;

    public AdditionalInfoActivity() {
        super();
        this.tag = "AdditionalInfoActivity";
        this.orderManager = OrderManager.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // tag is a final field set to a literal in the constructor, so this check never throws
        // here.
        Intrinsics.checkNotNullExpressionValue(this.tag, "TAG");
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches the root later, so the
        // view tree is complete before any lookup.
        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131361875;
        // missingId is set before each lookup, so when the chain breaks it still holds the id that
        // failed; for example, if the continue button is absent it holds 2131362013.
        EditText noteInput = (EditText) ViewBindings.findChildViewById(view, 2131361875);
        if (noteInput != null) {
            missingId = 2131361877;
            FrameLayout noteContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131361877);
            if (noteContainer != null) {
                missingId = 2131361941;
                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, 2131361941);
                if (menuButton != null) {
                    missingId = 2131362013;
                    Button continueButton = (Button) ViewBindings.findChildViewById(view, 2131362013);
                    if (continueButton != null) {
                        missingId = 2131362191;
                        // The views at this id and the next two are only checked for presence and
                        // are not kept in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362191) != null) {
                            missingId = 2131362200;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362200) != null) {
                                missingId = 2131362333;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362333) != null) {
                                    // The inflated root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    AdditionalInfoBinding adiB = new AdditionalInfoBinding(root, noteInput,
                                            noteContainer, menuButton, continueButton);
                                    this.binding = adiB;
                                    setContentView(root);

                                    // Registering with this activity as the LifecycleOwner means
                                    // the dispatcher enables the callback only while the activity
                                    // is started and removes it when the activity is destroyed.
                                    getOnBackPressedDispatcher().addCallback(this, new CallbackRegistry(this, 0));

                                    ((ImageView) adiB.menuButton).setOnClickListener(new AdditionalInfoClickListener(this, 0));
                                    ((Button) adiB.continueButton).setOnClickListener(new AdditionalInfoClickListener(this, 1));

                                    // The call's only effect is to throw if orderManager were
                                    // null; the order is then read from the static field.
                                    this.orderManager.getClass();
                                    Order order = OrderManager.currentOrder;
                                    // A missing order gives null here, which is treated the same
                                    // as a blank note.
                                    String additionalInfo = order != null ? order.additionalInfo : null;
                                    EditText editText = (EditText) adiB.noteInput;

                                    // Text such as "   " counts as blank, so the continue button
                                    // is hidden with GONE (8). Otherwise the note is copied into
                                    // the field and the button is made VISIBLE (0).
                                    if (additionalInfo == null || StringsKt.isBlank(additionalInfo)) {
                                        ((Button) adiB.continueButton).setVisibility(8);
                                    } else {
                                        Order currentOrder = OrderManager.currentOrder;
                                        editText.setText(currentOrder != null ? currentOrder.additionalInfo : null);
                                        ((Button) adiB.continueButton).setVisibility(0);
                                    }

                                    // These listeners are attached after the prefill, so the
                                    // setText above does not reach the TextChangeWatcher.
                                    editText.setOnFocusChangeListener(new FocusHighlightListener(0, this));
                                    editText.addTextChangedListener(new TextChangeWatcher(0, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
