/*
 * Binds a list of DrawerItem to item_drawer rows in a RecyclerView. The row at selectedItem gets
 * the drawer_selected colour and the other rows get a transparent background. Each bind sets the
 * row's click handler to a DialogActionListener built with code 1, the adapter and the holder.
 */
package drawer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.DialogActionListener;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.List;

/**
 * Drawer rows (icon and title). The row at selectedItem is highlighted; a click is passed to
 * clickListener with the row's position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    public List<DrawerItem> items;
    public ItemClickListener clickListener;
    /**
     * Defaults to 0, so the first row is highlighted until this changes; as a plain field,
     * assigning it does not redraw rows already bound.
     */
    public int selectedItem;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawerItem item = items.get(position);
        holder.title.setText(item.text);
        holder.icon.setImageDrawable(item.drawable);
        // The background is set on both branches because holders are recycled; setting it only for
        // the selected row would leave a stale highlight on a reused view.
        holder.itemView.setBackgroundColor(position == selectedItem
                ? holder.itemView.getResources().getColor(R.color.drawer_selected) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new DialogActionListener(1, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_drawer_icon);
            title = view.findViewById(R.id.tv_drawer_title);
        }
    }
}
