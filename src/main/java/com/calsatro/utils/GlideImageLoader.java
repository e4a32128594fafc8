package com.calsatro.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pictures with Glide; a bare image-store key gets the image host in front.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path instanceof String ? CommonUtils.getImg((String) path) : path).into(imageView);
    }
}
