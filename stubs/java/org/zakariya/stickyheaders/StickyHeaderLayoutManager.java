// Stand-in for org.zakariya stickyheaders 0.7: a vertical list layout for SectioningAdapter. Section headers are
// laid out in line with their rows (they scroll with the list rather than sticking to the top).
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }

    /**
     * Brings the position to the top of the list, e.g. a section header picked from an index bar.
     */
    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }
}
