// Stand-in for the host's wallpaper service, as a Robolectric shadow of WallpaperManager:
// Robolectric 4.18.1's own ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription
// (an Android 16 class) in its methods, and SDK 35's android-all has no such class, so with that
// shadow WallpaperManager cannot even be loaded and My Creation's set-as-wallpaper throws
// NoClassDefFoundError. Listed in @Config(shadows = WallpaperShadow.class) it replaces that shadow.
// setBitmap keeps the picture the host would show; everything else runs WallpaperManager's own code
// against Robolectric's wallpaper service.
package hoststub;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class WallpaperShadow {

    /** The wallpaper last set, null until one is; tests clear it (Robolectric resets only its own shadows). */
    public static Bitmap bitmap;

    /** The form every setBitmap overload ends in; answers the wallpaper's id, 1 here. */
    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        bitmap = fullImage;
        return 1;
    }
}
