/*
 * Shows the search-result layout, with a ListView bound through its ViewBinding class, and closes
 * itself when the back icon is clicked.
 */
package com.calsatro.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.lvSearchResult)
    protected ListView lvSearchResult;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        initContentView();
    }

    private void initContentView() {
    }

    @OnClick({R.id.ivBack})
    protected void clickNavBack() {
        finish();
    }
}
