/*
 * Shows a free-text equipment search list, with a header holding a back button, a text box and a
 * search button above the inherited recycler list. Searches go through EquipSearchPresenter with
 * page 1 and no theme or series. The presenter returns results to setData, which replaces the
 * list, and tapping a row opens the equipment detail screen.
 */
package com.calsatro.ui.equip.equipSearch;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.EquipList;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.equip.equipSeries.EquipSeriesItemAdapter;
import com.calsatro.utils.ActivityUtils;

@RequiresPresenter(EquipSearchPresenter.class)
public class EquipSearchFragment extends RecyclerFragment<EquipList.EquipBean, EquipSearchPresenter> implements EquipSeriesItemAdapter.ItemClickListener {

    private EquipSeriesItemAdapter mAdapter;
    private View headView;
    private EditText etSearch;

    public EquipSearchFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        mAdapter = new EquipSeriesItemAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        // With a non-null root, inflate attaches the layout to headerContainer and returns that
        // container, so the later findViewById lookups search inside it.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.header_equip_search, headerContainer);
        etSearch = (EditText) headView.findViewById(R.id.etSearch);
        headView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        headView.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text shows a toast instead of searching. Only this
                // button path also turns on the refresh spinner.
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    Toast.makeText(getActivity(),"搜索内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    getPresenter().doEquipSearch(1, null, null, etSearch.getText().toString().trim());
                    mRefreshLayout.setRefreshing(true);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard search key skips the emptiness check and sends the trimmed text as
                // it is. Returning false leaves the editor action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPresenter().doEquipSearch(1, null, null, etSearch.getText().toString().trim());
                }
                return false;
            }
        });

        setEmptylayoutRes(R.layout.layout_empty_search);
    }

    public void setData(EquipList data) {
        updateData(data.getList());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position indexes straight into the adapter's items to get the equipment id
        // passed to the detail screen.
        ActivityUtils.gotoEquipDetailActivity(getActivity(),mAdapter.getAllItems().get(position).getId(),0);
    }
}
