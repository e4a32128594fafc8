/*
 * Binds equipment themes to grid cells that show a cover image and a name. It adds no state beyond
 * the inherited list, and the activity reads clicked themes through getItem.
 */
package com.calsatro.ui.equip.equipV2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.EquipTheme;

import java.util.List;

public class EquipThemeAdapter extends BaseQuickAdapter<EquipTheme, BaseViewHolder> {
    public EquipThemeAdapter(@Nullable List<EquipTheme> data) {
        super(R.layout.item_equip_theme, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EquipTheme item) {
        MySimpleDraweeView ivEquipThemeImg = (MySimpleDraweeView) helper.getView(R.id.ivEquipThemeImg);
        ivEquipThemeImg.setDraweeViewUrl(item.getCoverImage(), true, 150);
        helper.setText(R.id.tvEquipThemeName, item.getName());
    }
}
