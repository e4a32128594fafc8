/*
 * Shows hot themes as tabs. On creation the activity asks HotThemePresenter for the theme list.
 * When the presenter calls setData, the activity builds one list page per theme, links the tab
 * strip to the pager and wires the search box. A search action on the keyboard sends the trimmed
 * query over the RxBus under code 74, where the HotThemeListFragment currently shown picks it up.
 * If the launching intent carries an "id" extra, the pager jumps to the tab whose theme id matches
 * it.
 */
package com.calsatro.ui.homepage.hotTheme;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.event.RxBus;
import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.BaseActivity;

import java.util.ArrayList;

@RequiresPresenter(HotThemePresenter.class)
public class HotThemeActivity extends BaseActivity<HotThemePresenter> {


    @BindView(R.id.tabLayout)
    protected SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.etSearch)
    EditText etSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_theme);
        initContentView();
    }

    private void initContentView() {
        // The result comes back later through setData and touches the bound views, so
        // setContentView must run before this request.
        getPresenter().getData();
    }

    public void setData(ArrayList<HomePageData.HotThemeEntity> tags) {
        viewPager.setAdapter(new HotThemeTabAdapter(getSupportFragmentManager(), tags));
        tabLayout.setViewPager(viewPager);
        // Keeps up to three pages on each side alive, so swiping between nearby themes does not
        // rebuild their lists.
        viewPager.setOffscreenPageLimit(3);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 74: search event consumed by HotThemeListFragment
                    RxBus.getInstance().send(74, etSearch.getText().toString().trim());
                    CommonUtils.hideIputKeyboard(HotThemeActivity.this);
                    return true;
                }
                // Any other editor action returns false, so the default handling for it still
                // runs.
                return false;
            }
        });

        // The loop has no break, so if several themes share the id, the last match is the tab
        // shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            for (int i = 0; i < tags.size(); i++) {
                if (getIntent().getStringExtra("id").equals(tags.get(i).getId())) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
