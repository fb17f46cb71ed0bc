/*
 * Host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which android-all 15
 * lacks. An empty class lets the shadow load; nothing of it is used.
 */
package android.app.wallpaper;

/**
 * Final and memberless, so only its fully qualified name has to resolve.
 */
public final class WallpaperDescription
{
}
