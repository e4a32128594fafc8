/*
 * Builds a tab for the bottom tab strip by inflating a layout that must contain the ivTabIcon,
 * tvTabTitle and tvTabMessages views. It keeps the icon and the title colour in step with the
 * checked state. Each setter that changes a drawable, a colour or the checked flag calls refresh,
 * which applies the pair matching the current state, so the setters can be called in any order.
 */
package com.calsatro.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsatro.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: icon and title, both switching to their checked look when the tab is selected,
 * and an unread count badge (99+ above 99).
 */
public class NormalItemView extends BaseTabItem {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessages;

    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor;
    private int checkedTextColor;
    private boolean checked;

    public NormalItemView(Context context) {
        this(context, R.layout.item_normal_tab);
    }

    /**
     * Subclasses pass their own layout here; it is inflated into this view, so it must have the
     * three ids looked up below.
     */
    protected NormalItemView(Context context, @LayoutRes int layout) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        ivIcon = findViewById(R.id.ivTabIcon);
        tvTitle = findViewById(R.id.tvTabTitle);
        tvMessages = findViewById(R.id.tvTabMessages);
        defaultTextColor = ContextCompat.getColor(context, R.color.grey_99);
        checkedTextColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * custom: the icon keeps its own size instead of the standard tab icon box.
     */
    public void setCustom(boolean custom) {
        // Only the widening is done; passing false later does not bring back the layout's original
        // icon size.
        if (custom) {
            ViewGroup.LayoutParams lp = ivIcon.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivIcon.setLayoutParams(lp);
        }
    }

    public void initialize(@DrawableRes int drawableRes, @DrawableRes int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        tvTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        tvMessages.setVisibility(number > 0 ? VISIBLE : GONE);
        // The text is set even while the badge is hidden: 150 shows 99+, 5 shows 5, and 0 or a
        // negative number hides the badge.
        tvMessages.setText(number > 99 ? "99+" : String.valueOf(number));
    }

    private void refresh() {
        int drawable = checked ? checkedDrawable : defaultDrawable;
        // A zero id means initialize has not supplied that icon yet, so the current image is left
        // as it is.
        if (drawable != 0) {
            ivIcon.setImageResource(drawable);
        }
        tvTitle.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
