package com.calsatro.cloud.mvpkit.frescoKit;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calsatro.cloud.mvpkit.BaseConfig;
import com.calsatro.cloud.mvpkit.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco image view of the app. Urls may be full ("http://…", "res://package/id", "file://…") or a
 * bare image-store key, which gets BaseConfig.IMG_PREFIX. compress asks the image store for a
 * thumbnail of the given width (dp) and decodes at that size. A null or empty url shows the
 * placeholder.
 * Where Fresco's native pipeline is not running (Fresco.initialize failed, e.g. on a JVM host),
 * the view keeps the url, shows "res://" images directly and the placeholder for the rest.
 */
public class MySimpleDraweeView extends GenericDraweeView {

    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    private static final float DEFAULT_RADIUS_DP = 5;

    private String url;

    public MySimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (!getHierarchy().hasPlaceholderImage()) {
            getHierarchy().setPlaceholderImage(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    /**
     * The url last given, as given.
     */
    public String getUrl() {
        return url;
    }

    public void setDraweeViewUrl(String url) {
        load(url, false, 0, null);
    }

    /**
     * compress: a thumbnail as wide as the screen.
     */
    public void setDraweeViewUrl(String url, boolean compress) {
        load(url, compress, CommonUtils.getScreenWidth(), null);
    }

    public void setDraweeViewUrl(String url, boolean compress, int widthDp) {
        load(url, compress, CommonUtils.dp2px(widthDp), null);
    }

    public void setRoundAvatarUrl(String url) {
        setRoundAvatarUrl(url, 0);
    }

    /**
     * A circle cut from the image, the default avatar while loading or when there is none.
     */
    public void setRoundAvatarUrl(String url, int sizeDp) {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
        getHierarchy().setPlaceholderImage(ContextCompat.getDrawable(getContext(), R.mipmap.ic_default_avatar));
        getHierarchy().setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.ic_default_avatar));
        load(url, sizeDp > 0, CommonUtils.dp2px(sizeDp), null);
    }

    public void setRoundDraweeViewUrl(String url) {
        setRoundDraweeViewUrl(url, DEFAULT_RADIUS_DP, 0);
    }

    public void setRoundDraweeViewUrl(String url, float radiusDp, int widthDp) {
        setRoundDraweeViewUrl(url, radiusDp, widthDp, widthDp > 0);
    }

    /**
     * All four corners rounded by radiusDp.
     */
    public void setRoundDraweeViewUrl(String url, float radiusDp, int widthDp, boolean compress) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(CommonUtils.dp2px(radiusDp)));
        load(url, compress, CommonUtils.dp2px(widthDp), null);
    }

    /**
     * Each corner with its own radius (dp), clockwise from the top left.
     */
    public void setRoundDraweeViewUrl(String url, int widthDp, boolean compress, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(CommonUtils.dp2px(topLeft),
                CommonUtils.dp2px(topRight), CommonUtils.dp2px(bottomRight), CommonUtils.dp2px(bottomLeft)));
        load(url, compress, CommonUtils.dp2px(widthDp), null);
    }

    /**
     * The view keeps its width and takes the height that fits the loaded image's proportions.
     */
    public void setWrapContentUrl(String url, int widthDp, boolean compress) {
        load(url, compress, CommonUtils.dp2px(widthDp), new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo != null && imageInfo.getHeight() > 0) {
                    setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                }
            }
        });
    }

    private void load(String url, boolean compress, int widthPx, ControllerListener<ImageInfo> listener) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            setController(null);
            getHierarchy().reset();
            return;
        }
        Uri uri = Uri.parse(getFullUrl(url, compress, widthPx));
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            showWithoutPipeline(uri);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true);
        if (widthPx > 0) {
            request.setResizeOptions(new ResizeOptions(widthPx, widthPx));
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(listener)
                .build());
    }

    private static String getFullUrl(String url, boolean compress, int widthPx) {
        String fullUrl = url.contains("://") ? url : BaseConfig.IMG_PREFIX + "/" + url;
        if (compress && widthPx > 0 && fullUrl.startsWith("http") && !fullUrl.contains("?")) {
            fullUrl += "?imageMogr2/thumbnail/" + widthPx + "x";
        }
        return fullUrl;
    }

    private void showWithoutPipeline(Uri uri) {
        setController(null);
        getHierarchy().reset();
        if ("res".equals(uri.getScheme())) {
            try {
                getHierarchy().setImage(ContextCompat.getDrawable(getContext(), Integer.parseInt(uri.getLastPathSegment())), 1f, true);
            } catch (RuntimeException e) {
                // Not a resource of this app: the placeholder stays.
            }
        }
    }
}
