/*
 * Routes a row or dialog click to a stored callback, with the integer type deciding at click time
 * which classes the stored callback and item are cast to and what they receive. For types 0 to 8
 * the item is a RecyclerView holder, and the callback gets the holder's adapter position as read
 * on click; OrderAdapter, for one, builds types 0, 5 and 6 for each bound row. For types 9 to 12
 * and any other value, the item is a dialog binding: one of its views goes to the listener and
 * then the dialog is dismissed. Nothing checks that type, callback and item match until a click
 * runs the casts.
 */
package app.trips;

import app.home.listeners.AddressAutocompleteHandler;
import app.home.listeners.CancelClickListener;
import app.home.listeners.HomeActionHandler;
import app.home.listeners.PhoneClickListener;
import app.home.listeners.VehicleTypeClickHandler;
import app.home.listeners.WorkAddressListener;
import app.clicks.FavoritesResultCallback;
import app.clicks.OrderItemClickHandler;
import app.home.databinding.ProgressAlertDialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import bindings.AdditionalInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared click listener; {@code type} selects which callback is invoked with which argument.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 12 is handled by the default branch of
     * onClick.
     */
    public final int type;
    /**
     * Kept as Object, so its runtime class must be the one the case for type casts to, or a click
     * throws ClassCastException.
     */
    public final Object callback;
    /**
     * A holder for types 0 to 8 and a dialog binding for every other type; its class must match
     * the type just as the callback's must.
     */
    public final Object item;

    /**
     * The type is always 4 here. The callback is stored as a Lambda and cast back to Function1 on
     * click.
     */
    public ClickHandler(Function1 onItemClick, CallbackItemHolder holder) {
        this.type = 4;
        this.callback = (Lambda) onItemClick;
        this.item = holder;
    }

    /**
     * Takes the three values with no checks. For example, OrderAdapter passes
     * (OrderItemClickHandler, 0, PlainOrderHolder), and a wrong pairing only shows up as a
     * ClassCastException on the first click.
     */
    public ClickHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.callback = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 8 pass the holder's adapter position to the callback. Case 7 passes the label
        // "$reqItemOnClick" where the others pass "$itemOnClick".
        switch (this.type) {
            case 0: {
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                // Fails at once, naming the label, if the stored callback is null, before any
                // position is read.
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                // The position is read on click, not at construction, so a row that moved after
                // binding still reports where it is now; RecyclerView returns NO_POSITION (-1) if
                // the holder is no longer bound, and that value is passed on unchanged.
                onItemClick.invoke(((PlainOrderHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 1: {
                final VehicleTypeClickHandler onItemClick = (VehicleTypeClickHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((CompactOrderHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 2: {
                final AddressAutocompleteHandler onItemClick = (AddressAutocompleteHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((ListItemHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 3: {
                final FavoritesResultCallback onItemClick = (FavoritesResultCallback) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((OptionItemHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 4: {
                final Lambda onItemClick = (Lambda) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                ((Function1) onItemClick).invoke(((CallbackItemHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 5: {
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((UntintedOrderHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 6: {
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((TintedOrderHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 7: {
                final HomeActionHandler onItemClick = (HomeActionHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$reqItemOnClick");
                onItemClick.invoke(((RequestItemHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 8: {
                final HomeActionHandler onItemClick = (HomeActionHandler) this.callback;
                Intrinsics.checkNotNullParameter(onItemClick, "$itemOnClick");
                onItemClick.invoke(((ItemHolder) this.item).getBindingAdapterPosition());
                return;
            }
            case 9: {
                final PhoneClickListener listener = (PhoneClickListener) this.callback;
                final AdditionalInfoBinding binding = (AdditionalInfoBinding) this.item;
                // The listener runs first and the dialog is dismissed after it returns, so if the
                // listener throws, the dialog stays open.
                listener.onClick((ImageView) binding.phoneIcon);
                ((AlertDialog) binding.dialog).dismiss();
                return;
            }
            case 10: {
                final CancelClickListener listener = (CancelClickListener) this.callback;
                final AdditionalInfoBinding binding = (AdditionalInfoBinding) this.item;
                listener.onClick((ImageView) binding.cancelIcon);
                ((AlertDialog) binding.dialog).dismiss();
                return;
            }
            case 11: {
                final View.OnClickListener listener = (View.OnClickListener) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                // Close icon with secondOption, trips link (case 12) with firstOption. Swapping them
                // changes which view each listener receives.
                listener.onClick(progressDialog.secondOption);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
            case 12: {
                final WorkAddressListener listener = (WorkAddressListener) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                // Same order as case 11: the listener runs first, then the shared alertDialog is
                // dismissed.
                listener.onClick(progressDialog.firstOption);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
            // This branch also catches any type outside 0 to 12, which then needs a
            // View.OnClickListener and a ProgressAlertDialog (the follow-order button).
            default: {
                final View.OnClickListener listener = (View.OnClickListener) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                // The button field is cast to Button, so the binding must hold a Button there or
                // the click throws.
                listener.onClick((Button) progressDialog.button);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
        }
    }
}
