/*
 * Shows one spot passed in the intent: the title bar takes the "title" extra, and the cover,
 * number, name and introduction come from the spot object.
 */
package com.calsatro.ui.ijia;

import android.os.Bundle;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.IJiaData;
import com.calsatro.ui.base.BaseActivity;

/**
 * One iJia road-book spot: the road book's name ("title") in the title bar, then the spot's
 * picture, number, name and introduction ("viewSpotEntity").
 */
public class IJiaDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_ijia_detail);
        topNavBarView.setTitleText(getIntent().getStringExtra("title"));
        // A caller must put a spot under "viewSpotEntity"; if it is absent, the cast yields null
        // and the first getter call throws. The number shows as the guid followed by "#", e.g.
        // "3#".
        IJiaData.ListEntity.IJiaViewSpotEntity spot =
                (IJiaData.ListEntity.IJiaViewSpotEntity) getIntent().getSerializableExtra("viewSpotEntity");
        ((MySimpleDraweeView) findViewById(R.id.ivCover)).setDraweeViewUrl(spot.getImage());
        ((TextView) findViewById(R.id.tvSeq)).setText(spot.getGuid() + "#");
        ((TextView) findViewById(R.id.tvName)).setText(spot.getName());
        ((TextView) findViewById(R.id.tvIntroduce)).setText(spot.getIntroduce());
    }
}
