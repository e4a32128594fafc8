/*
 * Sign-up screen for a travel line. It binds its views, then fills the nav bar, the chosen-route
 * and ticket-type labels and the cover image with fixed values. Row taps are routed to other
 * screens: the person, child and car rows all open the same travel-info screen with a null
 * argument, and the pay button opens the pay-type screen.
 */
package com.calsatro.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.binaryfork.spanny.Spanny;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

/**
 * 立即报名
 */
public class JoinTravelLineActivity extends BaseActivity {
    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tvTicketType)
    TextView tvTicketType;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPersonSelect)
    TextView tvPersonSelect;
    @BindView(R.id.tvChild)
    TextView tvChild;
    @BindView(R.id.tvChildSelect)
    TextView tvChildSelect;
    @BindView(R.id.tvCar)
    TextView tvCar;
    @BindView(R.id.tvCarSelect)
    TextView tvCarSelect;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * ButterKnife.bind must follow setContentView so the views it looks up exist, and
     * initContentView then relies on the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.enableNavBar = true;
        setContentView(R.layout.activity_join_travel_line);
        ButterKnife.bind(this);
        initContentView();
    }

    private void initContentView() {

        topNavBarView.setTitleText("立即报名");
        topNavBarView.setRightText("暂不支付");

        // Each label has a grey prefix and a primary-colour value, built as two spans in one
        // Spanny.
        Spanny lineSpanny = new Spanny("已选路线：", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_86)))
                .append("示例路线", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)));
        tvLine.setText(lineSpanny);

        Spanny TypeSpanny = new Spanny("门票种类：", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_86)))
                .append("成人票", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)));
        tvTicketType.setText(TypeSpanny);

        String imageUrl = "http://images.example/111.jpg";
        // The same dp2px result is used for width and height, so the request asks for a square
        // thumbnail. If it returned 114, the suffix would be ?imageMogr2/thumbnail/114x114.
        ivCover.setDraweeViewUrl(imageUrl + "?imageMogr2/thumbnail/" + CommonUtils.dp2px(38.0F) + "x" + CommonUtils.dp2px(38.0F));
    }

    /**
     * clickPerson, clickChild and clickCar make the identical call, so all three rows open the
     * same screen.
     */
    @OnClick(R.id.rlPerson)
    protected void clickPerson() {
        ActivityUtils.gotoTravelInfoActivity(this, null);
    }

    @OnClick(R.id.rlChild)
    protected void clickChild() {
        ActivityUtils.gotoTravelInfoActivity(this, null);
    }

    @OnClick(R.id.rlCar)
    protected void clickCar() {
        ActivityUtils.gotoTravelInfoActivity(this, null);
    }

    @OnClick(R.id.tvPay)
    protected void clickPay() {
        ActivityUtils.gotoSelectPayTypeActivity(this);
    }


}
