/*
 * Stand-in for the PictureSelector library (not served): selectPicture opens the system image
 * picker through PictureSelectActivity, which returns the picked (and, when asked, cropped) image's
 * file path to the caller's onActivityResult as the extra "image_Path".
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public final class PictureSelector {
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * Ratio arguments are unused here; PictureSelector crops to that aspect.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra("crop", cropEnabled);
        intent.putExtra("width", cropWidth);
        intent.putExtra("height", cropHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
