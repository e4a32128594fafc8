/*
 * Hosts the step-by-step edit screen for one housekeeper entry. The entity comes from the
 * "listEntity" intent extra and is null when a new entry is being created. Swiping is turned off,
 * so the code alone picks the page. A new entry starts at page and step 0 with the more icon
 * hidden. An existing one starts at page and step 1 with the icon shown. Tapping that icon sends
 * event 15 on RxBus with the entry's id.
 */
package com.calsatro.ui.diy;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.adapter.DiyEditTabAdapter;
import com.calsatro.event.RxBus;
import com.calsatro.model.HouseKeeper;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.view.CustomStepView;
import com.calsatro.view.NoScrollViewPager;

public class EditDiyActivity extends BaseActivity {

    @BindView(R.id.customStepView)
    CustomStepView customStepView;
    @BindView(R.id.viewPager)
    protected NoScrollViewPager viewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private DiyEditTabAdapter adapter;
    private HouseKeeper.ListEntity listEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_diy);
        initContentView();
    }


    private void initContentView() {
        // The translucent status bar is requested only on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // Tints the status bar transparent and enables navigation bar tinting, so the layout shows
        // behind the system bars.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        tintManager.setNavigationBarTintEnabled(true); //启用底部navigationbar着色

        listEntity = (HouseKeeper.ListEntity) getIntent().getSerializableExtra("listEntity");

        // The tab adapter receives the same entity, which may be null, so its pages see the same
        // create or edit state.
        adapter = new DiyEditTabAdapter(getSupportFragmentManager(), this, listEntity);
        // With paging off, the user cannot swipe between steps; page changes happen only through
        // setCurrentItem.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side alive, so steps keep their state while moving
        // between them.
        viewPager.setOffscreenPageLimit(5);
        // Both branches set the pager and the step indicator to the same index, so they agree from
        // the start.
        if (listEntity == null) {
            viewPager.setCurrentItem(0);
            customStepView.setStep(0);
            ivMore.setVisibility(View.GONE);
        } else {
            viewPager.setCurrentItem(1);
            customStepView.setStep(1);
            ivMore.setVisibility(View.VISIBLE);

        }


    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Reached only when the icon is visible, which happens only for a non-null
                // listEntity, so getId() has an entity to read.
                RxBus.getInstance().send(15, listEntity.getId());
                break;
        }
    }
}
