/*
 * Bitmap store keyed by string, used by ImageCache.
 */
package com.mivorio.dev491517.app456451;

import android.graphics.Bitmap;

public interface BitmapCache {

    Bitmap get(String key);

    void put(String key, Bitmap bitmap);

    boolean contains(String key);
}
