/*
 * Called with the loaded image when an ImageCache load completes later.
 */
package com.mivorio.dev491517.app456451;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapLoadCallback {
    void onBitmapLoaded(BitmapDrawable drawable);
}
