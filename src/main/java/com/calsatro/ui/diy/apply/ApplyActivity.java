/*
 * Shows a travel line the user is joining and works out the order total from the travelers and
 * cars chosen. onCreate asks the presenter to load the line by the "id" extra; setData then stores
 * the line, fills the views and installs the insurance switch listener. The chosen travelers and
 * cars arrive as a JoinOrder on RxBus event 23, which refreshes the counts, the insurance total
 * and the price; event 69 with content 201 closes the screen. The total is child fee × children
 * plus adult fee × adults, plus (adults + children) × the first insurance entry's unit price when
 * the switch is on. Pay needs an account-holder contact and a JoinOrder, then either goes to the
 * insurance applicant screen or creates the order directly; applyOK opens payment.
 */
package com.calsatro.ui.diy.apply;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.binaryfork.spanny.Spanny;
import com.kyleduo.switchbutton.SwitchButton;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.model.Contacts;
import com.calsatro.model.JoinOrder;
import com.calsatro.model.JoinTravelLineInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.diy.presenters.ApplyPresenter;
import com.calsatro.utils.ActivityUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 参加
 */
@RequiresPresenter(ApplyPresenter.class)
public class ApplyActivity extends BaseActivity<ApplyPresenter> {


	@BindView(R.id.ivCover)
	MySimpleDraweeView ivCover;
	@BindView(R.id.tvPerson)
	TextView tvPerson;
	@BindView(R.id.tvCarNumber)
	TextView tvCarNumber;
	@BindView(R.id.tvInsuranceName)
	TextView tvInsuranceName;
	@BindView(R.id.tvInsuranceDetail)
	TextView tvInsuranceDetail;
	@BindView(R.id.tvInsuranceFee)
	TextView tvInsuranceFee;
	@BindView(R.id.tvPay)
	TextView tvPay;
	@BindView(R.id.switchButton)
	SwitchButton switchButton;
	@BindView(R.id.tvSubTitle)
	TextView tvSubTitle;
	@BindView(R.id.tvCity)
	TextView tvCity;
	@BindView(R.id.tvDate)
	TextView tvDate;
	@BindView(R.id.tvRemainNum)
	TextView tvRemainNum;
	@BindView(R.id.tvPrice)
	TextView tvPrice;
	@BindView(R.id.tvAdultNumber)
	TextView tvAdultNumber;
	@BindView(R.id.tvAdultPrice)
	TextView tvAdultPrice;
	@BindView(R.id.tvChildNumber)
	TextView tvChildNumber;
	@BindView(R.id.tvChilePrice)
	TextView tvChilePrice;
	@BindView(R.id.tvTotalInsuranceFee)
	TextView tvTotalInsuranceFee;
	@BindView(R.id.tvPersonSelect)
	TextView tvPersonSelect;

