/*
 * Wraps a TabLayout tab in a custom view holding an icon, a title and a red dot, and switches it
 * between a normal and a highlighted look. The constructor inflates tab_item_home into the tab,
 * binds the three views, hides the dot and shows the normal icon. setHighLight swaps the icon and
 * text color together, and showRedDot toggles the dot.
 */
package com.calsatro.ui.root;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;

/**
 * Description:主界面打底按钮
 */

public class MainTab {
    TabLayout.Tab tab;
    @BindView(R.id.tab_item_img)
    public ImageView iconView;
    @BindView(R.id.tab_item_tv)
    public TextView txtView;
    @BindView(R.id.tab_item_reddot)
    public View reddot;
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int hIconRes;
    @ColorRes
    public int txtColor;
    @ColorRes
    public int hTexColor;
    public boolean highLight;

    public MainTab(TabLayout.Tab tab, String title, @DrawableRes int iconRes, @DrawableRes int hIconRes, @ColorRes int txtColor, @ColorRes int hTexColor) {
        this.tab = tab;
        // The custom view must be set before binding, because the views are looked up inside it.
        tab.setCustomView(R.layout.tab_item_home);
        ButterKnife.bind(this, tab.getCustomView());
        txtView.setText(title);
        this.iconRes = iconRes;
        this.hIconRes = hIconRes;
        this.txtColor = txtColor;
        this.hTexColor = hTexColor;
        reddot.setVisibility(View.GONE);
        iconView.setImageResource(iconRes);
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
        iconView.setImageResource(highLight ? hIconRes : iconRes);
        // The stored colors are resource ids, so they are resolved through the view's resources on
        // every call.
        txtView.setTextColor(txtView.getResources().getColor(highLight ? hTexColor : txtColor));
    }

    /**
     * 在tab上显示小红点
     *
     * @param show true为显示
     */
    public void showRedDot(boolean show) {
        if (show) {
            reddot.setVisibility(View.VISIBLE);
        } else {
            reddot.setVisibility(View.GONE);
        }
    }
}
