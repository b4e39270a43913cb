// Stand-in for the Banner library's image loader (com.youth.banner.loader.ImageLoader): the app says how one item's image is shown.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner item in the page's image view.
 */
public abstract class ImageLoader {

    /**
     * Loads the image of item (whatever the banner was given in its item list) into imageView.
     */
    public abstract void a(Context context, Object item, ImageView imageView);
}
