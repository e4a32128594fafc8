/*
 * Lets the user edit one day of a travel line, passed in the "dayInfo" intent extra: its schedule
 * items shown in a swipe list, each item's start time, and the day's introduction. Items are
 * deleted through a swipe menu, reordered by long-press drag once sort mode is on, and given an
 * hour:minute start time from a picker opened by an item's date click. Deletes, moves and time
 * changes act on the adapter's item list, and the save or add button copies that list back into
 * dayInfo. Save also rebuilds the day title from the city list, sends dayInfo on RxBus event 16
 * and finishes; add hands dayInfo to the add-detail screen and finishes.
 */
package com.calsatro.ui.diy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.calsatro.R;
import com.calsatro.adapter.ScheduleAdapter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.RichText;
import com.calsatro.event.RxBus;
import com.calsatro.model.LineDesignInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as both the row click listener of the swipe list and the adapter's date click listener, so
 * one activity handles both.
 */
public class ScheduleActivity extends BaseActivity implements SwipeItemClickListener, ScheduleAdapter
		.itemDateClickListener {

	private ScheduleAdapter mAdapter;
	/**
	 * Day being edited; every setup step dereferences it, so the "dayInfo" extra must be present.
	 */
	private LineDesignInfo.TravelLineDayListEntity dayInfo;


	@BindView(R.id.tvDate) RichText tvDate;
	@BindView(R.id.recyclerView) SwipeMenuRecyclerView recyclerView;
	@BindView(R.id.etIntroduce) EditText etIntroduce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableNavBar = true;
		setContentView(R.layout.activity_schedule);
		initContentView();
	}

	/**
	 * Row whose time picker is open; onTimeSelect writes to this index, so onItemDateClick must
	 * set it before showing the picker.
	 */
	private int clickPosition;

	private void initContentView() {
		dayInfo = (LineDesignInfo.TravelLineDayListEntity) getIntent().getSerializableExtra("dayInfo");
		topNavBarView.setTitleText("设置当天行程时间");
		mAdapter = new ScheduleAdapter(this);
		recyclerView.setSwipeItemClickListener(this);
		recyclerView.setSwipeMenuCreator(swipeMenuCreator);
		recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setOnItemMoveListener(new OnItemMoveListener() {

			@Override
			public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
				int fromPosition = srcHolder.getAdapterPosition();
				int toPosition = targetHolder.getAdapterPosition();
				// Swapping the backing list before notifying keeps data order and row order the
				// same; returning true accepts the move.
				Collections.swap(mAdapter.getAllItems(), fromPosition, toPosition);
				mAdapter.notifyItemMoved(fromPosition, toPosition);
				return true;
			}

			@Override
			public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

			}
		});// 监听拖拽，更新UI。
		recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
		recyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemDateClickListener(this);
		mAdapter.setData(dayInfo.getTravelLineDayItem());
		tvDate.setText(dayInfo.getDayTime());
		etIntroduce.setText(dayInfo.getIntroduce());
		// Must run during setup, because onItemDateClick calls show on the picker this builds.
		initTimePicker();
	}

	@Override
	public void onItemClick(View itemView, int position) {// 单击Item。
		Logger.t("onItemClick").e(dayInfo.getTravelLineDayItem().get(position).getName() + "");
		Logger.t("onItemClick").e(position + "");
	}


	private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
			// 80dp converted to pixels for the delete button width.
			int width = CommonUtils.dp2px(80);

			int height = LayoutParams.MATCH_PARENT;

			// 1. MATCH_PARENT 自适应高度，保持和Item一样高;
			// 2. 指定具体的高，比如80;
			// 3. WRAP_CONTENT，自身高度，不推荐;

			// 添加右侧的，如果不添加，则右侧不会出现菜单。
			{

				// The right-side menu holds just this delete button, which is why the click
				// listener removes the row without checking the menu position.
				SwipeMenuItem deleteItem = new SwipeMenuItem(ScheduleActivity.this)
						.setBackgroundColor(Color.RED)
						.setText("删除")
						.setTextColor(Color.WHITE)
						.setWidth(width)
						.setHeight(height);
				swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
			}
		}
	};

	/**
	 * Adapter position of the row most recently deleted from the swipe menu.
	 */
	private int adapterPosition;
	/**
	 * Menu item click listener.
	 */
	private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

		@Override
		public void onItemClick(SwipeMenuBridge menuBridge) {
			menuBridge.closeMenu();

			int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
			adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
			int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
			// Removes by adapter position, then notifies only that row so the rest of the list
			// animates up.
			mAdapter.getAllItems().remove(adapterPosition);
			mAdapter.notifyItemRemoved(adapterPosition);

		}
	};

	/**
	 * Item拖拽状态发生了变化的监听器。
	 */
	private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {

		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
			// Tints the dragged row and restores plain white once it is dropped and the list is
			// idle.
			if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
				viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(ScheduleActivity.this,
						R.color.white_pressed));
			} else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
				viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(ScheduleActivity.this, R.color
						.white));
			}
		}
	};


	@Override
	public void onItemDateClick(View view, int postion) {
		clickPosition = postion;
		Logger.t("onItemDateClick").e("" + clickPosition);
		pvTime.show();
	}


	private TimePickerView pvTime;

	private void initTimePicker() {
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		Calendar selectedDate = Calendar.getInstance();
		// Calendar months are zero-based, so the range is 1 February 1900 to 28 December 2029 and
		// the preset is 1 February 1980; only hour and minute columns are shown.
		startDate.set(1900, 1, 1);
		endDate.set(2029, 11, 28);
		selectedDate.set(1980, 1, 1);

		pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// 24-hour format, so a pick of 9:05 in the evening is stored as "21:05".
				DateFormat dFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
				((LineDesignInfo.TravelLineDayListEntity.TravelLineDayItemEntity) mAdapter.getAllItems().get
						(clickPosition)).setStartTime(dFormat.format(date));
				// Rebinds only the edited row so its new start time shows.
				mAdapter.notifyItemChanged(clickPosition);
			}
		})
				.setType(new boolean[]{false, false, false, true, true, false})
				.setLabel("", "", "", "时", "分", "")
				.isCenterLabel(false)
				.setDividerColor(Color.DKGRAY)
				.setContentSize(21)
				.setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setDecorView(null)
				.build();
	}


	@OnClick({R.id.ivAdd, R.id.ivSort, R.id.btnSave})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnSave:
				// Trimmed so leading and trailing blanks are not saved as part of the
				// introduction.
				dayInfo.setIntroduce(etIntroduce.getText().toString().trim());
				// Clear then addAll makes dayInfo hold the adapter's current items in their
				// displayed order, including drags and deletions.
				dayInfo.getTravelLineDayItem().clear();
				dayInfo.getTravelLineDayItem().addAll(mAdapter.getAllItems());
				StringBuilder title = new StringBuilder();
				// Builds "/A/B", and substring(1) then drops the leading slash to give "A/B". With
				// an empty city list the title is left empty.
				for (int i = 0; i < dayInfo.getCityList().size(); i++) {
					title.append("/");
					title.append(dayInfo.getCityList().get(i).getName());
				}
				dayInfo.setTitle(title.length() > 0 ? title.substring(1) : "");
				// Event 16 carries the edited day to whatever listens for it; the screen closes
				// straight after.
				RxBus.getInstance().send(16, dayInfo);
				finish();
				break;
			case R.id.ivSort:
				// Drag stays enabled for the rest of this screen once sort is tapped.
				recyclerView.setLongPressDragEnabled(true);
				Toast.makeText(this, "长按拖拽调整行程", Toast.LENGTH_SHORT).show();
				break;
			case R.id.ivAdd:
				// Current items are copied back first so the add-detail screen receives the edits
				// made so far.
				dayInfo.getTravelLineDayItem().clear();
				dayInfo.getTravelLineDayItem().addAll(mAdapter.getAllItems());
				ActivityUtils.gotoAddDetailActivity(this, null, dayInfo);
				finish();
				break;
		}
	}
}
