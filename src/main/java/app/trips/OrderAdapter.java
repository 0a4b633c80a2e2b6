/*
 * Binds a list of Order objects to RecyclerView rows, each showing a date, the pickup address and
 * an icon, and wires row clicks to an OrderItemClickHandler. The constructor overload picks a
 * mode, 0, 1 or 2, and the byte and char parameters only select the overload. The mode then fixes
 * the holder class made in onCreateViewHolder, the cast in onBindViewHolder, whether the icon is
 * tinted, and the ClickHandler type (0, 5 or 6). Because creation and binding switch on the same
 * final field, the holder made is always the one the bind expects. Binding a row takes the pickup
 * time or the order's creation time, may pass it through TimeZoneHelper via a DateSetter, formats
 * it, and installs a fresh ClickHandler.
 */
package app.trips;

import api.TimeZoneHelper;

import model.Address;
import model.Order;

import app.support.ErrorParser;
import app.support.FormatHelper;

import app.clicks.OrderItemClickHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fi.calnebex.optigocustomerapp.R;
import fi.calnebex.optigocustomerapp.activities.menu.MyTripsActivity;

import java.util.ArrayList;
import java.util.Date;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class OrderAdapter extends RecyclerView.Adapter {
    /**
     * Mode 0, 1 or 2, set only by which constructor ran; read by all three overridden methods.
     */
    public final int type;
    public final MyTripsActivity activity;
    /**
     * The caller's list is kept by reference, not copied, so later changes are seen on the next
     * bind but need the usual notify calls on the adapter.
     */
    public final ArrayList orderEntries;
    /**
     * Declared as Lambda and cast back to OrderItemClickHandler on every bind.
     */
    public final Lambda itemOnClick;
    public final TimeZoneHelper timeZoneHelper;

    /**
     * Mode 0: PlainOrderHolder rows with a gray-tinted icon. Only orderEntries is null-checked; a
     * null activity or itemOnClick fails later, during bind.
     */
    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick) {
        super();
        this.type = 0;
        Intrinsics.checkNotNullParameter(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    /**
     * Mode 1: UntintedOrderHolder rows with no color filter on the icon; the value of b is never
     * read.
     */
    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick, final byte b) {
        super();
        this.type = 1;
        Intrinsics.checkNotNullParameter(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    /**
     * Mode 2: TintedOrderHolder rows tinted like mode 0; the value of c is never read.
     */
    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick, final char c) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the whole list; no rows are filtered or added.
        switch (this.type) {
            case 0: {
                return this.orderEntries.size();
            }
            case 1: {
                return this.orderEntries.size();
            }
            default: {
                return this.orderEntries.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (this.type) {
            case 0: {
                final PlainOrderHolder holder = (PlainOrderHolder) viewHolder;
                // A mutable holder, so the DateSetter callback can replace the date that the text
                // below reads.
                final Ref.ObjectRef state = new Ref.ObjectRef();
                final ArrayList entries = this.orderEntries;
                // Worked case: an order with pickupTime null and createdAt set shows createdAt
                // and, further down, the call-made icon; with pickupTime set, both the date and
                // the event icon come from it.
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                // Show the pickup time if set, otherwise the order time
                state.element = pickupTime == null ? ((Order) entries.get(position)).createdAt : pickupTime;
                // When this is false, the chosen date is shown as stored, with no conversion.
                final boolean needsConversion = TimeZoneHelper.hasTimezoneMismatch();
                final Context context = this.activity;
                if (needsConversion) {
                    final Object date = state.element;
                    // If both pickupTime and createdAt are null, the bind fails here with a
                    // NullPointerException; without a mismatch, the same case fails at the check
                    // before formatting.
                    Intrinsics.checkNotNull(date);
                    // DateSetter writes the converted Date back into state.element. The text below reads
                    // state.element as soon as this call returns, so it shows the converted date only if
                    // the callback has run by then.
                    TimeZoneHelper.convertPickupTime(context, (Date) date, new DateSetter(state, 0));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.element;
                Intrinsics.checkNotNull(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                // pickup must be non-null; an order without one makes the bind throw.
                final Address address = ((Order) entries.get(position)).pickup;
                Intrinsics.checkNotNull(address);
                addressView.setText(ErrorParser.formatAddress(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                // The icon follows the raw pickupTime, not the possibly converted state.element,
                // so conversion never changes which icon is shown.
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                // Sets the tint on each bind; mode 1 has no such call, so its icons keep the
                // drawable's own colours.
                imageView.setColorFilter(context.getColor(R.color.graySeeker));
                // Only rejects a null entry at this position; the order is not otherwise used
                // here.
                Intrinsics.checkNotNullParameter((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                Intrinsics.checkNotNullParameter(onItemClick, "itemOnClick");
                // A new handler is made on every bind with type 0, matching PlainOrderHolder; it
                // stores the holder, not the position, so the click reports the row's position at
                // click time.
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 0, holder);
                // a is the row view itself, so this replaces whatever listener an earlier bind of
                // this recycled holder installed.
                holder.a.setOnClickListener(clickHandler);
                return;
            }
            // Mode 1 repeats the mode 0 steps with UntintedOrderHolder, DateSetter type 1 and
            // ClickHandler type 5, and sets no color filter.
            case 1: {
                final UntintedOrderHolder holder = (UntintedOrderHolder) viewHolder;
                final Ref.ObjectRef state = new Ref.ObjectRef();
                final ArrayList entries = this.orderEntries;
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                state.element = pickupTime == null ? ((Order) entries.get(position)).createdAt : pickupTime;
                final boolean needsConversion = TimeZoneHelper.hasTimezoneMismatch();
                final MyTripsActivity context = this.activity;
                if (needsConversion) {
                    final Object date = state.element;
                    Intrinsics.checkNotNull(date);
                    TimeZoneHelper.convertPickupTime(context, (Date) date, new DateSetter(state, 1));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.element;
                Intrinsics.checkNotNull(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                final Address address = ((Order) entries.get(position)).pickup;
                Intrinsics.checkNotNull(address);
                addressView.setText(ErrorParser.formatAddress(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                Intrinsics.checkNotNullParameter((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                Intrinsics.checkNotNullParameter(onItemClick, "itemOnClick");
                // Type 5 is the ClickHandler case that casts the item to UntintedOrderHolder.
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 5, holder);
                holder.a.setOnClickListener(clickHandler);
                return;
            }
            // Mode 2, and any other mode value, runs the mode 0 steps with TintedOrderHolder,
            // DateSetter type 2, the gray tint and ClickHandler type 6.
            default: {
                final TintedOrderHolder holder = (TintedOrderHolder) viewHolder;
                final Ref.ObjectRef state = new Ref.ObjectRef();
                final ArrayList entries = this.orderEntries;
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                state.element = pickupTime == null ? ((Order) entries.get(position)).createdAt : pickupTime;
                final boolean needsConversion = TimeZoneHelper.hasTimezoneMismatch();
                final Context context = this.activity;
                if (needsConversion) {
                    final Object date = state.element;
                    Intrinsics.checkNotNull(date);
                    TimeZoneHelper.convertPickupTime(context, (Date) date, new DateSetter(state, 2));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.element;
                Intrinsics.checkNotNull(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                final Address address = ((Order) entries.get(position)).pickup;
                Intrinsics.checkNotNull(address);
                addressView.setText(ErrorParser.formatAddress(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                imageView.setColorFilter(context.getColor(R.color.graySeeker));
                Intrinsics.checkNotNullParameter((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                Intrinsics.checkNotNullParameter(onItemClick, "itemOnClick");
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 6, holder);
                holder.a.setOnClickListener(clickHandler);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // viewType is ignored and every mode inflates the same layout, so modes differ in holder
        // class only; attachToRoot is false because RecyclerView adds the row to the parent
        // itself.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new PlainOrderHolder(inflate);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new UntintedOrderHolder(inflate2);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                Intrinsics.checkNotNull(inflate3);
                return new TintedOrderHolder(inflate3);
            }
        }
    }
}
