package app.trips;

import A3.AddressAutocompleteHandler;
import A3.CancelClickListener;
import A3.DestinationAddressListener2;
import A3.HomeActionHandler;
import A3.HomeAddressListener;
import A3.PhoneClickListener;
import A3.VehicleTypeClickHandler;
import A3.WorkAddressListener;
import B3.FavoritesResultCallback;
import B3.OrderItemClickHandler;
import F3.ProgressAlertDialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import j3.AdditionalInfoBinding;

/**
 * Shared click listener; {@code type} selects which callback is invoked with which argument.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects both the classes that callback and item are cast to and the call that is made.
     * Values 0 to 12 have their own case; every other value takes the default branch.
     */
    public final int type;
    public final Object callback;
    public final Object item;

    /**
     * The type is always 4 here. The callback is stored as W3.i_2 and cast back to V3.l_2 on
     * click.
     */
    public ClickHandler(V3.l_2 onItemClick, CallbackItemHolder holder) {
        this.type = 4;
        this.callback = (W3.i_2) onItemClick;
        this.item = holder;
    }

    /**
     * Nothing checks that type fits the classes of obj and obj2. A mismatch shows up only as a
     * ClassCastException when the view is clicked.
     */
    public ClickHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.callback = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 8 forward the holder's b() result to the callback. Case 7 passes the label
        // "$reqItemOnClick" where the others pass "$itemOnClick".
        switch (this.type) {
            case 0: {
                // OrderAdapter type 0 sets this type with a PlainOrderHolder. Types 5 and 6 use
                // the same callback class with the adapter's other two holders.
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((PlainOrderHolder) this.item).b());
                return;
            }
            case 1: {
                final VehicleTypeClickHandler onItemClick = (VehicleTypeClickHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((CompactOrderHolder) this.item).b());
                return;
            }
            case 2: {
                final AddressAutocompleteHandler onItemClick = (AddressAutocompleteHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((ListItemHolder) this.item).b());
                return;
            }
            case 3: {
                final FavoritesResultCallback onItemClick = (FavoritesResultCallback) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((OptionItemHolder) this.item).b());
                return;
            }
            case 4: {
                final W3.i_2 onItemClick = (W3.i_2) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                ((V3.l_2) onItemClick).j(((CallbackItemHolder) this.item).b());
                return;
            }
            case 5: {
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((UntintedOrderHolder) this.item).b());
                return;
            }
            case 6: {
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((TintedOrderHolder) this.item).b());
                return;
            }
            case 7: {
                final HomeActionHandler onItemClick = (HomeActionHandler) this.callback;
                W3.h.e(onItemClick, "$reqItemOnClick");
                onItemClick.j(((RequestItemHolder) this.item).b());
                return;
            }
            case 8: {
                final HomeActionHandler onItemClick = (HomeActionHandler) this.callback;
                W3.h.e(onItemClick, "$itemOnClick");
                onItemClick.j(((ItemHolder) this.item).b());
                return;
            }
            case 9: {
                final PhoneClickListener listener = (PhoneClickListener) this.callback;
                final AdditionalInfoBinding binding = (AdditionalInfoBinding) this.item;
                // The listener runs before the dialog is dismissed, so it is called while the
                // dialog is still showing.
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
                final HomeAddressListener listener = (HomeAddressListener) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                // Home goes with secondOption and work (case 12) with firstOption. Swapping them
                // changes which view each listener receives.
                listener.onClick(progressDialog.secondOption);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
            case 12: {
                final WorkAddressListener listener = (WorkAddressListener) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                listener.onClick(progressDialog.firstOption);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
            // This branch also catches any type outside 0 to 12, which then needs a
            // DestinationAddressListener2 and a ProgressAlertDialog.
            default: {
                final DestinationAddressListener2 listener = (DestinationAddressListener2) this.callback;
                final ProgressAlertDialog progressDialog = (ProgressAlertDialog) this.item;
                listener.onClick((Button) progressDialog.button);
                ((AlertDialog) progressDialog.alertDialog).dismiss();
                return;
            }
        }
    }
}
