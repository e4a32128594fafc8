/*
 * Shows a five-step progress strip inflated from a layout, where each step pairs a text label with
 * an icon view matched by index across two id arrays. Construction inflates the layout and sizes
 * its divider line. Afterwards setStep marks one index as current by recoloring labels and
 * swapping icon backgrounds.
 */
package com.calsatro.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;

public class CustomStepView extends RelativeLayout {
    private Context context;

    /**
     * Parallel arrays: index i in textIds and iconIds refers to the same step, so both must keep
     * the same length and order for setStep to pair them.
     */
    private int textIds[] = new int[]{R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
    private int iconIds[] = new int[]{R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon5};

    /**
     * Field initializers run after the RelativeLayout constructor, so getContext() already returns
     * a valid context here.
     */
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.white);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.red_ff);

    private int mTextSize = 12;

    private RelativeLayout mTextContainer;
    private TextView mTextView;

    public CustomStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public CustomStepView(Context context) {
        this(context, null);
    }

    public CustomStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context) {
        this.context = context;
        Log.d("HorizontalStepView", "View init");
        // Attaching the layout to this puts its children directly under this view, which is why
        // setStep can find them with findViewById.
        View view = inflate(getContext(), R.layout.widget_custom_stepview, this);

        View divider = view.findViewById(R.id.divider);

        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(2));
        mParams.topMargin = CommonUtils.dp2px(9);

        // Each side margin is a tenth of the screen width, e.g. 108 px per side on a 1080 px wide
        // screen.
        mParams.leftMargin = CommonUtils.getScreenWidth()/10;
        mParams.rightMargin = CommonUtils.getScreenWidth()/10;

        divider.setLayoutParams(mParams);

    }

    /**
     * Step is a zero-based index. That step gets the red label and the completed background, and
     * all others get white and the uncompleted background. A value outside 0 to 4 leaves every
     * step uncompleted.
     */
    public void setStep(int step){
        for (int i = 0; i < textIds.length; i++){
            TextView text = (TextView) findViewById(textIds[i]);
            TextView icon = (TextView) findViewById(iconIds[i]);
            if (i == step){
                text.setTextColor(getResources().getColor(R.color.red_ff));
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_complected_step));
            }else{
                text.setTextColor(getResources().getColor(R.color.white));
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_uncomplected_step));
            }
        }
    }
}
