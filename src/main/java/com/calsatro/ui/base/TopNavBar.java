package com.calsatro.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsatro.R;

/**
 * The title bar of a screen: a back button on the left, a title in the middle and an optional
 * text or image action on the right. BaseActivity adds one above the content when enableNavBar
 * is set; layouts can also hold one directly.
 */
public class TopNavBar extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private ViewGroup llRight;
    private View navBack;

    public TopNavBar(Context context) {
        this(context, null);
    }

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_nav_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvRight = (TextView) findViewById(R.id.tvNavRight);
        ivRight = (ImageView) findViewById(R.id.ivNavRight);
        llRight = (ViewGroup) findViewById(R.id.llNavRight);
        navBack = findViewById(R.id.nav_back);
        // The back button asks a BaseActivity through clickLeftBackIcon, so screens can stop the
        // exit; any other activity is simply finished.
        navBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context host = getContext();
                if (host instanceof BaseActivity) {
                    ((BaseActivity) host).clickLeftBackIcon();
                } else if (host instanceof Activity) {
                    ((Activity) host).finish();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed 48dp bar whatever height the parent offers.
        int height = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightImage(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    /**
     * The right-hand container, for screens that put their own views there.
     */
    public ViewGroup getRightView() {
        return llRight;
    }

    public void hideNavBack() {
        navBack.setVisibility(GONE);
    }
}
