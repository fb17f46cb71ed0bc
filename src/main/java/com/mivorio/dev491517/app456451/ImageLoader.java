/*
 * Drains the ImageCache's pending queue on a background thread, asking hasPending before each
 * request so the loop ends once the queue is empty. A bitmap the cache still holds is answered
 * from it; otherwise the asset of that name is opened, decoded, cached and wrapped. Either result
 * is posted through the cache's Handler, so callbacks run on the thread that built the ImageCache.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoader implements Runnable {

    final ImageCache imageCache;

    ImageLoader(ImageCache imageCache) {

        this.imageCache = imageCache;
    }

    @Override
    public void run() {
        // Held for the whole drain, so a replacement thread started by ImageCache.load waits until
        // this run has finished.
        synchronized (this) {
            // Loop through until there are no more

            while (imageCache.hasPending()) {
                // Take the next request off the queue
                final LoadRequest load = imageCache.pending.remove(0);

                if (load == null) {
                    // Bail out if we got fed a null request
                    break;
                }


                // Both checks are needed: a key can remain while its soft-referenced bitmap has
                // been reclaimed.
                if (imageCache.cache.contains(load.fileName) && imageCache.cache.get(load.fileName) != null) {
                    imageCache.handler.post(new CachedBitmapNotifier(this, load));

                } else {

                    Context context = null;
                    if (imageCache.contextRef != null)
                        context = (Context) imageCache.contextRef.get();
                    if (context != null) {
                        try {
                            final InputStream is = context.getResources().getAssets().open(load.fileName);
                            try {

                                Bitmap bmp = ImageUtils.decodeSampledBitmap(is);

                                if (bmp != null) {
                                    // Cached before posting, so later requests for this file skip
                                    // decoding.
                                    imageCache.cache.put(load.fileName, bmp);
                                    final BitmapDrawable d = new BitmapDrawable(context.getResources(), bmp);
                                    imageCache.handler.post(new DecodedBitmapNotifier(this, load, d));
                                }

                            } finally {
                                is.close();
                            }
                        } catch (IOException ex) {
                            // skip assets that cannot be read
                        }
                    }
                }

            }
        }
    }


}
