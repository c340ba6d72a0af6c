/*
 * Stand-in for the banner 1.x library's image loader (com.youth.banner.loader.ImageLoader), which is
 * not served by any registry; only the member this app calls. Banner calls displayImage once per page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * This stub has no createImageView hook to override, unlike the real loader.
 */
public abstract class ImageLoader {

    /**
     * 把 path（setImages 传入的元素）显示到 imageView
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
