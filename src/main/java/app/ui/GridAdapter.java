/*
 * Binds each position of a raw list to an item_grid cell showing an image, a text, or both. The
 * kind of cell is chosen per item: a Category wins whatever the mode; otherwise mode "M" gives a
 * text-only ImageItem and any other mode an image-only ImageItem. Elements must therefore fit the
 * mode, or the casts fail. The list is kept by reference, so getItemCount and binding see its
 * current contents.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import callback.ItemSelectListener;

import catalog.Category;

import java.util.List;

import model.ImageItem;

/**
 * Grid cells of the drawer's fragments: a Category shows its image and name, an image item
 * (mode "P") its image, a message item (mode "M") its text. A tap calls listener.selectItem with
 * the cell's position.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    public final Context context;
    public final List items;
    public final String mode;
    public final ItemSelectListener listener;

    public GridAdapter(Context context, List items, String mode, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Object item = items.get(position);
        // null marks a view as hidden; each branch sets only what its cell shows.
        String imageUrl = null;
        String text = null;
        if (item instanceof Category) {
            // Category.url is a path below baseUrl.
            imageUrl = AppConstants.baseUrl + ((Category) item).url;
            text = ((Category) item).name;
        } else if ("M".equals(mode)) {
            text = ((ImageItem) item).text;
        } else {
            // Example: autoImage "N", category "x" and url "y.jpg" give baseUrl + galleryPath +
            // "x/y.jpg". Any other autoImage, including empty, uses livePath.
            ImageItem image = (ImageItem) item;
            // Same image URL as the home screen: "N" images are in galleryPath, the others in livePath.
            imageUrl = AppConstants.baseUrl + ("N".equals(image.autoImage) ? AppConstants.galleryPath : AppConstants.livePath)
                    + image.category + "/" + image.url;
        }
        holder.title.setText(text);
        // Visibility is set both ways because holders are recycled: a cell that showed text for
        // one item must hide it for the next.
        holder.title.setVisibility(text == null ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(imageUrl == null ? View.GONE : View.VISIBLE);
        if (imageUrl != null) {
            // Only cells with a URL load an image. For the others the recycled ImageView is hidden
            // rather than cleared.
            Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder).centerCrop().into(holder.image);
        }
        // The position is read at click time rather than captured at bind time, so it follows
        // moves. It is RecyclerView.NO_POSITION (-1) if the holder was removed.
        holder.itemView.setOnClickListener(v -> listener.selectItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two views once per inflated cell, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid);
            title = view.findViewById(R.id.tv_grid);
        }
    }
}
