package adapter;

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

import java.util.ArrayList;

import callback.ItemSelectListener;
import model.ImageItem;

/**
 * A home row: kind "gallery" shows each item's image, "message" its text. A tap passes the
 * position to the listener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final Context context;
    public final String kind;
    public final ArrayList items;
    public final ItemSelectListener listener;

    public ItemAdapter(Context context, String kind, ArrayList items, ItemSelectListener listener) {
        this.context = context;
        this.kind = kind;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        showItem(context, (ImageItem) items.get(position), kind.equals("message"), holder.image, holder.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectItem(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Shows a greeting cell: a message's text, or else the image, by the slider's URL rule ("N"
     * items come from galleryPath, the others from livePath). Also used by the suggestion strip
     * and the category grid.
     */
    public static void showItem(Context context, ImageItem item, boolean message, ImageView image, TextView text) {
        if (message) {
            image.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText(item.text);
        } else {
            text.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            String path = "N".equals(item.autoImage) ? AppConstants.galleryPath : AppConstants.livePath;
            Glide.with(context).load(AppConstants.baseUrl + path + item.category + "/" + item.url).centerCrop().into(image);
        }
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
            image = view.findViewById(R.id.iv_row);
            text = view.findViewById(R.id.tv_row);
        }
    }
}
