// Stand-in for yanzhenjie recyclerview-swipe 1.1.x: called when a row of a SwipeMenuRecyclerView is tapped.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
