package com.calsatro;

import android.app.Application;
import android.util.Log;

import com.calsatro.utils.DBHelper;
import com.calsatro.utils.LocationService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up, before any screen opens, the key-value store (Hawk), the local
 * database, the image pipeline (Fresco), logging, push and the shared location service.
 */
public class BaseApp extends Application {

    /**
     * The one location client of the app, shared by the screens that locate the user.
     */
    public static LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        DBHelper.init(this);
        initFresco();
        Logger.addLogAdapter(new AndroidLogAdapter());
        JPushInterface.init(this);
        locationService = new LocationService(getApplicationContext());
    }

    /**
     * Fresco needs its native libraries. Where they cannot be loaded (no native library folder,
     * e.g. on a JVM host) only the pipeline's caches are set up: images then show their
     * placeholders (see MySimpleDraweeView) and clearing the caches still works.
     */
    private void initFresco() {
        try {
            Fresco.initialize(this);
        } catch (RuntimeException e) {
            Log.w("BaseApp", "Fresco image pipeline unavailable: " + e);
            ImagePipelineFactory.initialize(this);
        }
    }
}
