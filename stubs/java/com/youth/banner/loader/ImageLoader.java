// Stand-in for youth banner 1.4 (com.youth.banner): puts one banner image (the entry given to setImages) into its page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
