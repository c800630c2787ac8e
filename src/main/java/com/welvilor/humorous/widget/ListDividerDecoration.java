/*
 * Separates RecyclerView rows with a line one dp high: getItemOffsets reserves that height under
 * every child. onDraw fills it in light gray, from the left padding to the right padding, for each
 * child except the last one laid out, whose gap stays blank.
 */
package com.welvilor.humorous.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvilor.humorous.util.AppUtils;

/**
 * 列表分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public ListDividerDecoration(Context context) {
        // The same pixel height feeds both the offset and the drawn rectangle, so each line fills
        // its gap exactly.
        height = AppUtils.dpToPx(context, 1);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 最后一行之下不画线
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
