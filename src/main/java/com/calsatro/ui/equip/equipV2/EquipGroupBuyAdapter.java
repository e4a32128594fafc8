/*
 * Binds each EquipDetail to a group-buy row showing the cover image, club logo, name, price,
 * remaining count, sales progress and a countdown. The place-order button's colour depends on
 * whether any units are left. The button is registered as a child click, so the hosting activity
 * decides what a tap does.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.model.EquipDetail;

import java.util.List;

public class EquipGroupBuyAdapter extends BaseQuickAdapter<EquipDetail, BaseViewHolder> {

    public EquipGroupBuyAdapter(@Nullable List<EquipDetail> data) {
        super(R.layout.item_hot_groupbuy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipDetail item) {
        MySimpleDraweeView group_buy = (MySimpleDraweeView) helper.getView(R.id.ivGroupBuyImg);
        // Uses getCoverImgUrl when it is non-empty and otherwise falls back to getCoverImage. The
        // third argument is true exactly when that fallback is taken.
        group_buy.setRoundDraweeViewUrl(TextUtils.isEmpty(item.getCoverImgUrl()) ? item.getCoverImage() : item.getCoverImgUrl(),
                200, TextUtils.isEmpty(item.getCoverImgUrl()), 10, 10, 0, 0);
        MySimpleDraweeView ivCompanyLogo = (MySimpleDraweeView) helper.getView(R.id.ivGroupBuyLogo);
        ivCompanyLogo.setRoundAvatarUrl(item.getClubImage(), 50);
        // Remaining units are the total minus those already taken. For example, 50 total with 50
        // taken gives 0, which selects the first colour; a negative result also falls in that
        // branch.
        int leftNum = item.getNumber() - item.getEquipNum();
        RoundTextView tvPlaceOrder = (RoundTextView) helper.getView(R.id.tvPlaceOrder);
        if (leftNum < 1) {
            tvPlaceOrder.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_8645aaf2));
        } else {
            tvPlaceOrder.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        // The label is shown only when getIsOfficial is 1, because setGone hides the view when its
        // flag is false.
        helper.setText(R.id.tvGroupBuyLogoName, item.getClubName())
                .setText(R.id.tvGroupBuyName, item.getName())
                .setText(R.id.tvGroupBuyPrice, String.format(mContext.getString(R.string.RMB), item.getGroupBuyingPrice()))
                .setText(R.id.tvRemainNum, String.format(mContext.getString(R.string.left_num), leftNum))
                .setGone(R.id.tvGroupBuyLabel, (1 == item.getIsOfficial()))
                .addOnClickListener(R.id.tvPlaceOrder);
        ProgressBar pb = (ProgressBar) helper.getView(R.id.pbRemain);
        // The float cast avoids integer division. For example, 15 taken of 60 with a max of 100
        // gives 0.25 × 100 = 25.
        pb.setProgress((int) ((float) item.getEquipNum() / item.getNumber() * pb.getMax()));

        CountdownView countdownView = (CountdownView) helper.getView(R.id.cvGroupBuy);
        // getSeconds is a numeric string that is converted to milliseconds before the countdown
        // starts. A null or non-numeric value makes parseLong throw NumberFormatException.
        long time = Long.parseLong(item.getSeconds()) * 1000L;
        countdownView.start(time);
    }
}
