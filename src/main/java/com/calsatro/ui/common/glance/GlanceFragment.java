/*
 * One page of the image viewer. newIns stores the image string in the fragment's arguments;
 * initContentView reads it back, resolves it through CommonUtils.getImg into the photo view, and
 * sends RxBus event 45 on each tap so GlanceActivity can toggle its toolbar.
 */
package com.calsatro.ui.common.glance;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.cloud.mvpkit.widget.PhotoDraweeView;
import com.calsatro.event.RxBus;
import com.calsatro.ui.base.BaseFragment;

import me.relex.photodraweeview.OnViewTapListener;

public class GlanceFragment extends BaseFragment {
    @BindView(R.id.iv_image)
    PhotoDraweeView ivImage;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_glance, viewGroup, false);
    }

    @Override
    protected void initContentView() {
        Bundle bundle = getArguments();
        // Expects the arguments set by newIns; a fragment created any other way has no arguments
        // bundle here.
        String imgUrl = bundle.getString("imgUrl");
        ivImage.setPhotoUri(Uri.parse(CommonUtils.getImg(imgUrl)));
        ivImage.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Carries no payload, since the receiver only needs the event code to toggle the
                // toolbar.
                RxBus.getInstance().send(45, null);
            }
        });
    }

    public static GlanceFragment newIns(String imgUrl){
        GlanceFragment glanceFragment=new GlanceFragment();
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation by the FragmentManager, unlike a field set in a
        // constructor.
        bundle.putString("imgUrl", imgUrl);
        glanceFragment.setArguments(bundle);
        return glanceFragment;
    }
}
