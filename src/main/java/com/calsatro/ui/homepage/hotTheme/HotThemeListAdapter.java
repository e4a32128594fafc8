package com.calsatro.ui.homepage.hotTheme;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.HotThemeLine;
import com.calsatro.ui.base.ItemClickAdapter;

/**
 * One theme's lines, in a two-column grid: a cover with the line title. A tap reports the row's
 * position.
 */
public class HotThemeListAdapter extends ItemClickAdapter<HotThemeLine.ListEntity> {

    public HotThemeListAdapter(Activity context) {
        super(context, R.layout.item_home_grid);
    }

    @Override
    protected void bind(View row, HotThemeLine.ListEntity item) {
        ((MySimpleDraweeView) row.findViewById(R.id.ivCover)).setDraweeViewUrl(item.getCoverImage());
        ((TextView) row.findViewById(R.id.tvName)).setText(item.getTitle());
    }
}
