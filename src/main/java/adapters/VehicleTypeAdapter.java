/*
 * Binds a list of CarType objects to recycled rows that show a radio mark. The selected id is
 * looked up again from SettingsManager or OrderManager.currentOrder for every row that is bound.
 * The adapter keeps no selection of its own, so after the click callback changes the stored
 * choice, the owner must notify the adapter for the marks to move. iconOf is public and static, so
 * it needs no adapter instance.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.OrderManager;
import api.SettingsManager;
import fi.calnebex.optigocustomerapp.R;
import kotlin.jvm.functions.Function1;
import model.CarType;
import model.Order;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Rows of VehicleTypeActivity's vehicle type list. The chosen type is the one stored in the
 * settings (from the profile) or on the current order (from an order); a tap hands the row's
 * position to the click callback.
 */
public final class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.Holder> {
    public final Context context;
    public final boolean fromSettings;
    public final ArrayList<CarType> items;
    public final Function1 onClick;

    public VehicleTypeAdapter(Context context, boolean fromSettings, ArrayList<CarType> items, Function1 onClick) {
        this.context = context;
        this.fromSettings = fromSettings;
        this.items = items;
        this.onClick = onClick;
    }

    /** A row: the type's icon, title and subtitle, and a radio mark that is on for the chosen type. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final ImageView check;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            title = view.findViewById(R.id.item_title);
            subtitle = view.findViewById(R.id.item_subtitle);
            check = view.findViewById(R.id.item_check);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_vehicle_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CarType type = items.get(position);
        holder.icon.setImageResource(iconOf(type.id));
        holder.title.setText(type.title);
        holder.subtitle.setText(type.subtitle);
        // Visibility is set on every bind because rows are recycled: a row that hid a null
        // subtitle must be shown again for a type that has one.
        holder.subtitle.setVisibility(type.subtitle == null ? View.GONE : View.VISIBLE);
        // Objects.equals counts two nulls as equal, so while nothing is selected, a type whose id
        // is null shows the radio on.
        holder.check.setImageResource(Objects.equals(type.id, selectedId()) ? R.drawable.ic_radio_on : R.drawable.ic_radio_off);
        holder.itemView.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String selectedId() {
        if (fromSettings) {
            // The settings choice is read from the session's secondary value and cast to String;
            // any other type stored there throws ClassCastException.
            return (String) SettingsManager.sessionSettings.secondary;
        }
        // The order is read once into a local, so the null checks and the id read all use the same
        // object.
        Order order = OrderManager.currentOrder;
        return order != null && order.vehicleType != null ? order.vehicleType.id : null;
    }

    /** The same icons as the profile and the order screens show for each type. */
    public static int iconOf(String typeId) {
        // Null, and any id not in the switch, give the default value. The switch compares with
        // equals, so case matters: "sedan" falls to the default while "Sedan" does not.
        if (typeId == null) {
            return 2131230927;
        }
        switch (typeId) {
            case "Minivan":
                return 2131231001;
            case "Any":
                return 2131231000;
            case "StationWagon":
                return 2131231003;
            case "Sedan":
                return 2131231002;
            default:
                return 2131230927;
        }
    }
}
