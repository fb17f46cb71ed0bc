package com.mivorio.dev491517.app456451;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable that notifies requestor that image has been loaded
 *
 */
final class DecodedBitmapNotifier implements Runnable {

    /**
     * Loading request
     */
    final LoadRequest request;
    final ImageLoader imageLoader;
    /**
     * Loaded bitmap
     */
    final BitmapDrawable drawable;

    /**
     * Constructor
     *
     * @param request  Original load request
     * @param drawable Loaded bitmap
     */
    DecodedBitmapNotifier(ImageLoader imageLoader, LoadRequest request, BitmapDrawable drawable) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // The callback is optional. The drawable decoded on the loader thread is delivered
        // directly, without reading the cache again.
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }

}
