/*
 * Fills a category grid from a list of ImageItem entries, each cell showing either a message text
 * or an image as chosen by the global AppConstants.listMode, with the shared ItemAdapter.showItem
 * doing the binding. Taps go to callback together with the whole backing list, so the receiver can
 * open its own view over that same list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.google.android.gms.ads.BaseAdView;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.ArrayList;

import callback.GridItemClickListener;
import model.ImageItem;

/**
 * The category grid: images for listMode "P", message texts otherwise. A tap goes to
 * callback.onItemClick with the list and position. bannerAd is an inline banner cell's ad; no cell
 * makes one, so it stays null.
 */
public final class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.Holder> {
    public final Activity_CategoryItem activity;
    public final ArrayList items;
    /**
     * Assigned after construction and read only inside the tap handler, so it has to be set before
     * the user can tap a cell.
     */
    public GridItemClickListener callback;
    public BaseAdView bannerAd;

    public CategoryGridAdapter(Activity_CategoryItem activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_category_grid, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        // listMode "P" means images, any other value means message text; the mode is read on every
        // bind rather than stored, so a change shows as cells are rebound. Items are cast to
        // ImageItem, so the list may hold only ImageItem entries.
        ItemAdapter.showItem(activity, (ImageItem) items.get(position), !AppConstants.listMode.equals("P"), holder.image, holder.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right if items were inserted or removed ahead of this cell.
                callback.onItemClick(items, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_catgrid);
            text = view.findViewById(R.id.tv_catgrid);
        }
    }
}
