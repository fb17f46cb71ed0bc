package com.mivorio.dev491517.app456451;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable that notifies requestor that image has been loaded
 *
 */
final class CachedBitmapNotifier implements Runnable {

    private final ImageLoader imageLoader;
    /**
     * Loading request
     */
    final LoadRequest request;


    /**
     * Constructor
     *
     * @param request  Original load request
     */
    CachedBitmapNotifier(ImageLoader imageLoader, LoadRequest request) {
        this.imageLoader = imageLoader;
        this.request = request;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            // The cache is read again here because the soft entry may be cleared after the loader
            // checked it; then no callback runs.
            Bitmap bmp = imageLoader.imageCache.cache.get(request.fileName);
            if (bmp != null)
                request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
        }
    }

}
