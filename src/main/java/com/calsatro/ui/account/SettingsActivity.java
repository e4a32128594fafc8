/*
 * Shows the settings screen: the app version, the current cache size, and entries that open the
 * profile, security, about and feedback screens. Tapping the version asks the presenter for update
 * information, and clearing the cache or logging out each asks for confirmation in a dialog first.
 * Cache size, cache clearing and version checks are handled by SettingPresenter. Its public
 * methods (setCache, clearCacheOK, setVersion) show those results.
 */
package com.calsatro.ui.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.RxBus;
import com.calsatro.model.Version;
import com.calsatro.ui.account.presenters.SettingPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.DialogHelper;

@RequiresPresenter(SettingPresenter.class)
public class SettingsActivity extends BaseActivity<SettingPresenter> {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvCache)
    TextView tvCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView and before initContentView, which writes to topNavBarView.
        enableNavBar = true;
        setContentView(R.layout.activity_settings);
        // Must run after setContentView, because it writes into views that come from the layout.
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("设置");
        // Starts the cache-size lookup. The size is shown later through setCache, so tvCache keeps
        // its layout text until then.
        getPresenter().getCache(this);
        // Shows the installed version name. The same string is sent to the presenter when the user
        // taps this view.
        tvVersion.setText(CommonUtils.getVersionName());
    }

    @OnClick({R.id.llUserInfo, R.id.llSafety, R.id.llAboutUs, R.id.llFeedback, R.id.llClearCache,
            R.id.linLogOut,R.id.tvVersion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvVersion:
                // The check compares against the installed version name, and the answer comes back
                // through setVersion.
                getPresenter().getVersion(CommonUtils.getVersionName());
                break;
            case R.id.llUserInfo:
                ActivityUtils.gotoUserInfoActivity(this);
                break;
            case R.id.llSafety:
                ActivityUtils.gotoSafetyActivity(this);
                break;
            case R.id.llAboutUs:
                ActivityUtils.gotoAboutUsActivity(this);
                break;
            case R.id.llFeedback:
                ActivityUtils.gotoFeedbackActivity(this);
                break;
            case R.id.llClearCache:
                // Clearing is destructive, so it only starts from the positive button. Cancelling
                // or dismissing the dialog changes nothing.
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .title("清除缓存")
                        .content("确定要删除所有缓存?页面图片缓存等数据将会被清除")
                        .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancle)
                        .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getPresenter().clearCache(SettingsActivity.this);
                            }
                        })
                        .show();
                break;
            case R.id.linLogOut:
                new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content("是否退出当前帐号")
                        .contentColor(ContextCompat.getColor(this, R.color.grey_66))
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancle)
                        .negativeColor(ContextCompat.getColor(this, R.color.grey_66))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Logout clears the stored token and user info, then removes the
                                // push alias. Both keys are emptied before the event goes out on
                                // RxBus, so anything that reacts to it reads a logged-out state.
                                // The screen is closed last.
                                Hawk.put("key_token", null);
                                Hawk.put("user_info", null);
                                JPushInterface.deleteAlias(SettingsActivity.this, 1);
                                RxBus.getInstance().send(12, null);
                                finish();
                            }
                        })
                        .show();
        }
    }

    public void clearCacheOK() {
        // After a successful clear, the cache size is looked up again so tvCache shows the new,
        // smaller figure rather than the old one.
        Toast.makeText(this, "缓存清理成功", Toast.LENGTH_SHORT).show();
        getPresenter().getCache(this);
    }

    public void setCache(String cache) {
        tvCache.setText(cache);
    }

    public void setVersion(Version version) {
        // A forceUpdate of 0 is treated as already up to date and only shows a toast. Any other
        // value, such as 1, opens the update dialog built from the same Version object.
        if (version.getForceUpdate() == 0){
          Toast.makeText(this, "已经是最新版本啦～", Toast.LENGTH_SHORT).show();
        }else{
            DialogHelper updateDialog = new DialogHelper(this);
            updateDialog.showUpdateInfo(version);
        }
    }
}
