/*
 * Lists one kind of a city's resources in a RecyclerFragment. Pages are fetched through
 * CityResourcePresenter, or replaced by keyword search results. The search box sits in the header;
 * its button and the keyboard's search action both call search, which resets to page one. loadData
 * chooses between paging and search by whether the box holds text, and setData hands a fetched
 * ViewSpotItem's list to updateData.
 */
package com.calsatro.ui.homepage.hotCity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.search.SearchResultAdapter;
import com.calsatro.utils.ActivityUtils;

/**
 * One kind of resource of a city ("type": 2 hotel, 3 viewspot, 4 product, 5 restaurant of
 * "cityCode"), page by page, with a search box above. A tap opens the resource's detail.
 */
@RequiresPresenter(CityResourcePresenter.class)
public class CityResourceFragment extends RecyclerFragment<ViewSpotItem.ListEntity, CityResourcePresenter>
        implements SearchResultAdapter.itemClickListener {

    private SearchResultAdapter mAdapter;
    private EditText etSearch;

    public CityResourceFragment() {
        super(999);
    }

    /**
     * The arguments are read back on every load, search and tap, so a fragment made without this
     * method has none and fails on its first read.
     */
    public static CityResourceFragment newIns(String cityCode, int type) {
        CityResourceFragment fragment = new CityResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        setType(TYPE_BOTH);
        mAdapter = new SearchResultAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        // With a non-null root, inflate attaches the layout to headerContainer and returns
        // headerContainer itself, so the lookups below search the whole header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_input, headerContainer);
        etSearch = (EditText) headView.findViewById(R.id.etSearch);
        etSearch.setHint("搜索");
        headView.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Returning true consumes the keyboard's search action; any other action returns false and
        // gets the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Search results replace the list, as a first page does.
     */
    private void search() {
        // Set before the request, so a later loadData treats the results as a first page.
        mCurrentPage = 1;
        // The argument order here is type, keyword, cityCode, unlike getData's page, cityCode,
        // type.
        getPresenter().searchResource(getArguments().getInt("type"), etSearch.getText().toString().trim(),
                getArguments().getString("cityCode"));
    }

    /**
     * With a keyword in the box, a refresh repeats the search, which has no further pages.
     */
    @Override
    public void loadData() {
        // The keyword is trimmed, so a box holding only spaces counts as empty and normal paging
        // runs.
        if (etSearch.getText().toString().trim().length() > 0) {
            if (mCurrentPage == 1) {
                search();
            } else {
                // For page 2 or later, null is passed to updateData and no request is made.
                updateData(null);
            }
            return;
        }
        // Without a keyword, mCurrentPage picks which page of the city's resources to fetch.
        getPresenter().getData(mCurrentPage, getArguments().getString("cityCode"), getArguments().getInt("type"));
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setData(ViewSpotItem item) {
        updateData(item.getList());
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's items. The same "type" argument tells the detail
        // screen which kind of resource the id belongs to.
        ActivityUtils.gotoCommonDetailActivity(getActivity(), mAdapter.getItem(postion).getId(), getArguments().getInt("type"));
    }
}
