package com.calsatro.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.PresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.factory.ReflectionPresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;
import com.calsatro.cloud.mvpkit.nucleus5.view.PresenterLifecycleDelegate;
import com.calsatro.cloud.mvpkit.nucleus5.view.ViewWithPresenter;
import com.calsatro.event.RxBus;
import com.calsatro.service.ApiException;
import com.calsatro.ui.base.dialog.DialogFactory;
import com.calsatro.ui.login.LoginActivity;
import com.calsatro.utils.ActivityUtils;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import butterknife.ButterKnife;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base of the app's screens. It makes the presenter named by {@code @RequiresPresenter}, adds the
 * title bar when enableNavBar is set before setContentView, binds the ButterKnife views, keeps the
 * dialog factory, and sends the user to the login screen when the session ends (event 12).
 */
public class BaseActivity<P extends Presenter> extends AppCompatActivity implements ViewWithPresenter<P> {

    /**
     * Set to true before setContentView to get topNavBarView above the content.
     */
    protected boolean enableNavBar;
    protected TopNavBar topNavBarView;
    public DialogFactory mDialogFactory;

    private final PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));
    private final CompletableSubject destroyed = CompletableSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogFactory = new DialogFactory(getSupportFragmentManager(), savedInstanceState);
        mDialogFactory.restoreDialogListener(this);
        presenterDelegate.onCreate(savedInstanceState);
        if (!(this instanceof LoginActivity)) {
            // Session ended: every screen closes, and the root of the task opens the login screen.
            RxBus.withActivity(this).setEvent(12).onNext(events -> {
                if (!isFinishing()) {
                    if (isTaskRoot()) {
                        ActivityUtils.gotoLoginActivity(this);
                    }
                    finish();
                }
            }).create();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (enableNavBar) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            topNavBarView = new TopNavBar(this);
            topNavBarView.setId(R.id.base_navbar);
            root.addView(topNavBarView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View content = getLayoutInflater().inflate(layoutResID, root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            super.setContentView(root);
        } else {
            super.setContentView(layoutResID);
        }
        ButterKnife.bind(this);
    }

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    /**
     * Shows a failed request: the server's message for an ApiException, a network text otherwise.
     */
    public void onRequestError(Throwable throwable) {
        Logger.t("onRequestError").e(throwable.toString());
        if (throwable instanceof ApiException) {
            Toast.makeText(this, ((ApiException) throwable).getErrMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络错误,请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The title bar's back button.
     */
    protected void clickLeftBackIcon() {
        finish();
    }

    /**
     * Lays the content under a translucent status bar (on) or takes it back out (off).
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        if (on) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(params);
    }

    /**
     * A translucent status bar tinted with the app colour.
     */
    protected void setTranslucentStatus() {
        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.colorPrimary);
    }

    /**
     * Ends the stream when this activity is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed.toObservable());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterDelegate.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDialogFactory.mListenerHolder.saveDialogListenerKey(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed.onComplete();
        presenterDelegate.onDestroy();
    }
}
