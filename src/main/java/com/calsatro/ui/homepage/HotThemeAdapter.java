package com.calsatro.ui.homepage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.HomePageData;
import com.calsatro.ui.base.ItemClickAdapter;

/**
 * The home page's hot themes: a cover with the theme title. A tap reports the row's position.
 */
public class HotThemeAdapter extends ItemClickAdapter<HomePageData.HotThemeEntity> {

    public HotThemeAdapter(Activity context) {
        super(context, R.layout.item_home_grid);
    }

    @Override
    protected void bind(View row, HomePageData.HotThemeEntity item) {
        ((MySimpleDraweeView) row.findViewById(R.id.ivCover)).setDraweeViewUrl(item.getCoverImage());
        ((TextView) row.findViewById(R.id.tvName)).setText(item.getTitle());
    }
}
