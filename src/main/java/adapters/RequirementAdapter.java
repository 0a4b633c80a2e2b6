/*
 * Binds a list of Requirement objects to recycled rows and works out each row's tick again on
 * every bind from SettingsManager or OrderManager, so the adapter keeps no selection state of its
 * own. The list is held by reference, so the owner changes it and then notifies the adapter. A tap
 * reports only a position, so the callback must update the managers and trigger a rebind before
 * the tick changes.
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
import fi.calnebex.optigocustomerapp.models.Requirement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Rows of VehicleTypeActivity's requirement list. A requirement is ticked when the default
 * settings (from the profile) or the current order (from an order) hold it; a tap hands the row's
 * position to the click callback, which toggles it.
 */
public final class RequirementAdapter extends RecyclerView.Adapter<RequirementAdapter.Holder> {
    public final Context context;
    public final boolean fromSettings;
    public final ArrayList<Requirement> items;
    /**
     * Raw Function1 that is given a boxed Integer position; its return value is ignored.
     */
    public final Function1 onClick;

    public RequirementAdapter(Context context, boolean fromSettings, ArrayList<Requirement> items, Function1 onClick) {
        this.context = context;
        this.fromSettings = fromSettings;
        this.items = items;
        this.onClick = onClick;
    }

    /** A row: the requirement's icon and name, and a check box that is ticked when it is chosen. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final ImageView check;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            title = view.findViewById(R.id.item_title);
            check = view.findViewById(R.id.item_check);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_requirement, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Requirement requirement = items.get(position);
        // A requirement with a null id skips the icon lookup and gets resource 0, which leaves the
        // ImageView with no drawable; any other requirement gets its icon from SettingsManager
        // with no instance id.
        holder.icon.setImageResource(requirement.getId() == null ? 0 : SettingsManager.getRequirementIconRes(null, requirement.getId()));
        holder.title.setText(requirement.getName());
        holder.check.setImageResource(isChosen(requirement) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        // The position is read when the row is tapped, not captured at bind time, so it stays
        // right after rows move; it is RecyclerView.NO_POSITION (-1) if the row is no longer
        // bound.
        holder.itemView.setOnClickListener(v -> onClick.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean isChosen(Requirement requirement) {
        if (fromSettings) {
            return SettingsManager.hasMatchingRequirement(requirement);
        }
        // From an order the match is by id only, so a requirement without an id is never ticked.
        return requirement.getId() != null && OrderManager.hasRequirement(requirement.getId());
    }
}
