/*
 * Builds the message slider's pages from AppConstants.currentList, inflating one page per position
 * for ViewPager to add and remove. Each page shows the item's text between quote marks, and may
 * add an author line and a note line.
 */
package app.consent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import model.ImageItem;

/**
 * The message slider's pages over AppConstants.currentList: the quoted text, and while the
 * activity's showAuthor is on, the author and note (each left out when empty or "null").
 */
public final class SlidePagerAdapter extends PagerAdapter {
    public final SlideMesgActivity activity;

    public SlidePagerAdapter(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return AppConstants.currentList.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.page_slide_mesg, container, false);
        ImageItem item = AppConstants.currentList.get(position);
        ((TextView) page.findViewById(R.id.tv_mesg_text)).setText("\u275D " + item.text + " \u275E");
        TextView author = page.findViewById(R.id.tv_mesg_author);
        TextView note = page.findViewById(R.id.tv_mesg_note);
        // showAuthor is read when a page is built, so pages already created keep their lines until
        // the pager rebuilds them. The text "null" is handled like an empty value: author "X"
        // shows as "—X", while "null" or "" hides the line.
        if (activity.showAuthor && !"null".equals(item.author) && !"".equals(item.author)) {
            author.setText("\u2014" + item.author);
        } else {
            // GONE rather than INVISIBLE, so the layout closes the gap instead of leaving blank
            // space.
            author.setVisibility(View.GONE);
        }
        if (activity.showAuthor && !"null".equals(item.note) && !"".equals(item.note)) {
            // The note is wrapped in parentheses, so note "proverb" becomes "(proverb)".
            note.setText("(" + item.note + ")");
        } else {
            note.setVisibility(View.GONE);
        }
        // ViewPager expects the page to be added here; the view doubles as the key that
        // isViewFromObject compares.
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
