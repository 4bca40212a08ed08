/*
 * Data binding adapter that loads an ImageView from a URL or path with Glide, falling back to a
 * drawable resource when no path is given.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageBindingAdapters {

    /**
     * requireAll = false lets a layout set either attribute alone; an omitted placeholderRes
     * arrives as 0 and an omitted url as null.
     */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String path, int defaultResId) {
        // Null and empty strings both skip Glide, so no request is started and the view shows
        // defaultResId directly.
        if (!TextUtils.isEmpty(path))
            Glide.with(imageView.getContext()).load(path).apply(new RequestOptions().placeholder(defaultResId)).into(imageView);
        else
            imageView.setImageResource(defaultResId);
    }
}
