/*
 * Wallet screen with two pages, switched by tapping the balance and points headers. The PAGE_INDEX
 * extra chooses the starting page. The presenter loads the wallet into setData at start and again
 * on each event 65, which RechargeActivity sends after a successful top-up. Header selection and
 * the pager's current page are always changed together, so the highlighted header matches the
 * visible page.
 */
package com.calsatro.ui.account.wallet;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Parameter;
import com.calsatro.ui.account.presenters.WalletPresenter;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.view.NoScrollViewPager;
import com.calsatro.view.WalletTextView;

import io.reactivex.functions.Consumer;

@RequiresPresenter(WalletPresenter.class)
public class WalletActivity extends BaseActivity<WalletPresenter> {
  @BindView(R.id.tvBalance) WalletTextView tvBalance;
  @BindView(R.id.tvPoint) WalletTextView tvPoint;
  @BindView(R.id.viewPager) NoScrollViewPager viewPager;
  @BindView(R.id.tvRule) TextView tvRule;
  /**
   * Intent extra for the first page, defaulting to 0 when absent. A value other than 0 or 1 leaves
   * both headers unselected.
   */
  public static final String PAGE_INDEX = "page_index";
  private WalletAdapter mAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet);
    initContentView();
  }

  private void initContentView() {
    // 设置透明状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      //透明状态栏
      setTranslucentStatus(true);
    }
    // 创建状态栏的管理实例
    SystemBarTintManager tintManager = new SystemBarTintManager(this);
    // 激活状态栏设置
    tintManager.setStatusBarTintEnabled(true);

    tintManager.setStatusBarTintResource(R.color.transparent);
    // 激活导航栏设置
    tintManager.setNavigationBarTintEnabled(true);

    getPresenter().getMyWallet();
    mAdapter = new WalletAdapter(getSupportFragmentManager(), this);
    // With paging off, the page changes only through checkBalanceFragment and checkPointFragment,
    // which keeps the headers in step.
    viewPager.setPagingEnabled(false);
    viewPager.setAdapter(mAdapter);

    int pageIndex = getIntent().getIntExtra(PAGE_INDEX, 0);
    viewPager.setCurrentItem(pageIndex);
    tvBalance.setSelect(pageIndex == 0);
    tvPoint.setSelect(pageIndex == 1);
    // Re-fetches balance and points whenever a top-up succeeds elsewhere, for example from
    // RechargeActivity's AliPay or WeChat success path.
    RxBus.withActivity(WalletActivity.this)
        .setEvent(65)
        .onNext(new Consumer<Events<?>>() {
          @Override public void accept(Events<?> events) throws Exception {
            getPresenter().getMyWallet();
          }
        })
        .create();
  }

  @OnClick({ R.id.ivBack, R.id.tvBalance, R.id.tvPoint, R.id.tvRule }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        finish();
        break;
      case R.id.tvBalance:
        checkBalanceFragment();
        break;
      case R.id.tvPoint:
        checkPointFragment();
        break;
      case R.id.tvRule:
        ActivityUtils.gotoWebActivity(this, "积分规则",
            "https://www.wallet-app.example/html/share/pointRuleDetail.html");
        break;
    }
  }

  public void setData(Parameter parameter) {
    // Both figures are written with String.valueOf, so they appear without unit or formatting.
    tvBalance.setContentText(String.valueOf(parameter.getUserBalance()));
    tvPoint.setContentText(String.valueOf(parameter.getUserPoint()));
  }

  /**
   * Page 0 goes with the balance header and page 1 with the points header, matching the PAGE_INDEX
   * mapping in initContentView.
   */
  private void checkBalanceFragment() {
    tvBalance.setSelect(true);
    tvPoint.setSelect(false);
    viewPager.setCurrentItem(0);
  }

  private void checkPointFragment() {
    tvBalance.setSelect(false);
    tvPoint.setSelect(true);
    viewPager.setCurrentItem(1);
  }
}
