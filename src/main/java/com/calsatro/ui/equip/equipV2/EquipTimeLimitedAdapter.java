/*
 * Binds time-limited products to cells that show a cover image, a discount price and the time
 * left. The time left is shown either as a whole day count or as a live countdown, depending on
 * whether at least one full day remains.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.cloud.mvpkit.widget.countdownview.CountdownView;
import com.calsatro.model.EquipDetail;

import java.util.List;

public class EquipTimeLimitedAdapter extends BaseQuickAdapter<EquipDetail, BaseViewHolder> {
    public EquipTimeLimitedAdapter(@Nullable List<EquipDetail> data) {
        super(R.layout.item_equip_time_limited, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EquipDetail item) {
        MySimpleDraweeView ivTimeLimitedImg = (MySimpleDraweeView) helper.getView(R.id.ivTimeLimitedImg);
        ivTimeLimitedImg.setDraweeViewUrl(item.getCoverImage(), true, 200);
        CountdownView cvTimeLimited = (CountdownView) helper.getView(R.id.cvTimeLimited);
        // The item gives its time left as a string of seconds; converting to milliseconds suits
        // the countdown, and a non-numeric string throws NumberFormatException.
        long leftTime = Long.parseLong(item.getSeconds()) * 1000;
        cvTimeLimited.start(leftTime);
        // milliseconds per day
        int days = (int) (leftTime / 86400000L);
        helper.setText(R.id.tvTimeLimitedPrice, String.format(mContext.getString(R.string.time_limited_money), item.getDiscountPrice()))
                .setText(R.id.tvLeftTime, String.format(mContext.getString(R.string.left_date), days));
        // With at least one full day left, the day text is shown and the countdown hidden;
        // otherwise the countdown is shown instead.
        if (days > 0) {
            helper.setGone(R.id.tvLeftTime, true)
                    .setGone(R.id.cvTimeLimited, false);
        } else {
            helper.setGone(R.id.tvLeftTime, false)
                    .setGone(R.id.cvTimeLimited, true);
        }
    }
}
