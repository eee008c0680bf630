/*
 * Seek bar that mirrors seek states into its progress and enabled state, reports user drags to one
 * seek-state listener, and shows a floating popup beside the thumb during a drag. At construction
 * an internal listener takes the base class's change-listener slot, and any listener a caller sets
 * is stored and called after the internal handling. updatePopupState is the one place that shows,
 * moves or dismisses the popup. It runs after layout changes, configuration and visibility
 * changes, progress changes and incoming seek states. The popup appears only after a state marked
 * dragging has arrived, content is set and the view is shown.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoController.SeekState;
import com.garlavo.media.control.VideoController.SeekStateObserver;
import com.garlavo.media.control.VideoController.SeekStateProvider;
import com.garlavo.media.control.VideoController.SeekStateProvider.OnSeekStateChangeListener;

public class CommonSeekBar extends AppCompatSeekBar implements SeekStateObserver, SeekStateProvider
{
    /**
     * Scratch buffers shared by all instances, overwritten on each updatePopup call with the
     * screen location and the visible display frame.
     */
    private static final int[] TEMP_LOCATION = new int[2];

    private static final Rect TEMP_RECT = new Rect();

    /**
     * A spec with no size limit, so measuring the popup content yields its natural width.
     */
    private static final int MEASURE_SPEC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    /**
     * Created once in initialize and reused; afterwards only its content and position change.
     */
    private PopupWindow mPopup;

    /**
     * Kept because the thumb's intrinsic width is subtracted from the track width; when null,
     * nothing is subtracted.
     */
    @Nullable
    private Drawable mThumb;

    @Nullable
    private View mPopupContent;

    /**
     * Layout id last inflated into the popup, or 0 after content was set as a view or cleared, so
     * repeating the same id skips inflating again.
     */
    private int mPopupContentResource;

    /**
     * Caller's listener, invoked by the internal listener after its own handling.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener_Stub;

    private OnSeekStateChangeListener mOnSeekStateChangeListener;

    private int mOffsetX;

    private int mOffsetY;

    /**
     * Set only from onStateChanged, not from touch callbacks, so the popup follows the state the
     * controller sends back.
     */
    private boolean mDragging;

    public CommonSeekBar(Context context)
    {
        super(context);
        initialize(context, null);
    }

    public CommonSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs)
    {
        // The popup must exist before initStyleable, because a content-layout attribute calls
        // setPopupContent, which sets the popup's content view.
        mPopup = createPopup(context);
        mOffsetX = 0;
        mOffsetY = 0;
        initStyleable(context, attrs);
        // Goes to super directly because this class's override only stores the caller's listener.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    private void initStyleable(Context context, AttributeSet attrs)
    {
        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.M_CommonSeekBar, 0, 0);

        mOffsetX = ta.getDimensionPixelSize(R.styleable.M_CommonSeekBar_m_popupOffsetX, mOffsetX);
        mOffsetY = ta.getDimensionPixelSize(R.styleable.M_CommonSeekBar_m_popupOffsetY, mOffsetY);

        // -1 marks the attribute as absent, so no content is inflated.
        int popupContentId = ta.getResourceId(R.styleable.M_CommonSeekBar_m_popupContentLayout, -1);
        if (popupContentId != -1) setPopupContent(popupContentId);

        ta.recycle();
    }

    @Override
    public void setThumb(Drawable thumb)
    {
        mThumb = thumb;
        super.setThumb(thumb);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener)
    {
        // The base class keeps the internal listener; this one is only stored and gets each event
        // afterwards.
        mOnSeekBarChangeListener_Stub = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Only when bounds change, since the popup position depends on this view's screen location
        // and width.
        if (changed) updatePopupState();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        updatePopupState();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        updatePopupState();
    }

    private final OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener()
    {
        @Override
        public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser)
        {
            updatePopupState();
            // Only user-driven changes report STATE_MOVE, so setProgress calls made in
            // onStateChanged are not reported back as moves.
            if (fromUser) notifyDraggingStateChanged(SeekStateProvider.STATE_MOVE);
            if (mOnSeekBarChangeListener_Stub != null)
            {
                mOnSeekBarChangeListener_Stub.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(@NonNull SeekBar seekBar)
        {
            notifyDraggingStateChanged(SeekStateProvider.STATE_DOWN);
            if (mOnSeekBarChangeListener_Stub != null)
            {
                mOnSeekBarChangeListener_Stub.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(@NonNull SeekBar seekBar)
        {
            notifyDraggingStateChanged(SeekStateProvider.STATE_UP);
            if (mOnSeekBarChangeListener_Stub != null)
            {
                mOnSeekBarChangeListener_Stub.onStopTrackingTouch(seekBar);
            }
        }
    };

    @Override
    public float getPercent()
    {
        // Multiplying by 1f forces float division; progress 250 of max 1000 gives 0.25.
        return getProgress() * 1f / getMax();
    }

    @Override
    public void setOnSeekStateChangeListener(@Nullable OnSeekStateChangeListener listener)
    {
        mOnSeekStateChangeListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull SeekState state)
    {
        boolean available = state.available;
        mDragging = state.dragging;
        setEnabled(available);
        if (available)
        {
            // Percent scaled by max and truncated: 0.3378 with max 1000 gives 337.
            setProgress((int) (getMax() * state.percent));
        } else
        {
            // When unavailable, a live stream pins the bar to the end, anything else to the start.
            setProgress(state.live ? getMax() : 0);
        }
        updatePopupState();
    }

    @Override
    public long getSeekPosition()
    {
        // Always -1.
        return -1;
    }

    public boolean isPopupShowable()
    {
        return mDragging && mPopupContent != null && isShown();
    }

    public void setPopupOffset(int x, int y)
    {
        // Repositions the popup only when an offset actually changes.
        if (mOffsetX != x || mOffsetY != y)
        {
            mOffsetX = x;
            mOffsetY = y;
            updatePopupState();
        }
    }

    public void setPopupContent(int layoutRes)
    {
        // Repeating the current id is a no-op; 0 clears the content.
        if (mPopupContentResource == layoutRes) return;
        mPopupContentResource = layoutRes;
        if (layoutRes != 0)
        {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            onPopupContentChanged(LayoutInflater.from(getContext()).inflate(layoutRes, null));
        } else
        {
            onPopupContentChanged(null);
        }
    }

    public void setPopupContent(@Nullable View popupContent)
    {
        // Reset so that a later setPopupContent(int) with the previously used id inflates it
        // again.
        if (mPopupContent == popupContent) return;
        mPopupContentResource = 0;
        onPopupContentChanged(popupContent);
    }

    @Nullable
    public View getPopupContent()
    {
        return mPopupContent;
    }

    protected void onPopupContentChanged(View popupContent)
    {
        mPopupContent = popupContent;
        mPopup.setContentView(mPopupContent);
    }

    @NonNull
    protected PopupWindow createPopup(Context context)
    {
        PopupWindow popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background, so only the content's own drawing shows.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-focusable, so showing the popup does not take focus from the window.
        popup.setFocusable(false);
        return popup;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    protected void updatePopup()
    {
        getLocationOnScreen(TEMP_LOCATION);
        getWindowVisibleDisplayFrame(TEMP_RECT);

        // Places the popup's bottom mOffsetY above the bar's top, using the content's last
        // laid-out height: top 800, offset 10, height 60 gives y 730.
        int y = TEMP_LOCATION[1] - mOffsetY - mPopupContent.getHeight();
        // Screen x of the thumb centre.
        int x = TEMP_LOCATION[0] + getProgressX();

        View popupContent = mPopupContent;
        int mw;
        // Past the middle of the visible frame the popup is placed to the left of the thumb
        if (x > (TEMP_RECT.left + TEMP_RECT.right) / 2)
        {
            VideoController.setChecked(popupContent, false);
            // Measured so the full width is known; the popup is then shifted left by that width
            // plus the offset: width 120, offset 8 gives -128.
            popupContent.measure(MEASURE_SPEC, MEASURE_SPEC);
            mw = -(popupContent.getMeasuredWidth() + mOffsetX);
        } else
        {
            VideoController.setChecked(popupContent, true);
            // On the left half the popup starts mOffsetX to the right of the thumb.
            mw = mOffsetX;
        }

        x += mw;

        // A showing popup is moved and keeps its size; otherwise it is shown at screen coordinates
        // measured from the top-left.
        if (mPopup.isShowing())
        {
            mPopup.update(x, y, mPopup.getWidth(), mPopup.getHeight());
        } else
        {
            mPopup.showAtLocation(this, Gravity.TOP | Gravity.LEFT, x, y);
        }
    }

    protected final void updatePopupState()
    {
        if (isPopupShowable())
        {
            updatePopup();
        } else if (mPopup.isShowing())
        {
            mPopup.dismiss();
        }
    }

    private int getProgressX()
    {
        // Example: left padding 16, percent 0.5, available width 400 gives 216 px from the view's
        // left edge.
        return getAvailableLeft() + (int) (getPercent() * getAvailableWidth());
    }

    private int getAvailableLeft()
    {
        return getPaddingLeft();
    }

    private int getAvailableWidth()
    {
        // Usable track width: view width 500, thumb offset 16, paddings 16 and 16, thumb 32 gives
        // 500 + 32 - 32 - 32 = 468.
        int width = getWidth() + getThumbOffset() * 2 - (getPaddingLeft() + getPaddingRight());
        if (mThumb != null)
        {
            width -= mThumb.getIntrinsicWidth();
        }
        return width;
    }

    private void notifyDraggingStateChanged(int state)
    {
        // Read once into a local so the null check and the call use the same listener.
        OnSeekStateChangeListener listener = mOnSeekStateChangeListener;
        if (listener == null) return;
        listener.onSeekStateChanged(this, state);
    }
}
