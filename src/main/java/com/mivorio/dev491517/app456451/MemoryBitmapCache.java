/*
 * Keeps each bitmap behind a SoftReference in a HashMap keyed by file name, so memory pressure can
 * reclaim it; a key may stay present while get returns null.
 */
package com.mivorio.dev491517.app456451;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap entries = new HashMap();

    @Override
    public final Bitmap get(String key) {
        SoftReference ref = (SoftReference) entries.get(key);
        return (Bitmap) ref.get();
    }

    @Override
    public final void put(String key, Bitmap bitmap) {
        entries.put(key, new SoftReference(bitmap));
    }

    @Override
    public final boolean contains(String key) {
        return entries.containsKey(key);
    }
}
