// Stand-in for pager-bottom-tab-strip 2.2 (me.majiajie.pagerbottomtabstrip): one tab of a PageBottomTabLayout.
// Subclasses draw the checked/unchecked look and the unread count.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by the NavigationController when this tab becomes (un)selected.
     */
    public abstract void setChecked(boolean checked);

    /**
     * Shows the unread count; 0 hides it.
     */
    public abstract void setMessageNumber(int number);
}
