/*
 * On each frame onDrawOver takes the adapter position of the top child, asks the interface for
 * that item's header, inflates and binds a fresh header view and lays it out off-screen. It then
 * looks for the child crossing the header's bottom edge; if that child is itself a header, the
 * drawn header is shifted up by the overlap, otherwise it is drawn at the top. The interface
 * supplies the grouping, so its header positions and isHeader must agree with the adapter.
 */
package io.velbetia.gamechanger.helpers;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the group at the top of the list over the first rows, and pushes it up
 * when the next group's header reaches it.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);
        int getHeaderLayout(int headerPosition);
        void bindHeaderData(View header, int headerPosition);
        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface mListener;

    public StickyHeaderItemDecoration(@NonNull StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        // An empty list, or a top child without an adapter position, draws nothing.
        if (topChild == null) return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        View header = getHeaderView(headerPosition, parent);
        // The inflated view is never attached, so it must be measured and laid out here or it
        // would draw with zero size.
        fixLayoutSize(parent, header);

        // Laid out at the top, the header's bottom equals its height, which is the contact point.
        View childInContact = getChildInContact(parent, header.getBottom());
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, header, childInContact);
            return;
        }
        drawHeader(c, header);
    }

    private View getHeaderView(int headerPosition, RecyclerView parent) {
        // A new view is inflated on every frame; passing the list as parent without attaching
        // gives it layout params for the measuring step.
        View header = LayoutInflater.from(parent.getContext()).inflate(mListener.getHeaderLayout(headerPosition), parent, false);
        mListener.bindHeaderData(header, headerPosition);
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        header.draw(c);
    }

    private void moveHeader(Canvas c, View header, View nextHeader) {
        c.save();
        // The offset is negative while the next header overlaps: a 48px header with the next
        // header's top at 30px is drawn at −18, and it slides up as the next one rises.
        c.translate(0, nextHeader.getTop() - header.getHeight());
        header.draw(c);
        c.restore();
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Top inclusive, bottom exclusive, so a child starting exactly at the contact point
            // counts and one ending there does not.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is forced to the list's width and height is left open, so the header takes its own
        // height; getChildMeasureSpec then subtracts the list's padding.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
