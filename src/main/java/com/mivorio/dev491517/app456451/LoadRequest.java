/*
 * One queued image load: the asset file name, its ImageCache, and a callback that may be null.
 */
package com.mivorio.dev491517.app456451;

final class LoadRequest {
    final ImageCache imageCache;
    final String fileName;
    final BitmapLoadCallback callback;

    public LoadRequest(ImageCache imageCache, String fileName, BitmapLoadCallback callback) {
        this.imageCache = imageCache;
        this.fileName = fileName;
        this.callback = callback;
    }


}
