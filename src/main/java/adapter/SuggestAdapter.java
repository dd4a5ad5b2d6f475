/*
 * Binds the slider's suggestion strip: each cell shows an ImageItem through ItemAdapter.showItem,
 * as text or image by the global listMode, and a tap reports only its index to the listener. The
 * listener therefore has to resolve that index against the same list the strip was given.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.ArrayList;

import callback.ItemSelectListener;
import model.ImageItem;

/**
 * The sliders' suggestion strip: small images for listMode "P", message texts otherwise. A tap
 * passes the position to the listener.
 */
public final class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {
    public final Activity activity;
    public final ArrayList items;
    public final ItemSelectListener listener;

    public SuggestAdapter(Activity activity, ArrayList items, ItemSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_suggest, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        // listMode "P" gives images; every other value gives message text. The flag is read at
        // each bind, not kept, so a mode change takes effect as cells are rebound.
        ItemAdapter.showItem(activity, (ImageItem) items.get(position), !AppConstants.listMode.equals("P"), holder.image, holder.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the holder's current adapter position at tap time, which stays correct
                // after items ahead of this cell are added or removed.
                listener.selectItem(holder.getAdapterPosition());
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
            // Both views come from item_suggest; showItem hides whichever one the current mode
            // does not use.
            image = view.findViewById(R.id.iv_suggest);
            text = view.findViewById(R.id.tv_suggest);
        }
    }
}
