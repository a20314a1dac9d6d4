/*
 * Adds a fixed gap below every RecyclerView item except the one at position itemCount-1, so the
 * list ends with no trailing space.
 */
package com.zalmevex.zanzan.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int itemCount;

    public CustomItemDecoration(final int spacing,final int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.bottom = spacing;
        // itemCount is captured once at construction, so with itemCount 5 only position 4 loses
        // its gap, whatever the adapter holds later.
        if (parent.getChildPosition(view) == itemCount-1) {
            outRect.bottom = 0;
        }
    }
}
