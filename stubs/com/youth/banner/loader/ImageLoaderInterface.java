// Stand-in for the youth banner widget (com.youth.banner.loader.ImageLoaderInterface): not served; own
// small replacement written from the callers.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of one banner page and shows an image (url, file, resource...) in it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
