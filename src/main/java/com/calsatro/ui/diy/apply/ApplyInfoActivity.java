/*
 * Displays one sign-up order: the applicant's avatar, a name line with adult and child counts, the
 * phone, the join time, a status label, and a list of the people joining. onCreate sets the layout
 * and asks the presenter for the order named by the orderId extra, then initContentView builds the
 * adapter. The presenter later calls setData, which fills the header views and passes the person
 * list to the adapter.
 */
package com.calsatro.ui.diy.apply;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.calsatro.cloud.mvpkit.util.NoAlphaItemAnimator;
import com.calsatro.model.ApplyInfo;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.ui.diy.presenters.ApplyInfoPresenter;
import com.calsatro.utils.TimeUtils;

@RequiresPresenter(ApplyInfoPresenter.class)
public class ApplyInfoActivity extends BaseActivity<ApplyInfoPresenter> {
    @BindView(R.id.ivAvatar) MySimpleDraweeView ivAvatar;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvCarNum) TextView tvCarNum;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private ApplyInfoAdapter mAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_apply_info);
        // setData uses mAdapter, which initContentView creates only after this request is issued.
        // The result must therefore be delivered after onCreate returns.
        getPresenter().getApplyInfo(getIntent().getStringExtra("orderId"));
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("报名详情");
        mAdapter = new ApplyInfoAdapter(ApplyInfoActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(ApplyInfo applyInfo) {
        mAdapter.setData(applyInfo.getJoinOrderPerson());
        ivAvatar.setRoundAvatarUrl(applyInfo.getAvatarImage());
        // The phone_string resource is a format pattern that takes the phone number as its single
        // argument.
        tvPhone.setText(String.format(getString(R.string.phone_string), applyInfo.getPhone()));
        // The join time is formatted as a dotted year.month.day date followed by 24-hour hours and
        // minutes.
        tvDate.setText(TimeUtils.getTime("yyyy.MM.dd HH:mm", applyInfo.getJoinTime()));
        // The nickname and the subtitle form one spanned string, so a single TextView shows two
        // styles: the name at 16 dp in the default black, then the subtitle at 14 dp in grey.
        Spanny nameSpanny = new Spanny(applyInfo.getNickName(), new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.black_default)), new AbsoluteSizeSpan(16, true));
        // apply_subtitle takes the adult count and then the child count as format arguments. The
        // spans are passed as an array so that both apply to the appended text.
        nameSpanny.append(String.format(getString(R.string.apply_subtitle),
                applyInfo.getAdultNum(), applyInfo.getChildNum()), new Object[] {new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.grey_99)), new AbsoluteSizeSpan(14, true)});
        tvName.setText(nameSpanny);

        // The join status picks the label first. Codes -1 and 0 map directly, while 1 defers to
        // the order status, whose -1, 0 and 1 each get their own text and color. Any other value
        // at either level leaves tvStatus unchanged, so it keeps whatever it showed before.
        switch (applyInfo.getJoinStatus()) {
            case -1:
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                break;
            case 0:
                tvStatus.setText("待确认");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_fd));
                break;
            case 1:
                // Example: join status 1 with order status -1 shows the same grey text as a join
                // status of -1.
                switch (applyInfo.getOrderStatus()) {
                    case -1:
                        tvStatus.setText("已拒绝");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.grey_99));
                        break;
                    case 0:
                        tvStatus.setText("已同意");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        break;
                    case 1:
                        tvStatus.setText("已付款");
                        tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_ff4a));
                        break;
                }
                break;
        }

    }

}
