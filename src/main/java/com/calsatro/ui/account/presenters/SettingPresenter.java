/*
 * Backs the settings screen with three background jobs. One fetches version info for an edition
 * from the server. One deletes the app's cache directories and Fresco's image caches. One measures
 * those directories and turns the total into a short size label. Each job is an Rx stream
 * registered with add so the presenter can dispose of it. Its outcome reaches SettingsActivity
 * through split, which hands the attached view and the value to either a success consumer or an
 * error consumer. The two disk jobs run on the IO scheduler and report back on the Android main
 * thread.
 */
package com.calsatro.ui.account.presenters;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.cloud.mvpkit.util.FileUtils;
import com.calsatro.model.Version;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.SettingsActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;

public class SettingPresenter extends RxPresenter<SettingsActivity> {

    /**
     * HttpResultFunc unwraps the server envelope into a Version. deliverFirst passes on only the
     * first result. Any request or unwrapping failure goes to onRequestError instead of
     * setVersion.
     */
    public void getVersion(String edition) {
        add(new ServiceAPI().getVersion(edition).map(new HttpResultFunc<Version>())
                .compose(this.<Version>deliverFirst())
                .subscribe(split(new BiConsumer<SettingsActivity, Version>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, Version version) throws Exception {
                        settingsActivity.setVersion(version);
                    }
                }, new BiConsumer<SettingsActivity, Throwable>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, Throwable throwable) throws Exception {
                        settingsActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Clears the external cache, then the internal cache, then Fresco's memory and disk caches.
     * Only after all of that does it emit a value, to signal that clearing finished.
     */
    public void clearCache(final Context context) {
        add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                // getExternalCacheDir() returns null when external storage is unavailable; the
                // internal cache is cleared all the same.
                if (context.getExternalCacheDir() != null) {
                    FileUtils.delFilesFromPath(new File(context.getExternalCacheDir().getPath()));
                }
                FileUtils.delFilesFromPath(new File(context.getCacheDir().getPath()));
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearCaches();
                // The empty string is only a signal; the success consumer ignores it and calls
                // clearCacheOK. If any deletion above throws, this line is skipped and the error
                // reaches onRequestError.
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>deliverLatestCache())
                .subscribe(split(new BiConsumer<SettingsActivity, String>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, String s) throws Exception {
                        settingsActivity.clearCacheOK();
                    }
                }, new BiConsumer<SettingsActivity, Throwable>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, Throwable throwable) throws Exception {
                        settingsActivity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * Sums the size of the internal cache directory and, when present, the external one, then
     * emits one label for the total.
     */
    public void getCache(final Context context) {
        add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                double sizeReal = 0;
                try {
                    sizeReal = FileUtils.getFolderSize(new File(context.getCacheDir().getPath()));
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        sizeReal += FileUtils.getFolderSize(externalCacheDir);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                double sizeTemp = sizeReal;
                // The pattern has no required digit before the point, so 0.5 prints as .50.
                DecimalFormat df = new DecimalFormat("###.00");
                // The total is treated as bytes. Above 1,048,576 it shows in megabytes: 2,621,440
                // / 1024 / 1024 = 2.5, shown as 2.50M, while exactly 1,048,576 falls through to
                // 1024.00K. Above 10 it shows in kilobytes: 5,120 gives 5.00K and 512 gives .50K.
                // A total of 10 or less emits the fixed no-cache text.
                if (sizeTemp > 1024 * 1024) {
                    sizeTemp = sizeTemp / 1024 / 1024;
                    subscriber.onNext(df.format(sizeTemp) + "M");
                } else if (sizeTemp > 10) {
                    sizeTemp = sizeTemp / 1024;
                    subscriber.onNext(df.format(sizeTemp) + "K");
                } else {
                    subscriber.onNext("暂无缓存");
                }
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>deliverLatestCache())
                .subscribe(split(new BiConsumer<SettingsActivity, String>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, String s) throws Exception {
                        settingsActivity.setCache(s);
                    }
                }, new BiConsumer<SettingsActivity, Throwable>() {
                    @Override
                    public void accept(SettingsActivity settingsActivity, Throwable throwable) throws Exception {
                        settingsActivity.onRequestError(throwable);
                    }
                })));
    }
}
