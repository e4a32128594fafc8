/*
 * Shows one page of the interphone guide: an image from the app's mipmap resources and a caption,
 * both picked by the position argument that newInstance stores.
 */
package com.calsatro.ui.interphone.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {

    @BindView(R.id.ivCover)
    MySimpleDraweeView ivCover;
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_image, container, false);
        return view;

    }

    @Override
    protected void initContentView() {
        // Arguments must be set, which newInstance does. Only positions 0 to 3 have content; any
        // other value leaves the image and text as the layout defines them.
        int i = getArguments().getInt("position");
        switch (i) {
            case 0:
                ivCover.setDraweeViewUrl("res://com.calsatro/" + R.mipmap.guide0, true);
                textView.setText("会员完成线路报名，即可使用自驾游 对讲机，智能出行");
                break;
            case 1:
                ivCover.setDraweeViewUrl("res://com.calsatro/" + R.mipmap.guide1, true);
                textView.setText(" 领队发起对讲，线路成员自动组队，一路实时语音对讲，距离再远也不怕");
                break;
            case 2:
                ivCover.setDraweeViewUrl("res://com.calsatro/" + R.mipmap.guide2, true);
                textView.setText("领队设定电子围栏，实时追踪成员距离，超出围栏，即时警报");
                break;
            case 3:
                ivCover.setDraweeViewUrl("res://com.calsatro/" + R.mipmap.guide3, true);
                textView.setText("集成景点，酒店坐标，快速导航到目的地");
                break;
        }
    }

    /**
     * Builds one guide page for the given index; for example, newInstance(2) yields the
     * electronic-fence page.
     */
    public static GuideImageFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt("position", index);
        GuideImageFragment fragment = new GuideImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
