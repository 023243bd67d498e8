package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;
import com.GarbeFen.navratriphotoframes.SubFile.Effects;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Sticker grid of the ImageEditone and SqureEditoneActivity dialogs: puts the tapped asset sticker
 * on mainFrame as DualPhotoEditActivity's own grid listener does, then closes the dialog. The
 * editor builds a new dialog, path list and listener on each sticker tap, so they are taken here
 * once.
 */
public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final ArrayList<String> stickerPaths;
    public final FrameLayout mainFrame;
    public final Dialog stickerDialog;

    public StickerItemClickListener(ImageEditone activity) {
        this(activity, activity.stickerPaths, activity.mainFrame, activity.stickerDialog);
    }

    public StickerItemClickListener(SqureEditoneActivity activity) {
        this(activity, activity.stickerPaths, activity.mainFrame, activity.stickerDialog);
    }

    private StickerItemClickListener(Activity activity, ArrayList<String> stickerPaths, FrameLayout mainFrame, Dialog stickerDialog) {
        this.activity = activity;
        this.stickerPaths = stickerPaths;
        this.mainFrame = mainFrame;
        this.stickerDialog = stickerDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same positive random id scheme as the text stickers.
        int newViewId = new Random().nextInt();
        if (newViewId < 0) {
            newViewId = newViewId - newViewId * 2;
        }
        ImageView stickerImageView = new ImageView(activity);
        try (InputStream stickerStream = activity.getAssets().open(stickerPaths.get(position))) {
            Drawable d = Drawable.createFromStream(stickerStream, null);
            stickerImageView.setImageDrawable(d);
            stickerImageView.setId(newViewId);
            int currH = d.getIntrinsicHeight();
            int currW = d.getIntrinsicWidth();
            // A non-zero size in Helper overrides the drawable's own, each dimension separately.
            if (Helper.StkImgWidth != 0) {
                currW = Helper.StkImgWidth;
            }
            if (Helper.StkImgHeight != 0) {
                currH = Helper.StkImgHeight;
            }
            // large stickers are shown at half size
            if (currH > 1000) {
                stickerImageView.setLayoutParams(new FrameLayout.LayoutParams(currW / 2, currH / 2));
            } else {
                stickerImageView.setLayoutParams(new FrameLayout.LayoutParams(currW, currH));
            }
            Effects.AddSticker(activity, stickerImageView, newViewId, mainFrame);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog closes after every tap, whether or not the asset loaded.
        stickerDialog.dismiss();
    }
}
