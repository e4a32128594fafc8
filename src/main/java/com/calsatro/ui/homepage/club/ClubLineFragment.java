/*
 * Shows a paged list of travel lines whose source is picked by the "type" argument that newIns
 * stores and init reads. init builds a search header and chooses the LineAdapter variant, while
 * loadData asks ClubLinePresenter for the page in mCurrentPage. The presenter hands each result
 * list back through setClubData to updateData. Row clicks open the line detail screen, and
 * apply-button clicks open another screen and record the row in mPos. For TYPE_MY_TRAVEL_LINE, a
 * later bus event uses mPos to write a share id onto that row.
 */
package com.calsatro.ui.homepage.club;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.adapter.LineAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineEntity;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 旅游线路列表 </p>
 */
@RequiresPresenter(ClubLinePresenter.class)
public class ClubLineFragment extends RecyclerFragment<LineEntity.ListEntity, ClubLinePresenter> implements LineAdapter.itemClickListener, LineAdapter.applyClickListener {
    /**
     * Mode values read from the "type" argument; loadData, init and onApplyClick each switch on
     * them, and any other value sends no request from loadData.
     */
    public static final int TYPE_CLUB = 0;
    public static final int TYPE_EXPERT = 1;
    public static final int TYPE_NATION = 2;
    public static final int TYPE_MY_TRAVEL_LINE = 3;
    public static final int TYPE_USER_TRAVEL_LINE = 4;
    private LineAdapter adapter;
    private View headView;
    private EditText etSearch;
    private TextView tvSearch;
    private int type;
    /**
     * Row of the last apply-button click, or -1 before any click; while it is -1 the bus handler
     * in init ignores incoming events.
     */
    private int mPos = -1;

