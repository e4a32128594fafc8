/*
 * Full-screen image viewer that reads an image list and a start index from the intent and pages
 * through the images with one GlanceFragment each. A title built from the selected_position string
 * follows the pager. The toolbar starts invisible, and each RxBus event 45, which GlanceFragment
 * sends on a tap, slides it into or out of view. The back button closes the activity.
 */
package com.calsatro.ui.common.glance;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.widget.ScaleViewPager;
import com.calsatro.event.Events;
import com.calsatro.event.RxBus;
import com.calsatro.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class GlanceActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.viewpager)
    ScaleViewPager viewpager;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    private int position;
    private ArrayList<String> images;
    private GlanceAdapter adapter;
    /**
     * True while the toolbar is off screen; every tap event flips it.
     */
    private boolean isHide=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glance);
        initContentView();
    }

    private void initContentView() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏着色功能
        tintManager.setStatusBarTintEnabled(true);
        // 状态栏着色
        tintManager.setStatusBarTintResource(R.color.transparent);
        // 激活导航栏着色功能
        tintManager.setNavigationBarTintEnabled(true);
        // updateTitle and GlanceAdapter both call images.size(), so the image list extra is
        // expected to be set; "position" defaults to 0.
        position = getIntent().getIntExtra("position", 0);
        images = getIntent().getStringArrayListExtra("intent_glance_image");
        // Starts invisible to match isHide being true; the first tap makes it visible.
        toolbar.setVisibility(View.INVISIBLE);
        // Set before the pager is attached so the first frame already shows the start index.
        updateTitle(position);
        adapter=new GlanceAdapter(getSupportFragmentManager(),images);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Uses the index of the leftmost page on screen, so while dragging from index 2
                // toward 3 the title stays on index 2 until the swipe settles.
                updateTitle(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 单击图片时切换标题栏的显示
        RxBus.withActivity(this).setEvent(45).onNext(new Consumer<Events<?>>() {
            @Override
            public void accept(Events<?> eventses) {
                // Needed only on the first tap, since the toolbar starts INVISIBLE; after that
                // only translationY changes.
                toolbar.setVisibility(View.VISIBLE);
                if(!isHide){
                    // Hiding moves it from 0 up to minus its height over 300 ms; showing (the else
                    // branch) runs the reverse.
                    ObjectAnimator.ofFloat(toolbar, "translationY", 0, -toolbar.getHeight()).setDuration(300).start();
                }else{
                    ObjectAnimator.ofFloat(toolbar, "translationY", -toolbar.getHeight(), 0).setDuration(300).start();
                }
                isHide=!isHide;
            }
        }).create();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Passes a one-based index and the image count to selected_position, so index 0 of 4 images
     * gives 1 and 4.
     */
    private void updateTitle(int currentItem) {
        title.setText(String.format(getString(R.string.selected_position), (currentItem + 1), images.size()));
    }
}
