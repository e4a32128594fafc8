/*
 * Hosts a tabbed list of travel shares with a search box that filters the tab currently on screen.
 * On creation it asks TravelSharePresenter for the tag list. When the tags arrive, setTagsData
 * builds one page per tag and links the tab strip to the pager. Searches typed in or clicked go
 * through startSearch, which hands the key to the visible TravelShareListFragment. Until the tags
 * have loaded there is no adapter, so every search is ignored.
 */
package com.calsatro.ui.travelShare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.adapter.TravelShareTabAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.widget.tablayout.SlidingTabLayout;
import com.calsatro.model.Tags;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.KeyboardUtils;

@RequiresPresenter(TravelSharePresenter.class)
public class TravelShareActivity extends BaseActivity<TravelSharePresenter> {

    @BindView(R.id.etSearch)
    protected EditText etSearch;
    @BindView(R.id.tvSearch)
    protected TextView tvSearch;
    @BindView(R.id.tabLayout)
    protected SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;

    private TravelShareTabAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContentView, because the listeners attach to the
        // search views.
        setContentView(R.layout.activity_travel_share);
        initContentView();
    }

    private void initContentView() {
        initListener();
        // The reply comes back asynchronously through setTagsData, so the pager stays empty until
        // then.
        getPresenter().getTags();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends an empty key, which resets the current tab to its
                // unfiltered list without pressing search.
                if (s.length() == 0) {
                    startSearch("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action runs a search and returns true to consume the
                // event. Any other action returns false, so the default editor handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(etSearch.getText().toString());
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Called by the presenter when the tags request succeeds. The tab layout is linked only after
     * the pager has its adapter, so it can read the page titles from it.
     */
    public void setTagsData(Tags tags) {
        mAdapter = new TravelShareTabAdapter(getSupportFragmentManager(), tags.getList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive, so their loaded lists
        // survive tab switches.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.ivFinish, R.id.tvSearch})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.tvSearch:
                // Unlike the text watcher, the search button ignores an empty field instead of
                // resetting the list.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    startSearch(etSearch.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    private void startSearch(String searchKey) {
        // Tags have not loaded yet, so there is no page to search.
        if (mAdapter == null) {
            return;
        }
        int currentIndex = viewPager.getCurrentItem();
        // The key goes only to the fragment on the visible page; other tabs keep their current
        // results.
        TravelShareListFragment currentFragment = (TravelShareListFragment) mAdapter.getItem(currentIndex);
        currentFragment.setSearchKey(searchKey);

        KeyboardUtils.hideKeyboard(this, etSearch);
    }
}
