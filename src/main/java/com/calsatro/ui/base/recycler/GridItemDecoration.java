package com.calsatro.ui.base.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of the given size between the cells of a grid with the given column count: between
 * columns and between rows, none at the outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int column;

    public GridItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int col = position % column;
        outRect.left = col * space / column;
        outRect.right = space - (col + 1) * space / column;
        if (position >= column) {
            outRect.top = space;
        }
    }
}
