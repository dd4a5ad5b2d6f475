package app.consent;

import android.view.View;
import android.widget.ImageView;

/**
 * The zoom buttons: direction 0 enlarges the image by one step, 1 shrinks it by one step down to
 * its normal size.
 */
public final class ZoomClickListener implements View.OnClickListener {
    public final ImageView image;
    public final int direction;

    public ZoomClickListener(ImageView image, int direction) {
        this.image = image;
        this.direction = direction;
    }

    @Override
    public final void onClick(View view) {
        float scale = direction == 0 ? image.getScaleX() + 1 : Math.max(1, image.getScaleX() - 1);
        image.setScaleX(scale);
        image.setScaleY(scale);
    }
}
