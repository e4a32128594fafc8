/*
 * Runs a keyword search scoped to a city and shows the grouped results alongside a tag list of
 * past searches. The city code and label start from a BDLocation read from Hawk, and an RxBus
 * handler replaces both when a selected-cities event arrives. The keyboard search action and
 * history-tag clicks both go through doSearch, which saves the term, redraws the history tags and
 * asks SearchPresenter to search. The presenter answers through setSearchResult, which flattens
 * the result groups into one list for the adapter, and item clicks index into that same list.
 */
package com.calsatro.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.orhanobut.hawk.Hawk;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Province;
import com.calsatro.model.SearchHistory;
import com.calsatro.model.SearchResult;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.DBHelper;
import com.calsatro.view.TagFlowLayout.FlowLayout;
import com.calsatro.view.TagFlowLayout.TagAdapter;
import com.calsatro.view.TagFlowLayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@RequiresPresenter(SearchPresenter.class)
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchResultAdapter.itemClickListener {

    /**
     * doSearch writes the chosen term into this field and then reads it back for the request, so
     * it always holds the last searched text.
     */
    @BindView(R.id.etInput)
    protected EditText etInput;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.fllHistory)
    TagFlowLayout fllHistory;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    private SearchResultAdapter mAdapter;
    /**
     * Replaced as a whole by DBHelper's list on each updateHistory call, not appended to.
     */
    private ArrayList<String> histories = new ArrayList<>();
    /**
     * Sent with every search; set from the stored location at start and overwritten by the
     * city-pick event.
     */
    private String cityCode;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initContentView();
    }

    private void initContentView() {

        // Requires a BDLocation already stored under "current_location", because its city code and
        // name are read straight away.
        BDLocation location = Hawk.get("current_location");
        cityCode = location.getCityCode();
        tvCity.setText(location.getCity());

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchResultAdapter(this);
        rvSearch.setAdapter(mAdapter);

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action sets this to true; any other action returns false so the
                // editor keeps its default handling.
                boolean flag = false;
                // The keyboard is hidden before the input is checked, so it closes even when
                // nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    String strInput = textView.getText().toString().trim();
                    // Text that is blank after trimming is consumed without a search, so pressing
                    // search on "   " only closes the keyboard.
                    if(strInput == null || strInput.length() ==0) {
                        flag = true;
                    } else {
                        doSearch(etInput.getText().toString().trim());
                        flag = true;
                    }
                }
                return flag;
            }
        });
        fllHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.d("SearchActivity", "position:" + position);
                TextView tv = (TextView) view;
                // A tag click reruns the search with that history entry's text, which doSearch
                // also saves again.
                doSearch(tv.getText().toString().trim());
                return false;
            }
        });

        // Fills the history tags once at start; later calls come after a save or a clear.
        updateHistory();
        mAdapter.setOnItemClickListener(this);

        // city picked in the select-city screen
        RxBus.withActivity(this).setEvent(73).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> events) throws Exception {
                // The content is cast to a list of CityEntity and only element 0 is used, so with
                // two cities picked only the first sets cityCode and the label.
                ArrayList<Province.CityEntity> selectCities = (ArrayList<Province.CityEntity>) events.getContent();
                cityCode = selectCities.get(0).getCityCode();
                tvCity.setText(selectCities.get(0).getName());
            }
        }).create();
    }

    /**
     * One handler serves three views, switching on the clicked view's id.
     */
    @OnClick({R.id.ivBack, R.id.tvCity, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCity:
                ActivityUtils.gotoSelectCityActivity(SearchActivity.this, 10);
                break;
            case R.id.ivDelete:
                // The history is cleared only on the positive button; cancelling leaves the stored
                // entries and the tags unchanged.
                new MaterialDialog.Builder(SearchActivity.this)
                        .theme(Theme.LIGHT)
                        .content("清空搜索历史记录?")
                        .contentColor(ContextCompat.getColor(SearchActivity.this,R.color.grey_66))
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancle)
                        .negativeColor(ContextCompat.getColor(SearchActivity.this,R.color.grey_66))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Clearing must come before updateHistory so the redrawn tags read
                                // the emptied store.
                                DBHelper.cleanHistory();
                                updateHistory();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Setting the text first makes a term picked from a tag show in the input field. Saving comes
     * before updateHistory so the new term already appears among the tags when the request starts.
     */
    private void doSearch(String content) {
        etInput.setText(content);
        CommonUtils.hideIputKeyboard(SearchActivity.this);
        DBHelper.saveHistory(new SearchHistory(content));
        updateHistory();
        // Reads the term back from etInput, which equals content after trimming.
        getPresenter().search(cityCode,etInput.getText().toString().trim());
    }

    /**
     * Builds a new TagAdapter on every call instead of updating the old one, so the tags always
     * match the list DBHelper returns.
     */
    private void updateHistory() {
        histories = DBHelper.getHistory();
        fllHistory.setAdapter(new TagAdapter<String>(histories) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with fllHistory as parent but not attached, so the layout params come
                // from that parent and the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history, fllHistory, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    /**
     * Flattens the four result groups in a fixed order, putting a header entry made from a label
     * before each group that has items. With 2 view spots, 0 hotels, 1 restaurant and 0 items the
     * list is header, spot, spot, header, restaurant. A group with no items gets no header, and if
     * every group is empty the adapter receives an empty list.
     */
    public void setSearchResult(SearchResult searchResult) {
        ArrayList<ViewSpotItem.ListEntity> results = new ArrayList<>();
        if(searchResult.getViewspotList().size() !=0) {
            results.add(new ViewSpotItem.ListEntity("景点"));
            results.addAll(searchResult.getViewspotList());
        }
        if(searchResult.getHotelList().size() !=0) {
            results.add(new ViewSpotItem.ListEntity("酒店"));
            results.addAll(searchResult.getHotelList());
        }
        if(searchResult.getRestaurantList().size() !=0) {
            results.add(new ViewSpotItem.ListEntity("餐厅"));
            results.addAll(searchResult.getRestaurantList());
        }
        if(searchResult.getItemList().size() !=0) {
            results.add(new ViewSpotItem.ListEntity("特产"));
            results.addAll(searchResult.getItemList());
        }

        // setData receives the flattened list, headers included, and positions from the adapter
        // refer to it.
        mAdapter.setData(results);
     }

    /**
     * The position indexes getAllItems, the same flattened list, and that entry's id and type pick
     * the detail screen to open.
     */
    @Override
    public void onItemClick(View view, int postion) {
        ActivityUtils.gotoCommonDetailActivity(SearchActivity.this, mAdapter.getAllItems().get(postion).getId(),mAdapter.getAllItems().get(postion).getType());
    }
}
