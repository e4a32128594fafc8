/*
 * Loads the signed-in user's profile for UserInfoActivity and saves edits to it, optionally
 * uploading a new avatar first. Each request is registered with add, delivered once through
 * deliverFirst, and split into a success call on the activity or onRequestError. With an avatar,
 * three calls run strictly in sequence, each starting only after the previous one emits, and any
 * failure stops the chain.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.Parameter;
import com.calsatro.model.UserInfo;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.UserInfoActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class UserInfoPresenter extends RxPresenter<UserInfoActivity> {

    /**
     * HttpResultFunc unwraps the response envelope before setData receives the UserInfo.
     * Unwrapping or network errors go to onRequestError.
     */
    public void getUserInfo() {
        add(new ServiceAPI().getUserInfo().map(new HttpResultFunc<UserInfo>())
                .compose(this.<UserInfo>deliverFirst())
                .subscribe(split(new BiConsumer<UserInfoActivity, UserInfo>() {
                    @Override
                    public void accept(UserInfoActivity activity, UserInfo user) throws Exception {
                        activity.setData(user);
                    }
                }, new BiConsumer<UserInfoActivity, Throwable>() {
                    @Override
                    public void accept(UserInfoActivity activity, Throwable throwable) throws Exception {
                        activity.onRequestError(throwable);
                    }
                })));
    }

    /**
     * When uploadImage is false, filePath and fileName are unused and only the profile update is
     * sent. Either way the activity gets either updateOK or onRequestError once.
     */
    public void updateUser(boolean uploadImage, final UserInfo userInfo, String filePath, String fileName) {
        if (uploadImage) {
            // The upload response must carry data with a URL. If getData returns null, the call
            // throws inside flatMap, and Rx turns that into an error delivered to onRequestError.
            add(new ServiceAPI().uploadAvatar(filePath, fileName)
                    .flatMap(new Function<HttpResult<Parameter>, ObservableSource<HttpResult>>() {
                        @Override
                        public ObservableSource<HttpResult> apply(HttpResult<Parameter> parameterHttpResult) throws Exception {
                            return new ServiceAPI().updateAvatarImage(parameterHttpResult.getData().getUrl());
                        }
                    })
                    .flatMap(new Function<HttpResult, ObservableSource<HttpResult>>() {
                        @Override
                        public ObservableSource<HttpResult> apply(HttpResult httpResult) throws Exception {
                            return new ServiceAPI().updateUser(userInfo);
                        }
                    })
                    .compose(this.<HttpResult>deliverFirst())
                    .subscribe(split(new BiConsumer<UserInfoActivity, HttpResult>() {
                        @Override
                        public void accept(UserInfoActivity activity, HttpResult httpResult) throws Exception {
                            activity.updateOK();
                        }
                    }, new BiConsumer<UserInfoActivity, Throwable>() {
                        @Override
                        public void accept(UserInfoActivity activity, Throwable throwable) throws Exception {
                            activity.onRequestError(throwable);
                        }
                    })));
        } else {
            add(new ServiceAPI().updateUser(userInfo)
                    .compose(this.<HttpResult>deliverFirst())
                    .subscribe(split(new BiConsumer<UserInfoActivity, HttpResult>() {
                        @Override
                        public void accept(UserInfoActivity activity, HttpResult httpResult) throws Exception {
                            activity.updateOK();
                        }
                    }, new BiConsumer<UserInfoActivity, Throwable>() {
                        @Override
                        public void accept(UserInfoActivity activity, Throwable throwable) throws Exception {
                            activity.onRequestError(throwable);
                        }
                    })));
        }
    }
}
