package app.trips;

import E3.TimeZoneHelper;

import G3.Address;
import G3.Order;

import I3.AddressFormatter;
import I3.FormatHelper;

import B3.OrderItemClickHandler;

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

import q0.T_2;
import q0.w_2;

/**
 * The type is fixed by the constructor used. It decides the row holder class, whether the icon
 * gets a color filter, and the ClickHandler type used (0, 5 or 6).
 */
public final class OrderAdapter extends w_2 {
    public final int type;
    public final MyTripsActivity activity;
    public final ArrayList orderEntries;
    public final W3.i_2 itemOnClick;
    public final TimeZoneHelper timeZoneHelper;

    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick) {
        super();
        this.type = 0;
        W3.h.e(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    /**
     * The byte argument is never read. It only selects this overload, which sets type 1.
     */
    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick, final byte b) {
        super();
        this.type = 1;
        W3.h.e(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    /**
     * The char argument is never read. It only selects this overload, which sets type 2.
     */
    public OrderAdapter(final MyTripsActivity activity, final ArrayList orderEntries, final OrderItemClickHandler itemOnClick, final char c) {
        super();
        this.type = 2;
        W3.h.e(orderEntries, "orderEntries");
        this.activity = activity;
        this.orderEntries = orderEntries;
        this.itemOnClick = itemOnClick;
        this.timeZoneHelper = TimeZoneHelper.INSTANCE;
    }

    @Override
    public final int a() {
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
    public final void d(final T_2 viewHolder, final int position) {
        switch (this.type) {
            case 0: {
                final PlainOrderHolder holder = (PlainOrderHolder) viewHolder;
                final W3.o_2 state = new W3.o_2();
                final ArrayList entries = this.orderEntries;
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                // Show the pickup time if set, otherwise the order time
                state.i = pickupTime == null ? ((Order) entries.get(position)).orderTime : pickupTime;
                final boolean needsConversion = TimeZoneHelper.needsConversion();
                final Context context = this.activity;
                if (needsConversion) {
                    final Object date = state.i;
                    W3.h.b(date);
                    // DateSetter writes the converted Date back into state.i. The text below reads
                    // state.i as soon as this call returns, so it shows the converted date only if
                    // the callback has run by then.
                    TimeZoneHelper.convertDate(context, (Date) date, new DateSetter(state, 0));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.i;
                W3.h.b(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                final Address address = ((Order) entries.get(position)).address;
                W3.h.b(address);
                addressView.setText(AddressFormatter.format(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                // The icon follows the raw pickupTime, not the possibly converted date that is
                // shown. A set pickup time gets the event icon; otherwise the row gets the
                // call-made icon.
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                imageView.setColorFilter(context.getColor(R.color.graySeeker));
                W3.h.e((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                W3.h.e(onItemClick, "itemOnClick");
                // A new ClickHandler replaces the listener on every bind, so a recycled row does
                // not keep the previous one. Type 0 must stay paired with PlainOrderHolder.
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 0, holder);
                holder.a.setOnClickListener(clickHandler);
                return;
            }
            case 1: {
                final UntintedOrderHolder holder = (UntintedOrderHolder) viewHolder;
                final W3.o_2 state = new W3.o_2();
                final ArrayList entries = this.orderEntries;
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                state.i = pickupTime == null ? ((Order) entries.get(position)).orderTime : pickupTime;
                final boolean needsConversion = TimeZoneHelper.needsConversion();
                final MyTripsActivity context = this.activity;
                if (needsConversion) {
                    final Object date = state.i;
                    W3.h.b(date);
                    TimeZoneHelper.convertDate(context, (Date) date, new DateSetter(state, 1));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.i;
                W3.h.b(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                final Address address = ((Order) entries.get(position)).address;
                W3.h.b(address);
                addressView.setText(AddressFormatter.format(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                // Unlike types 0 and 2, this type sets no color filter on the icon.
                W3.h.e((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                W3.h.e(onItemClick, "itemOnClick");
                // ClickHandler type 5 casts its item to UntintedOrderHolder, so this number and
                // the holder class must stay in step.
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 5, holder);
                holder.a.setOnClickListener(clickHandler);
                return;
            }
            default: {
                final TintedOrderHolder holder = (TintedOrderHolder) viewHolder;
                final W3.o_2 state = new W3.o_2();
                final ArrayList entries = this.orderEntries;
                final Date pickupTime = ((Order) entries.get(position)).pickupTime;
                state.i = pickupTime == null ? ((Order) entries.get(position)).orderTime : pickupTime;
                final boolean needsConversion = TimeZoneHelper.needsConversion();
                final Context context = this.activity;
                if (needsConversion) {
                    final Object date = state.i;
                    W3.h.b(date);
                    TimeZoneHelper.convertDate(context, (Date) date, new DateSetter(state, 2));
                }
                final View itemView = holder.itemView;
                final TextView dateView = (TextView) itemView.findViewById(R.id.dateTextView);
                new FormatHelper();
                final Object date = state.i;
                W3.h.b(date);
                dateView.setText(FormatHelper.formatDate(context, (Date) date));
                final TextView addressView = (TextView) itemView.findViewById(R.id.addressTextView);
                final Address address = ((Order) entries.get(position)).address;
                W3.h.b(address);
                addressView.setText(AddressFormatter.format(address));
                final ImageView imageView = (ImageView) itemView.findViewById(R.id.typeIcon);
                if (((Order) entries.get(position)).pickupTime != null) {
                    imageView.setImageResource(R.drawable.ic_event_black_24px);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_call_made_black_24px);
                }
                imageView.setColorFilter(context.getColor(R.color.graySeeker));
                W3.h.e((Order) entries.get(position), "order");
                final OrderItemClickHandler onItemClick = (OrderItemClickHandler) this.itemOnClick;
                W3.h.e(onItemClick, "itemOnClick");
                // ClickHandler type 6 casts its item to TintedOrderHolder, so this number and the
                // holder class must stay in step.
                final ClickHandler clickHandler = new ClickHandler(onItemClick, 6, holder);
                holder.a.setOnClickListener(clickHandler);
                return;
            }
        }
    }

    @Override
    public final T_2 e(final ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                W3.h.e(viewGroup, "parent");
                // attachToRoot is false: the parent only supplies layout parameters, and attaching
                // the row is left to the list.
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                W3.h.b(inflate);
                return new PlainOrderHolder(inflate);
            }
            case 1: {
                W3.h.e(viewGroup, "parent");
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                W3.h.b(inflate2);
                return new UntintedOrderHolder(inflate2);
            }
            default: {
                W3.h.e(viewGroup, "parent");
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_list_timedaddress, viewGroup, false);
                W3.h.b(inflate3);
                return new TintedOrderHolder(inflate3);
            }
        }
    }
}