    public ClubLineFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // init must have run first, because type is only assigned there.
        switch (type) {
            case TYPE_CLUB:
                // The three-argument overload sends an empty search key, so paging or reloading
                // drops any term typed in the header.
                getPresenter().getClubLineList(mCurrentPage, getArguments().getString("parameter"),type);
                break;
            case TYPE_EXPERT:
                // No request is made for this mode; an empty list is passed straight to
                // updateData.
                updateData(new ArrayList<LineEntity.ListEntity>());
                break;
            case TYPE_NATION:
                getPresenter().getTravelLineThemeList(mCurrentPage);
                break;
            case TYPE_MY_TRAVEL_LINE:
                getPresenter().getMyTravelLineList(mCurrentPage);
                break;
            case TYPE_USER_TRAVEL_LINE:
                getPresenter().getUserTravelLineList(mCurrentPage, getArguments().getString("parameter"));
                break;
            default:

                break;
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void init() {
        setType(100);
        // newIns stores the type with putSerializable as a boxed Integer, which getInt reads back
        // unchanged.
        type = getArguments().getInt("type");
        // Because a parent is passed, the layout is attached to headerContainer and inflate
        // returns headerContainer itself, so the visibility calls below hide or show the whole
        // header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_input, headerContainer);
        etSearch = (EditText) headView.findViewById(R.id.etSearch);
        tvSearch = (TextView) headView.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKey = etSearch.getText().toString();
                // A click with an empty box does nothing, while the keyboard search action below
                // still sends an empty key.
                if(!TextUtils.isEmpty(searchKey)){
                    // A search always requests page 1 of the club list with the fragment's own
                    // type, whatever mode is active.
                    getPresenter().getClubLineList(1, getArguments().getString("parameter"), searchKey,type);
                    KeyboardUtils.hideSoftInput(getContext(), etSearch);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This runs only when an edit leaves the box empty. It reloads page 1 with an
                // empty key.
                if(0 == s.length()){
                    getPresenter().getClubLineList(1, getArguments().getString("parameter"), "",type);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Pressing search with an empty box requests the unfiltered first page.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){

                    getPresenter().getClubLineList(1, getArguments().getString("parameter"), etSearch.getText().toString(),type);
                    KeyboardUtils.hideSoftInput(getContext(), etSearch);
                    // Returning true marks the action as handled; other actions fall through to
                    // the default handling.
                    return true;
                }
                return  false;
            }
        });
        // Only the default branch, which covers the club, expert and nation modes, keeps the
        // search header visible.
        switch (type) {
            case TYPE_MY_TRAVEL_LINE:
                adapter = new LineAdapter(getActivity(),LineAdapter.TYPE_MY_TRAVEL);
                headView.setVisibility(View.GONE);
                // The bus handler is tied to this fragment and listens for event 75, whose content
                // it casts to a String and stores as the travelShareId of the row at mPos.
                RxBus.withFragment(ClubLineFragment.this).setEvent(75).onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> events) throws Exception {
                        if(mPos>=0){
                            LineEntity.ListEntity listEntity = adapter.getItem(mPos);
                            String travelNoteId = (String) events.getContent();
                            listEntity.setTravelShareId(travelNoteId);
                        }
                    }
                }).create();
                break;
            case TYPE_USER_TRAVEL_LINE:
                // The second argument selects the adapter's display mode for another user's lines.
                adapter = new LineAdapter(getActivity(), 4);
                headView.setVisibility(View.GONE);
                break;
            default:
                adapter = new LineAdapter(getActivity());
                headView.setVisibility(View.VISIBLE);
                break;
        }
        // Both listeners must be set after the switch, because that is where adapter is created.
        adapter.setOnItemClickListener(this);
        adapter.setOnApplyClickListener(this);
        setEmptylayoutRes(R.layout.layout_empty_line);
    }

    /**
     * parameter is read by loadData and by the search handlers: it is the city code for club lists
     * and the user id for user line lists.
     */
    public static ClubLineFragment newIns(int type, String parameter) {
        ClubLineFragment fragment = new ClubLineFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("parameter", parameter);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClubData(List<LineEntity.ListEntity> list) {
        Log.d("ClubLineFragment", "list.size():"+list.size());
        // A page's result list goes straight to updateData.
        updateData(list);
    }

    @Override
    public void onItemClick(View view, int postion) {
        if(type==TYPE_MY_TRAVEL_LINE){
            // In this mode the detail screen is opened with an extra value of 100.
            ActivityUtils.gotoTravelLineDetailActivity(getActivity(), ((LineEntity.ListEntity) adapter.getAllItems().get(postion)).getId(), 100);
        } else {
            ActivityUtils.gotoTravelLineDetailActivity(getActivity(), ((LineEntity.ListEntity) adapter.getAllItems().get(postion)).getId());
        }
    }

    @Override
    public void onApplyClick(View view, int postion) {
        // The position is stored before leaving this screen so that the event 75 handler can later
        // update this row.
        mPos = postion;
        switch (type) {
            case TYPE_CLUB:
                // The clicked button's text is compared with a fixed string: a match opens the
                // appreciate screen and anything else opens the apply screen.
                if(((TextView)view).getText().equals("\u6b23\u8d4f\u6e38\u8bb0")){
                    ActivityUtils.gotoAppreciateTravelShareActivity(getActivity(), adapter.getItem(postion).getId());
                }else {
                    ActivityUtils.gotoApplyActivity(getActivity(), adapter.getItem(postion).getId());
                }
                break;
            case TYPE_MY_TRAVEL_LINE:
                // The whole entity is handed to the edit screen, not just its id.
                ActivityUtils.gotoEditShareActivity(getActivity(),(LineEntity.ListEntity) adapter.getAllItems().get(postion));
                break;
            case TYPE_NATION:
                if(((TextView)view).getText().equals("\u6b23\u8d4f\u6e38\u8bb0")){
                    ActivityUtils.gotoAppreciateTravelShareActivity(getActivity(), adapter.getItem(postion).getId());
                }else {
                    ActivityUtils.gotoApplyActivity(getActivity(), adapter.getItem(postion).getId());
                }
            break;
            // TYPE_EXPERT has no case here, so for it a click only updates mPos.
            case TYPE_USER_TRAVEL_LINE:
                if(((TextView)view).getText().equals("\u6b23\u8d4f\u6e38\u8bb0")){
                    ActivityUtils.gotoAppreciateTravelShareActivity(getActivity(), adapter.getItem(postion).getId());
                }else {
                    ActivityUtils.gotoApplyActivity(getActivity(), ((LineEntity.ListEntity) adapter.getAllItems().get(postion)).getId());
                }
            break;
        }
    }
}
