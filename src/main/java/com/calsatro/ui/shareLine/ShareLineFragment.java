/*
 * Shows the share line list below a search bar and routes user input to ShareLinePresenter. init
 * inflates the search header, wires the search button, the keyboard search action and a text
 * watcher, and creates the adapter. loadData asks for the current page, and the presenter hands
 * results back through setData. Tapping a row opens the detail screen for that row's id.
 */
package com.calsatro.ui.shareLine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;

import java.util.List;

@RequiresPresenter(ShareLinePresenter.class)
public class ShareLineFragment extends RecyclerFragment<LineEntity.ListEntity, ShareLinePresenter> implements ShareLineAdapter.itemClickListener {

    private View headView;
    private EditText etSearch;
    private TextView tvSearch;
    /**
     * Created in init, so getAdapter returns null until init has run.
     */
    private ShareLineAdapter mAdapter;


    @Override
    public void loadData() {
        getPresenter().getShareLineList(mCurrentPage);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        setType(100);
        setEmptylayoutRes(R.layout.layout_empty_line);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_input_with_city, headerContainer);
        etSearch = (EditText) headView.findViewById(R.id.etSearch);
        tvSearch = (TextView) headView.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before it is sent, so a query of only spaces searches for an
                // empty string.
                getPresenter().searchShareLineList(etSearch.getText().toString().trim());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // This fires on every edit but reloads only when the box becomes empty, for
                // example after the last character is deleted. That swaps search results back to
                // the normal list at mCurrentPage.
                if (charSequence.length() == 0) {
                    getPresenter().getShareLineList(mCurrentPage);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPresenter().searchShareLineList(etSearch.getText().toString().trim());
                }
                // Returning true for every action means the editor consumes all IME actions, not
                // only search.
                return true;
            }
        });
        mAdapter = new ShareLineAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position comes from the holder's layout position and indexes the adapter's full item
        // list.
        ActivityUtils.gotoTravelLineDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId());
    }

    public void setData(List<LineEntity.ListEntity> list) {
        // The presenter calls this with each page result or search result.
        updateData(list);
    }

    public ShareLineFragment() {
        super(999);
    }

    public static ShareLineFragment newIns() {
        ShareLineFragment fragment = new ShareLineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
