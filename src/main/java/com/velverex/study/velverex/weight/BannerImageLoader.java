/*
 * Adapts the banner library's image-loading hook to Glide: each banner path, of any model type
 * Glide's load accepts, is loaded into the given ImageView.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    /**
     * 用来显示Banner图片，使用Glide加载
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);

    }
}
