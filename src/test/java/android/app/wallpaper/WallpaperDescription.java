// Stand-in for the Android 16 class android.app.wallpaper.WallpaperDescription, which
// Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures but the SDK 35
// android-all jar lacks; without it WallpaperManager cannot load under test. Test code only.
package android.app.wallpaper;

public final class WallpaperDescription {
}
