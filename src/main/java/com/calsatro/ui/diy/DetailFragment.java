/*
 * Shows one category of bookable items for a city as a paged list and keeps their selection in
 * step with a day of a travel line. The "type" argument (2, 3, 4 or 5) picks three things: the
 * presenter call used to fetch pages, the presenter search call, and which of the host activity's
 * listener interfaces receives selection changes. Every set*Data and setSearchResult call shows
 * the fetched list and then marks the items already chosen in the day info. Tick clicks toggle an
 * item's selection. For type 2 it first asks the user to pick a room in a dialog. Each change is
 * passed to the matching listener.
 */
package com.calsatro.ui.diy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.calsatro.adapter.ItemDetailAdapter;
import com.calsatro.adapter.RoomItemAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.ViewSpotItem;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.ui.base.recycler.RecyclerFragment;
import com.calsatro.ui.diy.presenters.ItemDetailPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The "type" and "cityCode" arguments must be set before the fragment is used, normally through
 * newIns, because nearly every method reads them from getArguments().
 */
@RequiresPresenter(ItemDetailPresenter.class)
public class DetailFragment extends RecyclerFragment<ViewSpotItem.ListEntity, ItemDetailPresenter> implements ItemDetailAdapter.itemClickListener,
        ItemDetailAdapter.tickClickListener {
    /**
     * Created in init and returned by getAdapter; its item list is the list that the selection
     * methods index into.
     */
    private ItemDetailAdapter mAdapter;
    /**
     * The day whose chosen items are marked as selected when results arrive; setSelect
     * dereferences it, so the "dayInfo" argument must not be null.
     */
    private LineDesignInfo.TravelLineDayListEntity dayInfo;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        switch (getArguments().getInt("type")) {
            case 2:
                mHotelDataListener = (hotelDataListener) getActivity();
                break;
            case 3:
                mViewSpotDataListener = (viewSpotDataListener) getActivity();
                break;
            case 5:
                mRestaurantDataListener = (restaurantDataListener) getActivity();
                break;
            case 4:
                mProductDataListener = (productDataListener) getActivity();
                break;
        }
    }

    public DetailFragment() {
        super(999);
    }

    @Override
    public void loadData() {
        // Asks for the page in mCurrentPage for the city in the arguments; a type outside 2–5
        // fetches nothing.
        switch (getArguments().getInt("type")) {
            case 2:
                getPresenter().getHotelData(mCurrentPage, getArguments().getString("cityCode"));
                break;
            case 3:
                getPresenter().getViewSpotData(mCurrentPage, getArguments().getString("cityCode"));
                break;
            case 5:
                getPresenter().getRestaurantData(mCurrentPage, getArguments().getString("cityCode"));
                break;
            case 4:
                getPresenter().getProductData(mCurrentPage, getArguments().getString("cityCode"));
                break;
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void init() {
        mAdapter = new ItemDetailAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setmTickClickListener(this);
        dayInfo = (LineDesignInfo.TravelLineDayListEntity) getArguments().getSerializable("dayInfo");
        // Event 71 carries the search text as a String; only a fragment that is itself visible and
        // whose parent fragment is visible runs the search, so hidden sibling pages ignore it.
        // This needs a parent fragment, since getParentFragment() is dereferenced.
        RxBus.withFragment(this).setEvent(71).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> event) throws Exception {
                if (getUserVisibleHint() && getParentFragment().getUserVisibleHint()) {
                    String msg = (String) event.getContent();
                    switch (getArguments().getInt("type")) {
                        case 2:
                            getPresenter().searchResource(2, msg, getArguments().getString("cityCode"));
                            break;
                        case 3:
                            getPresenter().searchResource(3, msg, getArguments().getString("cityCode"));
                            break;
                        case 5:
                            getPresenter().searchResource(5, msg, getArguments().getString("cityCode"));
                            break;
                        case 4:
                            getPresenter().searchResource(4, msg, getArguments().getString("cityCode"));
                            break;
                    }
                }
            }
        }).create();
    }



    /**
     * Packs city code, type and day info into the arguments bundle that the rest of the class
     * reads.
     */
    public static DetailFragment newIns(String cityCode, int type, LineDesignInfo.TravelLineDayListEntity dayInfo) {
        DetailFragment mDetailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        bundle.putInt("type", type);
        bundle.putSerializable("dayInfo", dayInfo);
        mDetailFragment.setArguments(bundle);
        return mDetailFragment;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's full item list; the detail screen receives that
        // item's id and this fragment's type.
        ActivityUtils.gotoCommonDetailActivity(getActivity(), mAdapter.getAllItems().get(postion).getId(), getArguments().getInt("type"));
    }


    /**
     * All five result setters do the same thing: show the list, then restore the day's selections
     * on it.
     */
    public void setViewSpotData(ViewSpotItem viewSpotItem) {
        updateData(viewSpotItem.getList());
        setSelect(viewSpotItem.getList());
    }

    public void setHotelData(ViewSpotItem viewSpotItem) {
        updateData(viewSpotItem.getList());
        setSelect(viewSpotItem.getList());
    }

    public void setRestaurantData(ViewSpotItem viewSpotItem) {
        updateData(viewSpotItem.getList());
        setSelect(viewSpotItem.getList());
    }

    public void setProductData(ViewSpotItem viewSpotItem) {
        updateData(viewSpotItem.getList());
        setSelect(viewSpotItem.getList());
    }


    public void setSearchResult(ViewSpotItem viewSpotItem) {
        updateData(viewSpotItem.getList());
        setSelect(viewSpotItem.getList());
    }

    //设置选择哪个
    private void setSelect(List<ViewSpotItem.ListEntity> newline) {


        // For each item in the day and each fetched entry, a matching pointId and entry id marks
        // the entry selected. Position j in newline is used as position j in the adapter list.
        // Example: if the day has pointId "A" and newline.get(2) has id "A", adapter item 2 is
        // selected, gets the day item's start time, and is redrawn.
        for (int i = 0; i < dayInfo.getTravelLineDayItem().size(); i++) {
            for (int j = 0; j < newline.size(); j++) {
                if (dayInfo.getTravelLineDayItem().get(i).getPointId().equals(newline.get(j).getId())) {             //当前有选中了的项目

                    mAdapter.getAllItems().get(j).setSelect(true);
                    mAdapter.getAllItems().get(j).setStartTime(dayInfo.getTravelLineDayItem().get(i).getStartTime());
                    mAdapter.notifyItemChanged(j);
                    switch (getArguments().getInt("type")) {
                        case 2:
                            // For hotels, every room whose id equals the day item's hotelRoomId is
                            // also marked selected. Other rooms are left as they are.
                            for (int k = 0; k < mAdapter.getAllItems().get(j).getRoom().size(); k++) {
                                if (mAdapter.getAllItems().get(j).getRoom().get(k).getId().equals(dayInfo.getTravelLineDayItem().get(i).getHotelRoomId())) {
                                    mAdapter.getAllItems().get(j).getRoom().get(k).setSelect(true);
                                }
                            }
                            // The listener is told about each match, so a fetch with three
                            // matching items causes three callbacks.
                            mHotelDataListener.getHotelData(mAdapter.getAllItems().get(j));
                            break;
                        case 3:
                            mViewSpotDataListener.getViewSpotData(mAdapter.getAllItems().get(j));
                            break;
                        case 5:
                            mRestaurantDataListener.getRestaurantData(mAdapter.getAllItems().get(j));
                            break;
                        case 4:
                            mProductDataListener.getProductData(mAdapter.getAllItems().get(j));
                            break;
                    }
                }
            }
        }


    }

    @Override
    public void onTickClick(View view, final int postion) {
        switch (getArguments().getInt("type")) {
            case 2:         //酒店要选择房型
                // Inside this branch the item is known to be selected, so the ternary always
                // stores false; the early return skips the final notify because it is done here.
                if (mAdapter.getAllItems().get(postion).isSelect()) {
                    mAdapter.getAllItems().get(postion).setSelect(mAdapter.getAllItems().get(postion).isSelect() ? false : true);
                    mHotelDataListener.getHotelData(mAdapter.getAllItems().get(postion));
                    mAdapter.notifyItemChanged(postion);
                    return;
                } else {
                    // A final copy is needed because the anonymous click handler's own parameter
                    // named postion hides the outer one.
                    final int hotelPostion = postion;
                    final RoomItemAdapter adapter = new RoomItemAdapter(getActivity());
                    adapter.setData(mAdapter.getAllItems().get(postion).getRoom());
                    final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                            .theme(Theme.LIGHT)
                            .title("选择房型")
                            .adapter(adapter, null)
                            .show();
                    // Picking a room selects exactly that room and clears the others. Example:
                    // with three rooms, clicking index 1 leaves [false, true, false]. The hotel is
                    // then marked selected, reported and redrawn, and the dialog closes.
                    adapter.setOnItemClickListener(new RoomItemAdapter.itemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            for (int i = 0; i < mAdapter.getAllItems().get(hotelPostion).getRoom().size(); i++) {
                                if (postion == i) {                 //当前点击项
                                    mAdapter.getAllItems().get(hotelPostion).getRoom().get(i).setSelect(true);
                                } else {
                                    mAdapter.getAllItems().get(hotelPostion).getRoom().get(i).setSelect(false);
                                }
                            }
                            mAdapter.getAllItems().get(hotelPostion).setSelect(true);
                            mHotelDataListener.getHotelData(mAdapter.getAllItems().get(hotelPostion));
                            mAdapter.notifyItemChanged(hotelPostion);
                            dialog.dismiss();
                        }
                    });
                }
                // Falls through to the final notify while the dialog is still open, before any
                // selection has changed.
                break;
            case 3:
                // Flips the flag, so a second tick on the same item undoes the first; the listener
                // sees the new state through isSelect.
                mAdapter.getAllItems().get(postion).setSelect(mAdapter.getAllItems().get(postion).isSelect() ? false : true);
                mViewSpotDataListener.getViewSpotData(mAdapter.getAllItems().get(postion));
                break;
            case 5:
                mAdapter.getAllItems().get(postion).setSelect(mAdapter.getAllItems().get(postion).isSelect() ? false : true);
                mRestaurantDataListener.getRestaurantData(mAdapter.getAllItems().get(postion));
                break;
            case 4:
                mAdapter.getAllItems().get(postion).setSelect(mAdapter.getAllItems().get(postion).isSelect() ? false : true);
                mProductDataListener.getProductData(mAdapter.getAllItems().get(postion));
                break;
        }
        mAdapter.notifyItemChanged(postion);
    }

    /**
     * Only the field for the current type is non-null, so each switch on type must use only that
     * field.
     */
    public hotelDataListener mHotelDataListener;
    public viewSpotDataListener mViewSpotDataListener;
    public restaurantDataListener mRestaurantDataListener;
    public productDataListener mProductDataListener;

    /**
     * Each callback receives the entity whose selection changed; its isSelect value tells whether
     * it was added or removed.
     */
    public interface hotelDataListener {
        void getHotelData(ViewSpotItem.ListEntity listEntity);
    }

    public interface viewSpotDataListener {
        void getViewSpotData(ViewSpotItem.ListEntity listEntity);
    }

    public interface restaurantDataListener {
        void getRestaurantData(ViewSpotItem.ListEntity listEntity);
    }

    public interface productDataListener {
        void getProductData(ViewSpotItem.ListEntity listEntity);
    }


}
