package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * Loads asset bitmaps on a background thread. Handler() binds to the creating thread's Looper, so
 * create must run on a Looper thread.
 */
public class ImageCache {

    static final String TAG = ImageCache.class.getName();

    // Where the loaded bitmaps are cached
    final BitmapCache cache;

    // Delivers load results on the thread that created the cache
    final Handler handler = new Handler();

    // Where the LoadRequests are queued up; a Vector, as the loader thread takes them off
    final Vector<LoadRequest> pending;

    // The thing that loads the bitmaps
    private final ImageLoader loader = new ImageLoader(this);
    // And the thread it runs on
    private Thread thread;
    // False once the loader has found the queue empty and is on its way out
    private volatile boolean loaderRunning = false;

    WeakReference contextRef = null;

    public static ImageCache create(Context context) {
        final BitmapCache cache = new MemoryBitmapCache();
        return new ImageCache(cache, context);
    }

    private ImageCache(BitmapCache cache, Context context) {
        this.thread = new Thread(loader);
        this.cache = cache;
        this.pending = new Vector<>();
        // The cache holds the context weakly, so it does not keep the context alive.
        contextRef = new WeakReference(context);

    }

    public final BitmapDrawable load(String fileName, BitmapLoadCallback callback) {
        // Is the asset in the cache already?
        if (cache.contains(fileName)) {
            // Yes, but it may have been evicted... if it is still there, return it

            Bitmap bmp = cache.get(fileName);
            // A key can remain after its bitmap was reclaimed; such a request is then queued like
            // a miss.
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }

        // Queue up the request
        final LoadRequest request = new LoadRequest(this, fileName, callback);
        // On a miss this returns null, and the drawable arrives later through the callback.
        pending.add(request);

        // Start the thread if necessary / or re-start it if it died or is leaving
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        } else if (thread.getState() == Thread.State.TERMINATED || !loaderRunning) {
            // A Thread starts only once, so a finished loader is replaced by a new thread; the
            // loader's lock makes it wait until the one leaving is done.
            thread = new Thread(loader);
            thread.start();
        }

        // Not loaded yet; the callback receives it later
        return null;
    }

    /**
     * Asked by the loader before each request. Once it answers false the loader stops, so a load
     * that comes after starts a new thread.
     */
    final boolean hasPending() {
        synchronized (pending) {
            loaderRunning = pending.size() > 0;
            return loaderRunning;
        }
    }
}
