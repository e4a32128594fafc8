/*
 * Shows the days of a travel line design as a reorderable list and keeps the LineDesignInfo passed
 * in through newIns in step with it. Long-press drags swap days in the adapter list and write that
 * list back to the design. A tap either opens the day's schedule or, for an empty day, asks which
 * cities to visit. Four RxBus events either replace the tapped day, using clickPosition, or copy
 * the list and title into the design and ask the presenter to save it. The isJump and isPreview
 * flags set before a save decide in saveOK what happens once the id comes back.
 */
package com.calsatro.ui.travelDesign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.calsatro.R;
import com.calsatro.adapter.TravelStepAdapter;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.model.Province;
import com.calsatro.ui.base.BaseFragment;
import com.calsatro.ui.travelDesign.presenters.TravelStepPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 旅游行程单
 */
@RequiresPresenter(TravelStepPresenter.class)
public class TravelStepFragment extends BaseFragment<TravelStepPresenter> implements SwipeItemClickListener {


    /**
     * Holds the day list shown on screen; its items are the list written back into lineDesignInfo
     * after each move, replacement or save.
     */
    private TravelStepAdapter mAdapter;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Design being edited; read from the fragment arguments in initContentView, changed in place,
     * then handed to the presenter on save.
     */
    private LineDesignInfo lineDesignInfo;
    /**
     * Index of the last tapped day, set in onItemClick; the event 16 handler replaces the day at
     * this index, so it must still point at that day when the event arrives.
     */
    private int clickPosition;
    //选中的城市
    private ArrayList<Province.CityEntity> selectedCities = new ArrayList<>();
    /**
     * True from the start of a drag until the item is released, so the idle state can tell a
     * finished drag from other releases.
     */
    private boolean isDrag;//拖拽
    /**
     * Set by the event 21 handler before saving; saveOK clears it and opens the departure screen,
     * and it is checked before isPreview.
     */
    private boolean isJump;//跳转
    /**
     * Set by the event 212 handler before saving; saveOK clears it and opens the line detail
     * screen when isJump is false. Event 17 clears both flags, so saveOK then only shows a toast.
     */
    private boolean isPreview;//预览

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_step, container, false);
    }

    @Override
    protected void initContentView() {

        // The key must match the one written in newIns; a fragment created without that bundle has
        // no design to show.
        lineDesignInfo = (LineDesignInfo) getArguments().getSerializable("lineDesignInfo");

        mAdapter = new TravelStepAdapter(getActivity());
        // Taps are handled by this fragment in onItemClick.
        recyclerView.setSwipeItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        // Tracks drag start and release so the whole list can be redrawn once a drag ends.
        recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setLongPressDragEnabled(true); // 开启拖拽。
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());  // 设置无透明度变化的动画
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

                // Positions come from the holders at the time of each call, so they already
                // reflect swaps made earlier in the same drag.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // The adapter data is reordered, the design's days follow it, and the adapter is
                // notified of the move. Returning true accepts it, so the drag keeps going.
                Collections.swap(mAdapter.getAllItems(), fromPosition, toPosition);
                lineDesignInfo.setTravelLineDay(mAdapter.getAllItems());
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            // Swipe-to-dismiss is not handled; nothing is removed here.
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });

        // The adapter is filled from the design's day list before any handler below can run.
        mAdapter.setData(lineDesignInfo.getTravelLineDay());
        // The design's city list must hold at least one city here, or get(0) throws.
        lineDesignInfo.getCityList().get(0).setDestination(true);//设置第一个城市为目的地,必须有1个

        // Event 16 carries an edited day; the handler puts it at clickPosition, redraws only that
        // row and copies the list and current title into the design without saving.
        RxBus.withActivity(this).setEvent(16)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> travelItemEvent) throws Exception {

                        // The content is cast without a check, so anything posting event 16 must
                        // send a TravelLineDayListEntity.
                        LineDesignInfo.TravelLineDayListEntity temp = (LineDesignInfo.TravelLineDayListEntity) travelItemEvent.getContent();
                        //替换点击位置的行程，刷新
                        mAdapter.getAllItems().set(clickPosition, temp);
                        mAdapter.notifyItemChanged(clickPosition);
                        lineDesignInfo.setTravelLineDay(mAdapter.getAllItems());
                        lineDesignInfo.setTitle(tvTitle.getText().toString());
                        lineDesignInfo.setTravelLineDayList(mAdapter.getAllItems());
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).create();

        // Event 17 saves with both navigation flags cleared, so saveOK ends with the success
        // toast.
        RxBus.withActivity(this).setEvent(17)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> travelItemEvent) throws Exception {
                        isJump = false;
                        isPreview = false;
                        // The same three setters run before every save so the design holds the
                        // on-screen order and the title, since title edits from onViewClicked
                        // change only the TextView.
                        lineDesignInfo.setTravelLineDay(mAdapter.getAllItems());
                        lineDesignInfo.setTitle(tvTitle.getText().toString());
                        lineDesignInfo.setTravelLineDayList(mAdapter.getAllItems());
                        getPresenter().preSaveTravelLine(lineDesignInfo);
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).create();

        // Event 21 saves with isJump set; saveOK then opens the departure screen with the saved id
        // and the design's start and end times.
        RxBus.withActivity(this).setEvent(21)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> travelItemEvent) throws Exception {
                        isJump = true;
                        lineDesignInfo.setTravelLineDay(mAdapter.getAllItems());
                        lineDesignInfo.setTitle(tvTitle.getText().toString());
                        lineDesignInfo.setTravelLineDayList(mAdapter.getAllItems());
                        getPresenter().preSaveTravelLine(lineDesignInfo);
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).create();

        // Event 212 saves with isPreview set; isJump is left as it is, and saveOK checks it first.
        RxBus.withActivity(this).setEvent(212)
                .onNext(new Consumer<Events<?>>() {
                    @Override
                    public void accept(Events<?> travelItemEvent) throws Exception {
                        isPreview = true;
                        lineDesignInfo.setTravelLineDay(mAdapter.getAllItems());
                        lineDesignInfo.setTitle(tvTitle.getText().toString());
                        lineDesignInfo.setTravelLineDayList(mAdapter.getAllItems());
                        getPresenter().preSaveTravelLine(lineDesignInfo);
                    }
                }).onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).create();

        // With no stored title one is built from the city names and the day count, e.g. cities A
        // and B with 3 days give "-A-B3日自驾游", and substring(1) drops the leading "-" to show
        // "A-B3日自驾游".
        if (TextUtils.isEmpty(lineDesignInfo.getTitle())) {
            StringBuilder title = new StringBuilder();
            for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                title.append("-");
                title.append(lineDesignInfo.getCityList().get(i).getName());
            }

            title.append(String.valueOf(lineDesignInfo.getTravelLineDay().size()) + "日自驾游");
            tvTitle.setText(title.substring(1));
        } else {
            tvTitle.setText(lineDesignInfo.getTitle());
        }
    }

    /**
     * Only the drag and idle states are acted on; a swipe leaves isDrag unchanged.
     */
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                isDrag = true;
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {// 松开状态。
                // During the drag the adapter was told only about single moves, so a full rebind
                // after release redraws every row against the reordered list.
                if (isDrag) {
                    //拖拽松手之后刷新adapter
                    mAdapter.notifyDataSetChanged();
                }
                isDrag = false;
            }
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {
        // Stored first so that a later event 16 replaces this day.
        clickPosition = position;
        // A day that already has items opens its schedule; an empty day first asks which cities to
        // visit.
        if (mAdapter.getAllItems().get(position).getTravelLineDayItem().size() > 0) {
            ActivityUtils.gotoScheduleActivity(getActivity(), mAdapter.getAllItems().get(position));
        } else {
            ArrayList<String> selectedCityName = new ArrayList<>();
            for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                selectedCityName.add(lineDesignInfo.getCityList().get(i).getName());
            }
            //重置选中的城市
            for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                // Clearing every flag, including the first city set in initContentView, starts the
                // dialog with no city counted as chosen; the dialog's own preselection is null
                // too.
                lineDesignInfo.getCityList().get(i).setDestination(false);
            }

            //选择当天的行程
            new MaterialDialog.Builder(getActivity())
                    .title("选择当天要去游玩的城市")
                    .theme(Theme.LIGHT)
                    .items(selectedCityName)
                    .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {


                            // alwaysCallMultiChoiceCallback makes this run on every toggle, so the
                            // flags are rebuilt from which each time; e.g. ticking indices 0 and 2
                            // leaves exactly those two cities flagged. Returning true lets the
                            // toggle stand.
                            for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                                lineDesignInfo.getCityList().get(i).setDestination(false);
                            }

                            for (int i = 0; i < which.length; i++) {
                                lineDesignInfo.getCityList().get(which[i]).setDestination(true);
                            }
                            return true;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // autoDismiss(false) means each button has to close the dialog itself.
                            dialog.dismiss();

                            // selectedCities is a field set on every confirm. A new list is made so
                            // that only this selection is collected.
                            selectedCities = new ArrayList<>();
                            for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                                if (lineDesignInfo.getCityList().get(i).isDestination()) {

                                    selectedCities.add(lineDesignInfo.getCityList().get(i));
                                }
                            }
                            // The day's city list is set even when nothing was chosen, before the
                            // empty check below.
                            lineDesignInfo.getTravelLineDay().get(position).setCityList(selectedCities);
                            // With nothing chosen only a toast is shown; the dialog is already
                            // closed, so the day must be tapped again.
                            if (selectedCities.size() == 0) {
                                Toast.makeText(getActivity(), "至少选择一个城市哦～", Toast.LENGTH_SHORT).show();
                            } else {
                                ActivityUtils.gotoAddDetailActivity(getActivity(), selectedCities, lineDesignInfo.getTravelLineDay().get(position));
                                //重置选中的城市
                                for (int i = 0; i < lineDesignInfo.getCityList().size(); i++) {
                                    // Flags are cleared after the detail screen is started so the
                                    // next dialog starts empty; selectedCities still holds the
                                    // chosen city objects.
                                    lineDesignInfo.getCityList().get(i).setDestination(false);
                                }
                            }
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .alwaysCallMultiChoiceCallback()
                    .autoDismiss(false)
                    .neutralColorRes(R.color.grey_99)
                    .positiveText(R.string.confirm)
                    .neutralText(R.string.cancle)
                    .show();
        }
    }

    /**
     * Stores the design under the key initContentView reads, so a fragment recreated from its
     * arguments gets it back.
     */
    public static TravelStepFragment newIns(LineDesignInfo lineDesignInfo) {
        TravelStepFragment travelStepFragment = new TravelStepFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lineDesignInfo", lineDesignInfo);
        travelStepFragment.setArguments(bundle);
        return travelStepFragment;
    }

    /**
     * Tapping the title row opens an input dialog prefilled with the trimmed current title.
     */
    @OnClick(R.id.llTitle)
    public void onViewClicked() {

        //修改标题
        new MaterialDialog.Builder(getActivity())
                .title("修改标题")
                .theme(Theme.LIGHT)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.done)
                .input("", tvTitle.getText().toString().trim(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Input that is blank after trimming keeps the old title; otherwise the
                        // untrimmed input is shown, and it reaches the design only at the next
                        // save or event 16.
                        if (!TextUtils.isEmpty(input.toString().trim())) {
                            tvTitle.setText(input);
                        }
                    }
                }).show();
    }

    /**
     * Stores the returned id in the design so later saves carry it. The flags then choose one
     * outcome, and each is cleared before navigating so a following plain save only shows the
     * toast.
     */
    public void saveOK(String travelLineId) {
        lineDesignInfo.setId(travelLineId);
        if (isJump) {
            isJump = false;
            ActivityUtils.gotoClubDepartureActivity(getActivity(), travelLineId,lineDesignInfo.getStartTime(),lineDesignInfo.getEndTime());
        } else if (isPreview) {
            isPreview = false;
            ActivityUtils.gotoTravelLineDetailActivity(getActivity(), travelLineId);
        } else {
            Toast.makeText(getActivity(), "线路保存成功", Toast.LENGTH_SHORT).show();
        }


    }


}
