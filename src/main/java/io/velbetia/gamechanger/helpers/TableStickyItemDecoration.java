/*
 * The caller inflates and binds the sticky view; this decoration only measures it to the list's
 * width on each frame and draws it at the top or bottom edge, never attaching it. The standings
 * index is shifted past the leading rows to get the adapter position that is compared with the
 * visible range.
 */
package io.velbetia.gamechanger.helpers;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the user's team row (a view already bound to it) to the top or bottom of the table
 * while that row is scrolled out of sight.
 */
public class TableStickyItemDecoration extends RecyclerView.ItemDecoration {

    // The table's header and column rows come before the standings rows.
    private static final int ROWS_BEFORE_STANDINGS = 2;

    private final View mStickyView;
    private final int mAdapterPosition;

    public TableStickyItemDecoration(@NonNull View stickyView, int standingPosition) {
        mStickyView = stickyView;
        // Example: standing 5 is adapter position 7.
        mAdapterPosition = standingPosition + ROWS_BEFORE_STANDINGS;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = parent.getChildCount();
        if (count == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int last = parent.getChildAdapterPosition(parent.getChildAt(count - 1));
        // Skipped only when the row lies strictly between the first and last visible children; as
        // the first or last child, even partly cut off, it is still pinned. Example: with
        // positions 3 to 12 visible, 7 draws nothing, 12 pins to the bottom and 3 to the top.
        if (first == RecyclerView.NO_POSITION || (mAdapterPosition > first && mAdapterPosition < last)) return;

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Height is left open, so the view keeps its own height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mStickyView.measure(widthSpec, heightSpec);
        mStickyView.layout(0, 0, mStickyView.getMeasuredWidth(), mStickyView.getMeasuredHeight());

        c.save();
        // At or below the last visible row it goes to the bottom; otherwise it stays at the top
        // with no translation.
        if (mAdapterPosition >= last) {
            c.translate(0, parent.getHeight() - mStickyView.getMeasuredHeight());
        }
        mStickyView.draw(c);
        c.restore();
    }
}
