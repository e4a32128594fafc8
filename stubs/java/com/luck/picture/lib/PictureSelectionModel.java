// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the picker options set by chained calls; forResult opens it.
// Options for parts this picker does not have (camera, preview, crop screen, sounds) are accepted and have no effect.
package com.luck.picture.lib;

import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Bundle options = new Bundle();

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        options.putInt(PictureSelectorActivity.MAX_SELECT, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        options.putInt(PictureSelectorActivity.MIN_SELECT, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        options.putInt(PictureSelectorActivity.SPAN_COUNT, imageSpanCount);
        return this;
    }

    /**
     * PictureConfig.SINGLE returns the first tapped image; PictureConfig.MULTIPLE lets the user tick several.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        options.putInt(PictureSelectorActivity.SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * Each picked image is cut to the centre at withAspectRatio; the file is in LocalMedia.getCutPath().
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        options.putBoolean(PictureSelectorActivity.ENABLE_CROP, enableCrop);
        return this;
    }

    /**
     * Each picked (or cut) image is scaled down to a JPEG; the file is in LocalMedia.getCompressPath().
     */
    public PictureSelectionModel compress(boolean compress) {
        options.putBoolean(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /**
     * Size the grid thumbnails are decoded at (the larger side is used).
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        options.putInt(PictureSelectorActivity.THUMB_SIZE, Math.max(width, height));
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        options.putInt(PictureSelectorActivity.ASPECT_X, aspectRatioX);
        options.putInt(PictureSelectorActivity.ASPECT_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    /**
     * Whether .gif files are listed.
     */
    public PictureSelectionModel isGif(boolean isGif) {
        options.putBoolean(PictureSelectorActivity.GIF, isGif);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /**
     * Files up to this many KB are returned as they are instead of compressed.
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        options.putInt(PictureSelectorActivity.MIN_COMPRESS_KB, size);
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    /**
     * The images already chosen: the picker opens with them ticked, and returns them with the rest.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selectionMedia) {
            paths.add(media.getPath());
        }
        options.putStringArrayList(PictureSelectorActivity.SELECTED, paths);
        return this;
    }

    public void forResult(int requestCode) {
        selector.startForResult(options, requestCode);
    }
}
