package com.calsatro.ui.homepage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.ItemClickAdapter;

/**
 * The home page's iJia road books, in a horizontal row: a cover with the name. A tap reports the row's position.
 */
public class IJiaAdapter extends ItemClickAdapter<HomePageData.IjiaEntity> {

    public IJiaAdapter(Activity context) {
        super(context, R.layout.item_home_ijia);
    }

    @Override
    protected void bind(View row, HomePageData.IjiaEntity item) {
        ((MySimpleDraweeView) row.findViewById(R.id.ivCover)).setDraweeViewUrl(item.getCoverImage());
        ((TextView) row.findViewById(R.id.tvName)).setText(item.getName());
    }
}
