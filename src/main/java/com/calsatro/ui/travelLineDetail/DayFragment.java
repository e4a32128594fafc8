/*
 * Shows one day of a travel line: cost breakdown, distance, an introduction, a list of view spots
 * and a map with numbered markers. newIns packs the line and the day number into the fragment
 * arguments. initContentView reads them back, asks TravelLineDayPresenter for that day and sets up
 * the list and the map. setDetail takes a loaded LineDayDetail, fills the labels and redraws the
 * map through the inner OverLay, which turns the day's items into marker options. The map and the
 * list sit inside one NestedScrollView, so a touch listener decides which of them scrolls.
 */
package com.calsatro.ui.travelLineDetail;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.calsatro.R;
import com.calsatro.adapter.ViewSpotAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.LineDayDetail;
import com.calsatro.model.LineDetail;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.travelLineDetail.presenter.TravelLineDayPresenter;
import com.calsatro.utils.ActivityUtils;
import com.calsatro.utils.overLay.OverlayManager;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(TravelLineDayPresenter.class)
public class DayFragment extends BaseFragment<TravelLineDayPresenter> implements ViewSpotAdapter.itemClickListener {


    @BindView(R.id.tvTicketCost)
    TextView tvTicketCost;
    @BindView(R.id.tvHotelCost)
    TextView tvHotelCost;
    @BindView(R.id.tvFoodCost)
    TextView tvFoodCost;
    @BindView(R.id.tvProductCost)
    TextView tvProductCost;
    @BindView(R.id.tvKM)
    TextView tvKM;
    @BindView(R.id.tvKms)
    TextView tvKms;
    @BindView(R.id.rvViewspot)
    RecyclerView rvViewspot;
    /**
     * Created in initContentView and refilled by each setDetail call; onItemClick looks up
     * positions in its current items.
     */
    private ViewSpotAdapter adapter;
    @BindView(R.id.tvAverageFee)
    TextView tvAverageFee;

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;
    /**
     * Taken from mapView in initContentView; setDetail clears and redraws it.
     */
    private BaiduMap mBaiduMap;
    /**
     * The line passed in through newIns; only its id is used, to request the day.
     */
    private LineDetail lineDetail;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_line_detail_day, parent, false);
    }

    @Override
    protected void initContentView() {
        // Requires the arguments written by newIns, under the keys "lineDetail" and "day".
        lineDetail = (LineDetail) getArguments().getSerializable("lineDetail");
        getPresenter().getTravelLineDay(lineDetail.getId(), getArguments().getInt("day"));
        adapter = new ViewSpotAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvViewspot.setHasFixedSize(true);
        rvViewspot.setMotionEventSplittingEnabled(false);
        // With nested scrolling off, the list does not scroll on its own inside the
        // NestedScrollView, so the outer view scrolls the whole page. Auto-measure lets the list
        // take the height of all its rows.
        rvViewspot.setNestedScrollingEnabled(false);
        rvViewspot.setLayoutManager(manager);
        rvViewspot.setAdapter(adapter);
        mBaiduMap = mapView.getMap();
    }

    @Override
    public void onDestroyView() {
        // The map view has to be destroyed explicitly; the null check skips this when the field is
        // not bound.
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Fills every label from lineDayDetail. Only if the day has items does it center the map on
     * the first one, replace all overlays and fit the view to the markers. With an empty or null
     * item list the labels are still updated, and the map keeps whatever it showed before.
     */
    public void setDetail(LineDayDetail lineDayDetail) {
        tvTicketCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDayDetail.getViewspotFee())));
        tvHotelCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDayDetail.getHotelFee())));
        tvFoodCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDayDetail.getRestaurantFee())));
        tvProductCost.setText(String.format(getString(R.string.average_RMB), CommonUtils.doubleTrans2Int(lineDayDetail.getItemFee())));
        tvKM.setText(String.format(getString(R.string.KM), CommonUtils.doubleTrans2Int(lineDayDetail.getTotalDistance())));
        // tvKM and tvKms show the same total distance in the same format.
        tvKms.setText(String.format(getString(R.string.KM), CommonUtils.doubleTrans2Int(lineDayDetail.getTotalDistance())));
        adapter.setData(lineDayDetail.getTravelLineDayItem());
        tvAverageFee.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleTrans2Int(lineDayDetail.getAverageFee())));
        tvTitle.setText(lineDayDetail.getTitle());
        // A missing introduction only hides the label; its text is still set, with the prefix, on
        // the next line.
        if (TextUtils.isEmpty(lineDayDetail.getIntroduce()))
            tvIntroduce.setVisibility(View.GONE);
        tvIntroduce.setText("行程安排:" + lineDayDetail.getIntroduce());

        // The map steps below read item 0, so at least one item is needed.
        if (lineDayDetail.getTravelLineDayItem() == null || lineDayDetail.getTravelLineDayItem().size() == 0)
            return;
        LatLng aaa = new LatLng(lineDayDetail.getTravelLineDayItem().get(0).getLatitude(), lineDayDetail.getTravelLineDayItem().get(0).getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(aaa);
        mBaiduMap.setMapStatus(u);
        // clear() removes the markers from an earlier call before the new overlay is added, so
        // repeated calls do not stack markers.
        mBaiduMap.clear();
        OverLay overlay = new OverLay(mBaiduMap);
        // The overlay also serves as the marker click listener, and its onMarkerClick returns
        // false for every marker.
        mBaiduMap.setOnMarkerClickListener(overlay);
        overlay.setData(lineDayDetail);
        overlay.addToMap();
        overlay.zoomToSpan();
        // The map's first child receives the raw touches. Any action other than ACTION_UP stops
        // the NestedScrollView from intercepting, so dragging pans the map instead of scrolling
        // the page. Lifting the finger hands scrolling back to the page, and returning false
        // leaves the event to the map itself.
        View v = mapView.getChildAt(0);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    //允许父类拦截
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }else{
                    //禁止父类拦截
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                    return false;}
        });

    }


    /**
     * Stores the line as a Serializable and the day number in the arguments that initContentView
     * reads back, so both survive re-creation of the fragment.
     */
    public static DayFragment newIns(LineDetail data, int day) {
        DayFragment fragment = new DayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineDetail", data);
        bundle.putInt("day", day);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the adapter's current items, and that item's point id and type are
        // passed to gotoCommonDetailActivity.
        ActivityUtils.gotoCommonDetailActivity(getActivity(), adapter.getAllItems().get(position).getPointId(), adapter.getAllItems().get(position).getType());
    }

    /**
     * Supplies the map markers for one LineDayDetail. setData has to be called before addToMap,
     * because without data getOverlayOptions returns null instead of a list.
     */
    private class OverLay extends OverlayManager {
        private LineDayDetail mLineDetail = null;

        public OverLay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public List<OverlayOptions> getOverlayOptions() {
            List<OverlayOptions> markerList = null;
            if (mLineDetail == null || mLineDetail.getTravelLineDayItem() == null)
                return null;
            markerList = new ArrayList<>();
            // One marker view is inflated and reused. Its number text is changed before each
            // BitmapDescriptorFactory.fromView call, which snapshots the view as it is at that
            // moment, so each marker keeps its own number.
            View sss = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker, null);
            TextView tvIndex = (TextView) sss.findViewById(R.id.tvIndex);
            int markerSize = 0;
            // at most 10 numbered markers
            for (int i = 0; i < mLineDetail.getTravelLineDayItem().size(); i++) {
                // markerSize rises together with i, so marker numbers are i + 1. With 12 items,
                // items 0 to 9 get markers 1 to 10 and items 10 and 11 get none.
                if (markerSize < 10) {
                    markerSize++;
                    Bundle bundle = new Bundle();
                    // The item's position goes into the marker's extra info, so a marker can be
                    // matched back to its list item.
                    bundle.putInt("index", i);
                    LatLng location = new LatLng(mLineDetail.getTravelLineDayItem().get(i).getLatitude(), mLineDetail.getTravelLineDayItem().get(i).getLongitude());
                    tvIndex.setText(String.valueOf(markerSize));
                    markerList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(sss)).extraInfo(bundle).position(location));
                } else {
                    break;
                }
            }
            return markerList;
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            return false;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline) {
            return false;
        }


        public void setData(LineDayDetail lineDetail) {
            mLineDetail = lineDetail;
        }
    }
}
