/*
 * Shows wallpaper thumbnails in a row or grid: each cell loads baseUrl plus the item's thumb path
 * with Glide, cropped to fill the cell. A tap sends the full item list and the tapped index to
 * listener, which is assigned after construction; mode is kept for callers and not used inside
 * this class.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * A row or grid of 4K wallpaper thumbnails. mode is the list's index source (0 photo, 1 live), as
 * given to its listener. A tap passes the whole list and the position to listener.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    public final Context context;
    public final ArrayList<WallpaperItem> items;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int mode;
    public ItemClickListener listener;

    public WallpaperAdapter(Context context, ArrayList<WallpaperItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        // thumb is appended to baseUrl unchanged, so it must be a path relative to the server
        // root; centerCrop fills the cell and cuts off the overflow.
        Glide.with(context).load(AppConstants.baseUrl + items.get(position).thumb).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole list, not just the tapped item, so the receiver can page
                // through its neighbours; the index is read at tap time.
                listener.onItemClick(items, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_wallpaper);
        }
    }
}