	/**
	 * Line data; stays null until setData runs, and the price code reads its fees and first
	 * insurance entry.
	 */
	private JoinTravelLineInfo joinTravelLineInfo;
	/**
	 * Order being built; null until the first event 23, which every price and pay path checks or
	 * depends on.
	 */
	private JoinOrder joinOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableNavBar = true;
		setContentView(R.layout.activity_apply);
		// Starts loading the line details by the id from the intent; the same id is later set on
		// the order.
		getPresenter().getJoinTravelLineInfo(getIntent().getStringExtra("id"));
		//初始化Rxbus 订单详情观察者
		RxBus.withActivity(this)
				.setEvent(23)
				.onNext(new Consumer<Events<?>>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull Events<?> events) throws Exception {
						joinOrder = null;
						// Replaced wholesale by each event, so counts and price always follow the
						// latest selection.
						joinOrder = (JoinOrder) events.getContent();
						tvAdultNumber.setText(String.format(getString(R.string.num), joinOrder.getAdultList().size
								()));
						tvChildNumber.setText(String.format(getString(R.string.num), joinOrder.getChildList().size
								()));
						tvCarNumber.setText(String.format(getString(R.string.car_num), String.valueOf(joinOrder
								.getCarList().size())));
						// Insurance total uses every traveler; for example 3 people at unit price
						// 10 gives 30.
						tvTotalInsuranceFee.setText(String.format(getString(R.string.insurance_total_fee), joinOrder
								.getAdultList().size() + joinOrder
								.getChildList().size(), CommonUtils.doubleKeep2((joinOrder.getAdultList().size()
								+ joinOrder
								.getChildList().size()) * joinTravelLineInfo.getInsureList().get(0).getUnitPrice())));
						String price;
						// Same formula as the switch listener, so both must change together; for
						// example 2 adults at 500, 1 child at 300 and unit price 10 give "1330.0"
						// with insurance and "1300.0" without.
						if (switchButton.isChecked()) {
							double d;
							double e;
							double f;
							d = joinTravelLineInfo.getChildTotalFee() * joinOrder.getChildList().size();
							e = joinTravelLineInfo.getTotalFee() * joinOrder.getAdultList().size();
							f = joinOrder.getAdultList().size() + joinOrder
									.getChildList().size();
							price = String.valueOf(d + e + f * joinTravelLineInfo.getInsureList().get(0)
									.getUnitPrice());
						} else {
							double d;
							double e;
							d = joinTravelLineInfo.getChildTotalFee() * joinOrder.getChildList().size();
							e = joinTravelLineInfo.getTotalFee() * joinOrder.getAdultList().size();
							price = String.valueOf(d + e);
						}
						Spanny priceSpanny = new Spanny("总金额:", new AbsoluteSizeSpan(14, true), new
								ForegroundColorSpan(ContextCompat.getColor(ApplyActivity.this, R.color.grey_7b)))
								.append(price, new AbsoluteSizeSpan(17, true), new ForegroundColorSpan(ContextCompat
										.getColor(ApplyActivity.this, R.color.red_fd)))
								.append("元", new AbsoluteSizeSpan(13, true), new ForegroundColorSpan(ContextCompat
										.getColor(ApplyActivity.this, R.color.red_fd)));
						tvPrice.setText(priceSpanny);
					}
				})
				.onError(new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				})
				.create();
		// Event 69 is also sent with 202 by applyOK; only 201 closes the screen, and content that
		// is not an Integer fails the cast.
		RxBus.withActivity(this).setEvent(69).onNext(new Consumer<Events<?>>() {
			@Override
			public void accept(@io.reactivex.annotations.NonNull Events<?> events) throws Exception {
				if ((int) events.getContent() == 201) {
					ApplyActivity.this.finish();
				}
			}
		}).create();
	}

	private void initContentView() {
		StringBuilder stringBuilder = new StringBuilder();
		// Builds "/A/B" so that substring(1) can drop the leading slash and show "A/B".
		for (int i = 0; i < joinTravelLineInfo.getCitys().size(); i++) {
			stringBuilder.append("/");
			stringBuilder.append(joinTravelLineInfo.getCitys().get(i).getName());
		}
		Spanny citySpanny = new Spanny("出行城市：", new ForegroundColorSpan(ContextCompat.getColor(this, R.color
				.grey_86))).append(stringBuilder.substring(1), new ForegroundColorSpan(ContextCompat.getColor(this, R
				.color.blue_45)));
		tvCity.setText(citySpanny);

		Spanny TypeSpanny = new Spanny("出行时间：", new ForegroundColorSpan(ContextCompat.getColor(this, R
				.color.grey_86))).append(String.format(getString(R.string.detail_date_range), joinTravelLineInfo
						.getStartTime(),
				joinTravelLineInfo.getEndTime()), new ForegroundColorSpan(ContextCompat.getColor(this, R
				.color.blue_45)));
		tvDate.setText(TypeSpanny);
		topNavBarView.setTitleText(joinTravelLineInfo.getTitle());
		tvSubTitle.setText(joinTravelLineInfo.getTitle());
		ivCover.setDraweeViewUrl(joinTravelLineInfo.getCoverImage());
		tvChilePrice.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleTrans2Int
				(joinTravelLineInfo.getChildTotalFee())));
		tvAdultPrice.setText(String.format(getString(R.string.averagefee), CommonUtils.doubleTrans2Int
				(joinTravelLineInfo.getTotalFee())));
		tvRemainNum.setText(String.format(getString(R.string.remain_num), joinTravelLineInfo.getRemainQty()));
		// Only the first insurance entry is ever shown, priced or ordered.
		tvInsuranceName.setText(joinTravelLineInfo.getInsureList().get(0).getName());
		tvInsuranceFee.setText(String.format(getString(R.string.insurance_fee), joinTravelLineInfo.getDays(),
				String.valueOf(joinTravelLineInfo.getInsureList().get(0).getUnitPrice())));

		// Installed only after the line data arrives; toggling before any JoinOrder exists leaves
		// the price unchanged.
		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (joinOrder == null) {
					return;
				} else {
					String price;
					if (isChecked) {
						double d;
						double e;
						double f;
						d = joinTravelLineInfo.getChildTotalFee() * joinOrder.getChildList().size();
						e = joinTravelLineInfo.getTotalFee() * joinOrder.getAdultList().size();
						f = joinOrder.getAdultList().size() + joinOrder
								.getChildList().size();
						price = String.valueOf(d + e + f * joinTravelLineInfo.getInsureList().get(0)
								.getUnitPrice());
					} else {
						double d;
						double e;
						d = joinTravelLineInfo.getChildTotalFee() * joinOrder.getChildList().size();
						e = joinTravelLineInfo.getTotalFee() * joinOrder.getAdultList().size();
						price = String.valueOf(d + e);
					}
					Spanny priceSpanny = new Spanny("总金额:", new AbsoluteSizeSpan(14, true), new
							ForegroundColorSpan(ContextCompat.getColor(ApplyActivity.this, R.color.grey_7b)))
							.append(price, new AbsoluteSizeSpan(17, true), new ForegroundColorSpan(ContextCompat
									.getColor(ApplyActivity.this, R.color.red_fd)))
							.append("元", new AbsoluteSizeSpan(13, true), new ForegroundColorSpan(ContextCompat
									.getColor(ApplyActivity.this, R.color.red_fd)));
					tvPrice.setText(priceSpanny);
				}
			}
		});
	}

	/**
	 * Entry point for the loaded line; it must be stored before initContentView reads it.
	 */
	public void setData(JoinTravelLineInfo data) {
		joinTravelLineInfo = data;
		initContentView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests the traveler list again each time the screen returns to the front, so contacts
		// added elsewhere are seen.
		getPresenter().getTravelerList();
	}

	@OnClick({R.id.rlPerson, R.id.rlChild, R.id.rlCar, R.id.tvInsuranceDetail, R.id.tvPay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// All three rows open the same traveler info screen with the current order, which may
			// still be null.
			case R.id.rlPerson:
				ActivityUtils.gotoTravelInfoActivity(this, joinOrder);
				break;
			case R.id.rlChild:
				ActivityUtils.gotoTravelInfoActivity(this, joinOrder);
				break;
			case R.id.rlCar:
				ActivityUtils.gotoTravelInfoActivity(this, joinOrder);
				break;
			case R.id.tvInsuranceDetail:
				ActivityUtils.gotoWebActivity(this, joinTravelLineInfo.getInsureList().get(0).getName(), joinTravelLineInfo
						.getInsureList
								().get(0).getInsuranceUrl());
				break;
			case R.id.tvPay:
				// The account-holder check comes before the order check, so it shows first when
				// both are missing.
				if (!isSelfExist) {
					Toast.makeText(this, "投保自驾游意外险需要当前账号作为投保人,请在常用出行人添加本人信息", Toast.LENGTH_SHORT).show();
					return;
				}
				if (joinOrder == null) {
					Toast.makeText(this, "请填写出行信息", Toast.LENGTH_SHORT).show();
				} else if (switchButton.isChecked()) {
					// Ties the order to the line id from the intent.
					joinOrder.setTravelLineId(getIntent().getStringExtra("id"));
					joinOrder.setInsuranceId(joinTravelLineInfo.getInsureList().get(0).getId());
					// With insurance the order goes to the applicant screen; without it the order
					// is created directly and hasInsurance is 0.
					joinOrder.setHasInsurance(1);
					ActivityUtils.gotoInsuranceApplicantActivity(this, joinOrder);
				} else {
					joinOrder.setTravelLineId(getIntent().getStringExtra("id"));
					joinOrder.setHasInsurance(0);
					getPresenter().createJoinOrder(joinOrder);
				}
				break;
		}
	}

	public void applyOK(String id) {
		// Opens payment for the created order id with type 10, then broadcasts 202 on event 69.
		ActivityUtils.gotoPayActivity(this, id, 10);
		RxBus.getInstance().send(69, 202);
	}

	@Override
	public void onRequestError(Throwable throwable) {
		// Any request error closes this screen before the base handling runs.
		this.finish();
		super.onRequestError(throwable);
	}

	/**
	 * Starts false, so pay is blocked until a contact list with an account holder has been loaded.
	 */
	private boolean isSelfExist = false;

	/**
	 * Shows a toast when no contact qualifies; an empty list therefore also keeps pay blocked.
	 */
	public void setApplicant(List<Contacts> contactsList) {
		// A contact with relationship type 0 counts as the account holder. The flag is
		// recomputed from each loaded list.
		isSelfExist = false;
		for (int i = 0; i < contactsList.size(); i++) {
			if (contactsList.get(i).getRelationShipType() == 0) {
				isSelfExist = true;
			}
		}
		if (!isSelfExist) {
			Toast.makeText(ApplyActivity.this, "当前用户本人类型出行人还未创建", Toast.LENGTH_SHORT).show();
		}
	}
}
