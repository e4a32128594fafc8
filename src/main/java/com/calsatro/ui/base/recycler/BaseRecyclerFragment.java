/*
 * Base fragment for presenter-driven screens that logs a failed request and reports it to the user
 * with a short toast.
 */
package com.calsatro.ui.base.recycler;

import android.os.Bundle;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.calsatro.cloud.mvpkit.nucleus5.view.NucleusSupportFragment;
import com.calsatro.service.ApiException;

public abstract class BaseRecyclerFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void onRequestError(Throwable throwable) {
        Logger.t("onRequestError").e(throwable.toString());
        // An ApiException carries its own message for the toast; any other throwable gets a fixed
        // network-error message.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            Toast.makeText(getActivity(), exception.getErrMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "网络错误,请检查网络设置", Toast.LENGTH_SHORT).show();
        }

    }
}
