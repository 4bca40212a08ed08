// Stand-in for the youth banner widget (com.youth.banner.loader.ImageLoader): not served; own small
// replacement written from the callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Image-view pages; subclasses load the image (e.g. through Glide). */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
