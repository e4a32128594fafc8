// Stand-in for yanzhenjie recyclerview-swipe 1.1.x: called when a revealed menu button is tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
