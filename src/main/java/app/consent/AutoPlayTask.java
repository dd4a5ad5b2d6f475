package app.consent;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

/**
 * Posted work of three screens, picked by mode: 0 advances the image slider's auto play every 5 s
 * and stops it on the last page; 1 moves the message slider to its start page; 2 syncs the
 * drawer toggle once the drawer is laid out.
 */
public final class AutoPlayTask implements Runnable {
    public final Object owner;
    public final int mode;

    public AutoPlayTask(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SlideImageActivity activity = (SlideImageActivity) owner;
                int next = activity.imagePager.getCurrentItem() + 1;
                if (next < activity.pageCount) {
                    activity.imagePager.setCurrentItem(next);
                    activity.handler.postDelayed(this, 5000);
                } else {
                    activity.autoPlaying = false;
                    activity.menu.findItem(R.id.menu_play).setIcon(R.drawable.ic_play);
                    activity.updateMenuVisibility();
                }
                break;
            }
            case 1: {
                SlideMesgActivity activity = (SlideMesgActivity) owner;
                activity.viewPager.setCurrentItem(activity.position);
                break;
            }
            case 2:
                ((NavigationDrawerFragment) owner).drawerToggle.syncState();
                break;
        }
    }
}
