/*
 * Binds equipment products to cells that show a cover image, a name and a discount price. It keeps
 * the full product list apart from the displayed one. randomData fills the display with a random
 * subset of distinct items, so the activity can reshuffle without reloading.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.EquipDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EquipProductAdapter extends BaseQuickAdapter<EquipDetail, BaseViewHolder> {
    /**
     * The pool that randomData draws from; setNewData changes only what is shown, not this list.
     */
    private List<EquipDetail> mOriginalData;
    
    public EquipProductAdapter(@Nullable List<EquipDetail> data) {
        super(R.layout.item_new_product, data);
        mOriginalData = data;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EquipDetail item) {
        MySimpleDraweeView ivProductImg = (MySimpleDraweeView) helper.getView(R.id.ivProductImg);
        ivProductImg.setDraweeViewUrl(item.getCoverImage(), false, 200);
        helper.setText(R.id.tvProductName, item.getName())
                .setText(R.id.tvProductPrice, String.format(mContext.getString(R.string.RMB), item.getDiscountPrice()));
    }
    
    public void setOriginalData(List<EquipDetail> originalData) {
        mOriginalData = originalData;
    }
    
    /**
     * Draws distinct random indexes by rejection: it picks an index, scans the ones already
     * picked, and keeps it only if new. For example, with 4 products and randomNum 6, total is 4,
     * so all four appear in random order. A null pool gives an empty display.
     */
    public void randomData(int randomNum) {
        List<EquipDetail> data = new ArrayList<>();
        Random random = new Random();
        int[] indexArray = new int[randomNum];
        // distinct picks can't exceed the number of available items
        int total = mOriginalData == null ? 0 : Math.min(randomNum, mOriginalData.size());
        int randomIndex;
        boolean isExist;
        // The loop ends because total never exceeds the pool size, so an unused index always
        // remains.
        for (int i = 0; i < total; ) {
            randomIndex = random.nextInt(mOriginalData.size());
            isExist = false;
            for (int j = 0; j < i; j++) {
                if (randomIndex == indexArray[j]) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                indexArray[i] = randomIndex;
                data.add(mOriginalData.get(randomIndex));
                i++;
            }
        }
        setNewData(data);
    }
}
