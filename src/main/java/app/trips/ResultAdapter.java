/*
 * Keeps no copy of its rows: items is the caller's own list, so the caller must change it and
 * notify the adapter itself. onCreateViewHolder inflates one shared row layout and wraps it in the
 * holder class for the type. onBindViewHolder fills the row from a FavoriteItem or an
 * AutocompleteResult, then attaches a ClickHandler built from the type and itemOnClick.
 */
package app.trips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.FavoritesResultCallback;
import app.home.listeners.AddressAutocompleteHandler;
import app.home.listeners.HomeActionHandler;
import app.support.ErrorParser;

import entities.AutocompleteResult;

import fi.calnebex.optigocustomerapp.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import model.Address;
import model.FavoriteItem;

/**
 * List of address search results or of favourites. The type is fixed by the constructor used and is
 * also the ClickHandler type of each row, which decides the holder class: 2 search results of the
 * address search screen, 3 the favourites screen's other favourites, 4 the home screen's favourite
 * lists, 7 the home screen's search results. Rows use R.layout.component_list_timedaddress: an
 * icon, a bold first line and a second line. A row click hands the row position to itemOnClick.
 */
public final class ResultAdapter extends RecyclerView.Adapter {
    /**
     * Only 2, 3, 4 or 7 are ever set, by the public constructors. onCreateViewHolder sends every
     * value other than 2, 3 and 4 to RequestItemHolder.
     */
    public final int type;
    public final ArrayList items;
    /**
     * Kept as Object because the four constructors take four different listener types; only type 4
     * casts it here, to Function1.
     */
    public final Object itemOnClick;

    public ResultAdapter(final ArrayList items, final AddressAutocompleteHandler itemOnClick) {
        this(2, items, itemOnClick);
    }

    public ResultAdapter(final ArrayList items, final FavoritesResultCallback itemOnClick) {
        this(3, items, itemOnClick);
    }

    public ResultAdapter(final ArrayList items, final Function1 itemOnClick) {
        this(4, items, itemOnClick);
    }

    public ResultAdapter(final Context context, final ArrayList items, final HomeActionHandler itemOnClick) {
        this(7, items, itemOnClick);
    }

    private ResultAdapter(final int type, final ArrayList items, final Object itemOnClick) {
        super();
        this.type = type;
        this.items = items;
        this.itemOnClick = itemOnClick;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the caller's list, which must not be null.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // RecyclerView adds the row itself, so the row is inflated unattached. All rows of one
        // adapter share one layout and one holder, so viewType plays no part.
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_timedaddress, parent, false);
        switch (this.type) {
            case 2:
                return new ListItemHolder(row);
            case 3:
                return new OptionItemHolder(row);
            case 4:
                return new CallbackItemHolder(row);
            default:
                return new RequestItemHolder(row);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final View row = holder.itemView;
        final ImageView icon = (ImageView) row.findViewById(R.id.typeIcon);
        final TextView firstLine = (TextView) row.findViewById(R.id.dateTextView);
        final TextView secondLine = (TextView) row.findViewById(R.id.addressTextView);
        // Rows may mix the two kinds: anything that is not a FavoriteItem is cast to
        // AutocompleteResult, and any other class throws ClassCastException here.
        final Object item = this.items.get(position);
        if (item instanceof FavoriteItem) {
            final FavoriteItem favorite = (FavoriteItem) item;
            final Address address = favorite.address;
            // A named place leads, otherwise the street line does; the full address follows.
            final String place = address != null ? address.place : null;
            firstLine.setText(place != null && !place.trim().isEmpty() ? place : ErrorParser.formatShortAddress(address));
            secondLine.setText(ErrorParser.formatAddress(address));
            icon.setImageResource(favoriteIcon(favorite.type));
        } else {
            final AutocompleteResult result = (AutocompleteResult) item;
            firstLine.setText(result.mainText);
            secondLine.setText(result.secondaryText);
            icon.setImageResource(R.drawable.ic_search);
        }
        // A new ClickHandler replaces the listener on every bind, so a recycled row does not keep
        // the previous one.
        final ClickHandler clickHandler = this.type == 4
                ? new ClickHandler((Function1) this.itemOnClick, (CallbackItemHolder) holder)
                : new ClickHandler(this.itemOnClick, this.type, holder);
        row.setOnClickListener(clickHandler);
    }

    /**
     * Matches case-sensitively, so "home" or a null type gets the star icon, like any unknown
     * value.
     */
    private static int favoriteIcon(final String favoriteType) {
        if ("Home".equals(favoriteType)) {
            return R.drawable.ic_home_filled;
        }
        if ("Work".equals(favoriteType)) {
            return R.drawable.ic_work_filled;
        }
        if ("History".equals(favoriteType)) {
            return R.drawable.ic_clock;
        }
        return R.drawable.ic_star_filled;
    }
}
