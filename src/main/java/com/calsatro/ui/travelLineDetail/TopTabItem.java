/*
 * Wraps a TabLayout tab with a custom text view and switches its text and background colors
 * between a selected and an unselected look. The constructor resolves all four colors once, so
 * setSelected only applies stored values.
 */
package com.calsatro.ui.travelLineDetail;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;

public class TopTabItem {
    private int textColorUnselect;
    private int textColorSelect;

    public TopTabItem(TabLayout.Tab tab, String text) {
        this.tab = tab;
        // The custom view must be set before binding, because tvTab is looked up inside it.
        tab.setCustomView(R.layout.item_tab_travel_line_detail);
        ButterKnife.bind(this, tab.getCustomView());
        tvTab.setText(text);
        textColorUnselect = tvTab.getContext().getResources().getColor(R.color.text_tab_unselect);
        textColorSelect = tvTab.getContext().getResources().getColor(R.color.text_tab_select);
        bgColorUnselect = tvTab.getContext().getResources().getColor(R.color.transparent);
        bgColorSelect = tvTab.getContext().getResources().getColor(R.color.bg_tab_select);
    }

    @BindView(R.id.tvTab)
    protected TextView tvTab;
    TabLayout.Tab tab;
    private int bgColorSelect;
    private int bgColorUnselect;

    /**
     * Callers pass in the selection state; the item does not track it itself.
     */
    public void setSelected(boolean b) {
        if (b) {
            tvTab.setTextColor(textColorSelect);
            tvTab.setBackgroundColor(bgColorSelect);
        } else {
            tvTab.setTextColor(textColorUnselect);
            tvTab.setBackgroundColor(bgColorUnselect);
        }
    }
}
