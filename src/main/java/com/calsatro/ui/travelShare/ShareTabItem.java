/*
 * Wraps a TabLayout tab in a custom view that holds a title and an indicator image, and switches
 * both between a selected and an unselected look. The constructor installs the layout, binds its
 * views, sets the title and caches the two text colors. setSelected then only applies them.
 */
package com.calsatro.ui.travelShare;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;

public class ShareTabItem {

    TabLayout.Tab tab;

    @BindView(R.id.tvTab)
    protected TextView tvTab;
    @BindView(R.id.ivIndicator)
    protected ImageView ivIndicator;

    private int textColorSelect;
    private int textColorUnselect;

    public ShareTabItem(TabLayout.Tab tab, String title) {
        this.tab = tab;
        // The custom view must be set before binding, because ButterKnife looks up the views
        // inside it.
        tab.setCustomView(R.layout.item_tab_travel_share);
        ButterKnife.bind(this, tab.getCustomView());
        tvTab.setText(title);
        // Both colors are resolved once here, so setSelected does no resource lookups.
        textColorUnselect = tvTab.getContext().getResources().getColor(R.color.color_999);
        textColorSelect = tvTab.getContext().getResources().getColor(R.color.color_main_blue);
    }

    public void setSelected(boolean flag) {
        if (flag) {
            tvTab.setTextColor(textColorSelect);
            ivIndicator.setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextColor(textColorUnselect);
            // GONE rather than INVISIBLE, so the indicator takes no space while the tab is
            // unselected.
            ivIndicator.setVisibility(View.GONE);
        }
    }
}
