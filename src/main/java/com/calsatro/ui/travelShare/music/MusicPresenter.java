/*
 * Fetches the music list for AddMusicActivity. onCreate registers a restartable under
 * REQUEST_DATA, and getMusciList starts it. Each run calls ServiceAPI.getMusicList, maps the
 * response through HttpResultFunc and hands the Music list to the view's setData. An error goes to
 * the view's onRequestError instead.
 */
package com.calsatro.ui.travelShare.music;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Music;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class MusicPresenter extends RxPresenter<AddMusicActivity> {
    /**
     * 获取音乐列表
     */
    public static final int REQUEST_DATA = 25;

    public void getMusciList() {
        start(REQUEST_DATA);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REQUEST_DATA,
                new Factory<Observable<Music>>() {
                    @Override
                    public Observable<Music> create() {
                        return new ServiceAPI().getMusicList()
                                .map(new HttpResultFunc<Music>());
                    }
                },
                new BiConsumer<AddMusicActivity, Music>() {
                    @Override
                    public void accept(AddMusicActivity view, Music model) throws Exception {
                        // Only the list inside the Music model reaches the view.
                        view.setData(model.getList());
                    }
                },
                new BiConsumer<AddMusicActivity, Throwable>() {
                    @Override
                    public void accept(AddMusicActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
