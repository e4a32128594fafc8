package com.calsatro.ui.base;

import android.widget.Toast;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.calsatro.cloud.mvpkit.nucleus5.view.NucleusSupportFragment;
import com.calsatro.service.ApiException;
import com.orhanobut.logger.Logger;

/**
 * Base of every presenter fragment (BaseFragment and RecyclerFragment). It only reports failed
 * requests; the subclasses make their own views.
 */
public abstract class SillyBaseFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    /**
     * Shows a failed request: the server's message for an ApiException, a network text otherwise.
     */
    public void onRequestError(Throwable throwable) {
        Logger.t("onRequestError").e(throwable.toString());
        if (throwable instanceof ApiException) {
            Toast.makeText(getActivity(), ((ApiException) throwable).getErrMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "网络错误,请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
