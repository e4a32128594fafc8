// Stand-in for yanzhenjie recyclerview-swipe 1.1.x: told when a dragged row passes another one, or is swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemMoveListener {
    /**
     * Returns true to accept the move.
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
