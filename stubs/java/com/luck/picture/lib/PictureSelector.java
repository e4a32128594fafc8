// Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the image picker (PictureSelectorActivity) for a
// result and reads the picked images back out of the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * Only images are listed, whatever the type.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    void startForResult(Bundle options, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), PictureSelectorActivity.class)
                    .putExtras(options), requestCode);
        } else {
            activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class)
                    .putExtras(options), requestCode);
        }
    }

    /**
     * The images picked, in the order they were picked; empty when there is no result.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
