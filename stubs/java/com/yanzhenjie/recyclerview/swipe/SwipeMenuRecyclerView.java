// Stand-in for yanzhenjie recyclerview-swipe 1.1.x: a RecyclerView whose rows reveal menu buttons when swiped
// sideways (tapping one calls the SwipeMenuItemClickListener), with header views, row clicks, and long-press
// drag through an ItemTouchHelper reporting to OnItemMoveListener / OnItemStateChangedListener.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE_BASE = 0x7ff00000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;
    private SwipeItemClickListener mItemClickListener;
    private OnItemMoveListener mItemMoveListener;
    private OnItemStateChangedListener mItemStateChangedListener;
    private boolean mLongPressDragEnabled;
    private Wrapper mWrapper;

    private SwipeRow mTouchRow;
    private SwipeRow mOpenRow;
    private float mDownX;
    private float mDownY;
    private int mStartScroll;
    private boolean mSwiping;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        new ItemTouchHelper(new TouchCallback()).attachToRecyclerView(this);
    }

    /**
     * Set before setAdapter: menus are built when rows are created.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    /**
     * Set before setAdapter: the click is attached when rows are created.
     */
    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        mItemStateChangedListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    /**
     * Shown above the adapter's rows, in the order added.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapper != null) {
            mWrapper.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    /**
     * The adapter is wrapped so that headers come first and rows get their menus; its own notify calls still work.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapper != null) {
            mWrapper.inner.unregisterAdapterDataObserver(mWrapper.observer);
        }
        mWrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercepted = super.onInterceptTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSwiping = false;
                mDownX = e.getX();
                mDownY = e.getY();
                View child = findChildViewUnder(e.getX(), e.getY());
                mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
                // Touching another row closes the open menu.
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    mOpenRow.smoothScrollTo(0);
                    mOpenRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                if (!intercepted && mTouchRow != null && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                    mSwiping = true;
                    mStartScroll = mTouchRow.getScrollX();
                    mDownX = e.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSwiping) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            mTouchRow.scrollClamped(mStartScroll + (int) (mDownX - e.getX()));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mSwiping = false;
            mOpenRow = mTouchRow.settle() ? mTouchRow : null;
        }
        return true;
    }

    private int headerCount() {
        return mHeaderViews.size();
    }

    private LinearLayout buildMenu(SwipeMenu menu, final int direction, final ViewHolder holder, final SwipeRow row) {
        if (menu.items.isEmpty()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            // Each button is a plain TextView carrying only the item's text and colours, while the
            // library's menu buttons can also show an item's image and apply its text size and
            // weight.
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            button.setGravity(Gravity.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mMenuItemClickListener != null && position != NO_POSITION) {
                        mMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, index, position - headerCount(),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        row.smoothScrollTo(0);
                                        if (mOpenRow == row) {
                                            mOpenRow = null;
                                        }
                                    }
                                }));
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        row.addView(layout);
        return layout;
    }

    /**
     * RecyclerView lays out holder.itemView; the row container has to take the place of the adapter's view.
     */
    private static void setItemView(ViewHolder holder, View view) {
        try {
            Field field = ViewHolder.class.getDeclaredField("itemView");
            field.setAccessible(true);
            field.set(holder, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the adapter's row view and the menus laid out beside it; scrolling the row reveals a menu.
     */
    private static class SwipeRow extends ViewGroup {
        final View content;
        LinearLayout leftMenu;
        LinearLayout rightMenu;
        private ValueAnimator animator;

        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            setLayoutParams(lp instanceof MarginLayoutParams
                    ? new RecyclerView.LayoutParams((MarginLayoutParams) lp) : new RecyclerView.LayoutParams(lp));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, lp.height));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            int height = content.getMeasuredHeight();
            setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
            int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            if (leftMenu != null) {
                leftMenu.measure(menuWidthSpec, menuHeightSpec);
            }
            if (rightMenu != null) {
                rightMenu.measure(menuWidthSpec, menuHeightSpec);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            content.layout(0, 0, width, height);
            if (leftMenu != null) {
                leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, height);
            }
            if (rightMenu != null) {
                rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), height);
            }
        }

        private int minScroll() {
            return leftMenu == null ? 0 : -leftMenu.getWidth();
        }

        private int maxScroll() {
            return rightMenu == null ? 0 : rightMenu.getWidth();
        }

        void scrollClamped(int x) {
            scrollTo(Math.max(minScroll(), Math.min(maxScroll(), x)), 0);
        }

        /**
         * Snaps open when more than half a menu shows, else closed. Returns whether it ends open.
         */
        boolean settle() {
            int x = getScrollX();
            int target = 0;
            if (x > 0 && x > maxScroll() / 2) {
                target = maxScroll();
            } else if (x < 0 && -x > -minScroll() / 2) {
                target = minScroll();
            }
            smoothScrollTo(target);
            return target != 0;
        }

        void smoothScrollTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(getScrollX(), target).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            animator.start();
        }

        void close() {
            if (animator != null) {
                animator.cancel();
            }
            scrollTo(0, 0);
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? HEADER_TYPE_BASE + position : inner.getItemViewType(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCount() ? Long.MIN_VALUE + position : inner.getItemId(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE) {
                return new HeaderHolder(mHeaderViews.get(viewType - HEADER_TYPE_BASE));
            }
            final ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            final View content = holder.itemView;
            if (mItemClickListener != null) {
                content.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position != NO_POSITION) {
                            mItemClickListener.onItemClick(content, position - headerCount());
                        }
                    }
                });
            }
            if (mMenuCreator != null) {
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                mMenuCreator.onCreateMenu(left, right, viewType);
                if (!left.items.isEmpty() || !right.items.isEmpty()) {
                    SwipeRow row = new SwipeRow(getContext(), content);
                    row.leftMenu = buildMenu(left, 1, holder, row);
                    row.rightMenu = buildMenu(right, -1, holder, row);
                    setItemView(holder, row);
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof HeaderHolder) {
                return;
            }
            if (holder.itemView instanceof SwipeRow) {
                ((SwipeRow) holder.itemView).close();
            }
            inner.onBindViewHolder(holder, position - headerCount(), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }
    }

    private class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            if (viewHolder instanceof HeaderHolder) {
                return 0;
            }
            LayoutManager manager = recyclerView.getLayoutManager();
            int dragFlags;
            if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            // Swipe flags are always 0 here, so a row is never swiped away; the library's default
            // callback gives a vertical list sideways swipes and a horizontal list vertical ones.
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return mLongPressDragEnabled;
        }

        /**
         * Fixed to false in this stub, so onSwiped and onItemDismiss are never reached, unlike the
         * library, which lets setItemViewSwipeEnabled turn swipe-to-dismiss on.
         */
        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            return !(target instanceof HeaderHolder) && mItemMoveListener != null
                    && mItemMoveListener.onItemMove(source, target);
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
            if (mItemMoveListener != null) {
                mItemMoveListener.onItemDismiss(viewHolder);
            }
        }

        @Override
        public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && mItemStateChangedListener != null) {
                mItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
            }
        }

        /**
         * The released row is reported as idle with its holder.
         */
        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (mItemStateChangedListener != null) {
                mItemStateChangedListener.onSelectedChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
            }
        }
    }
}
