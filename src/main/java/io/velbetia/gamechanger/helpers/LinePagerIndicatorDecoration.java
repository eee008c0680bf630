/*
 * Sizes its lines from screen density once, in the constructor, then redraws the whole row on
 * every frame from the adapter's item count and the layout manager's first visible position.
 * Offsets and drawing use the same height: the strip reserved under each item is the band whose
 * middle the lines sit on.
 */
package io.velbetia.gamechanger.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one short line per page under a horizontal list, the current page's line highlighted.
 * withOffset reserves room for the lines below the items; darkMode draws dark lines for a light
 * background.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final boolean mWithOffset;
    private final int mIndicatorHeight;
    private final float mItemLength;
    private final float mItemPadding;
    private final Paint mPaint = new Paint();
    private final int mColorActive;
    private final int mColorInactive;

    public LinePagerIndicatorDecoration(Context context, boolean withOffset, boolean darkMode) {
        float density = context.getResources().getDisplayMetrics().density;
        mWithOffset = withOffset;
        // All sizes are dp times density; at density 2 the lines are 32px long with 8px gaps, a
        // 4px stroke and a 32px band.
        mIndicatorHeight = (int) (density * 16);
        mItemLength = density * 16;
        mItemPadding = density * 4;
        mColorActive = darkMode ? Color.BLACK : Color.WHITE;
        // Inactive lines are the active colour with a lower alpha byte.
        mColorInactive = darkMode ? 0x66000000 : 0x66FFFFFF;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(density * 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) return;
        int itemCount = parent.getAdapter().getItemCount();
        // One page or none gets no indicator.
        if (itemCount < 2) return;

        // Example: 3 pages at density 2 give 3 × 32 + 2 × 8 = 112px; in a 1080px wide list the row
        // starts at x = 484, which centres it.
        float totalLength = mItemLength * itemCount + mItemPadding * (itemCount - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        // The lines sit in the middle of the bottom band, at y = height − 16 at density 2.
        float y = parent.getHeight() - mIndicatorHeight / 2f;

        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // A partly visible first page still counts, so the highlight moves only once the left
            // page has fully scrolled away; with other layout managers every line stays inactive.
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }

        float x = startX;
        for (int i = 0; i < itemCount; i++) {
            mPaint.setColor(i == active ? mColorActive : mColorInactive);
            c.drawLine(x, y, x + mItemLength, y, mPaint);
            x += mItemLength + mItemPadding;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the bottom offset, so the list keeps room under its content; without it
        // the lines draw over the items.
        if (mWithOffset) outRect.bottom = mIndicatorHeight;
    }
}
