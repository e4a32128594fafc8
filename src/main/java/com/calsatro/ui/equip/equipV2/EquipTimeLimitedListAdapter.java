/*
 * Binds each flash-sale equipment item into an item_list_time_limit row: cover image, countdown,
 * sold-versus-stock progress bar, a two-size sale price, struck-through original price and a buy
 * button whose colour shows whether stock remains. BaseQuickAdapter calls convert for each visible
 * row with a reused holder, so every view property is set on every call, both colour branches
 * included.
 */
package com.calsatro.ui.equip.equipV2;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.model.EquipDetail;

import java.util.List;

public class EquipTimeLimitedListAdapter extends BaseQuickAdapter<EquipDetail, BaseViewHolder> {

    public EquipTimeLimitedListAdapter(@Nullable List<EquipDetail> data) {
        super(R.layout.item_list_time_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipDetail item) {
        //填图
        MySimpleDraweeView ivTimeLimitImg = (MySimpleDraweeView) helper.getView(R.id.ivTimeLimitedImg);
        ivTimeLimitImg.setDraweeViewUrl(item.getCoverImage(), true, 85);
        //设置倒计时时间
        CountdownView cvTimeLimited = (CountdownView) helper.getView(R.id.cvTimeLimited);
        // getSeconds must be a decimal string of seconds, or parseLong throws
        // NumberFormatException; CountdownView takes milliseconds, so "3600" becomes 3,600,000.
        long leftTime = Long.parseLong(item.getSeconds()) * 1000;
        cvTimeLimited.start(leftTime);
        //设置进度条
        ProgressBar pbTimeLimit = (ProgressBar) helper.getView(R.id.pbSaleProgress);
        // The float cast stops integer division from truncating the ratio to 0: 30 sold of 120
        // with a max of 100 gives 0.25 * 100 = 25.
        pbTimeLimit.setProgress((int) ((float) item.getEquipNum() / item.getNumber() * pbTimeLimit.getMax()));
        //带有不同字号的秒杀价
        Spanny timeLimitPriceSpanny = new Spanny(mContext.getString(R.string.equip_time_limit_price_txt), new AbsoluteSizeSpan(32, false))
                .append(String.format(mContext.getString(R.string.RMB), item.getDiscountPrice()), new AbsoluteSizeSpan(44, false));
        //设置数据
        helper.setText(R.id.tvEquipName, item.getName())
                .setText(R.id.tvSaleNum, String.format(mContext.getString(R.string.equip_time_limit_sale), item.getEquipNum()))
                .setText(R.id.tvLeftNum, String.format(mContext.getString(R.string.equip_time_limit_left), item.getNumber() - item.getEquipNum()))
                .setText(R.id.tvTimeLimitedPrice, timeLimitPriceSpanny)
                .setText(R.id.tvOriginalPrice, String.format(mContext.getString(R.string.RMB), item.getPrice()))
                .addOnClickListener(R.id.tvTimeLimitBuy);
        //设置中划线
        ((TextView) helper.getView(R.id.tvOriginalPrice)).setPaintFlags(((TextView) helper.getView(R.id.tvOriginalPrice)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //售罄时进行按钮颜色的设置
        int leftNum = item.getNumber() - item.getEquipNum();
        RoundTextView tvTimeLimitBuy = (RoundTextView) helper.getView(R.id.tvTimeLimitBuy);
        // Stock at or below zero takes the sold-out colour, e.g. number 50 with equipNum 50 gives
        // 0. The else branch sets colorPrimary again because a reused row may still carry the
        // sold-out colour.
        if (leftNum < 1) {
            tvTimeLimitBuy.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_8645aaf2));
        } else {
            tvTimeLimitBuy.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }
}
