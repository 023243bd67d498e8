/*
 * Holds static state shared by screens, such as picked image URIs and asset sticker sizes. It also
 * builds ready-styled progress HUDs and picks a random placeholder color resource. The fields are
 * static, so every caller reads and writes the same values for as long as the process lives.
 */
package com.GarbeFen.navratriphotoframes.newclasses;

import android.content.Context;
import android.net.Uri;

import com.GarbeFen.navratriphotoframes.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Random;

public class Helper {
    /**
     * The initial capacity of 2 is only a sizing hint; the list grows if more URIs are added.
     */
    public static ArrayList<Uri> imageUri = new ArrayList<>(2);

    public static int dualFrame;

    // Asset sticker size in px that replaces the sticker's own width / height when not 0.
    public static int StkImgWidth;
    public static int StkImgHeight;

    /**
     * Both HUD builders set the same style and a setting that stops the user from cancelling the
     * HUD; they differ only in the main label.
     */
    public static KProgressHUD getFetching(Context context) {
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setAnimationSpeed(2).setLabel("Data Sync...").setDetailsLabel("Please wait").setCancellable(false).setDimAmount(0.5f);
    }

    public static KProgressHUD getProgress(Context context) {
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setAnimationSpeed(2).setLabel("Loding...").setDetailsLabel("Please wait").setCancellable(false).setDimAmount(0.5f);
    }

    public static int getRandomColor() {
        // nextInt(4) yields 0 to 3, one index per array entry, so the lookup stays in range; the
        // result is a color resource id, not a packed ARGB value.
        int r = new Random().nextInt(4);
        int[] colors = {R.color.r1, R.color.r2, R.color.r3, R.color.r4};
        return colors[r];
    }
}
