package com.calsatro.view;

import android.content.Context;

import com.calsatro.R;

/**
 * A category tab of the add-places page: a NormalItemView with the icon beside the title.
 */
public class AddDetailItemView extends NormalItemView {

    public AddDetailItemView(Context context) {
        super(context, R.layout.item_add_detail_tab);
    }
}
