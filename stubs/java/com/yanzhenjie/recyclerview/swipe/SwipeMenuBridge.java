// Stand-in for yanzhenjie recyclerview-swipe 1.1.x: what a tapped menu button hands to SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int direction;
    private final int position;
    private final int adapterPosition;
    private final Runnable closer;

    SwipeMenuBridge(int direction, int position, int adapterPosition, Runnable closer) {
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
        this.closer = closer;
    }

    /**
     * 1 for the left menu, -1 for the right menu.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Index of the button inside its menu.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Position of the row in the caller's adapter (headers not counted).
     */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        closer.run();
    }
}
