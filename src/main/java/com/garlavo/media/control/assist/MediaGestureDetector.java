/*
 * Turns raw touch events on a media view into callbacks for pinches, taps, double taps, one-axis
 * scrolls tagged with the zone where they began, and a long hold in the top-right corner. Each
 * event first goes through handleTouchEvent, which tracks pinching and ends scrolls, and reaches
 * the platform GestureDetector only if no pinch callback consumed it. Both stages share mState, so
 * a pinch and a scroll cannot run at once, and thresholds are kept in pixels after conversion from
 * dp.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A helper class detects the gesture of media player.
 * 
 */
public class MediaGestureDetector {

    /**
     * Zones reported with scrolls, chosen on touch-down by computeTouchArea; UNKNOWN means the
     * down point fell outside all three, for example inside the border.
     */
    public static final int TOUCH_AREA_UNKNOWN = 0;
    public static final int TOUCH_AREA_LEFT    = 1;
    public static final int TOUCH_AREA_MIDDLE  = 2;
    public static final int TOUCH_AREA_RIGHT   = 3;

    /**
     * These defaults are in dp and converted with the screen density in the constructor; the side
     * distance is a divisor, not a length.
     */
    public static final float DEFAULT_SCROLL_BORDER = 20F;
    public static final float DEFAULT_MIN_DEBUG_DISTANCE_DP = 80F;
    public static final float DEFAULT_MIN_PINCH_DISTANCE_DP = 150F;
    public static final int DEFAULT_SIDE_GESTURE_DISTANCE = 2;

    private static final int MSG_DEBUG = 1;
    private static final long DEBUG_TIMEOUT = 5000;

    /**
     * Shared by handleTouchEvent and the scroll callback; at most one pinch or scroll is active,
     * and ACTION_UP or ACTION_CANCEL returns to idle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PINCHING = 1;
    private static final int STATE_SCROLLING_HORIZONTALLY = 2;
    private static final int STATE_SCROLLING_VERTICALLY = 3;

    private final float mDensity;
    private final GestureDetector mGestureDetector;
    private OnMediaGestureListener mListener;
    private float mMinDebugDistance;
    private float mScrollBorder;
    private float mMinPinchDistance;
    private float mSideGestureDistance;

    private int mWidth;
    private int mHeight;

    /**
     * Squared distance between the first two pointers when the pinch began; it is not refreshed
     * while pinching.
     */
    private float mStartPinchDistance;

    private boolean mPinchSupported = true;
    private boolean mDoubleClickSupported = true;
    private boolean mScrollHorizontallySupported = true;
    private boolean mScrollVerticallySupported = true;

    public MediaGestureDetector(Context context) {
        this(context, null);
    }

    public MediaGestureDetector(Context context, OnMediaGestureListener listener) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mGestureDetector = new GestureDetector(context, mOnGestureListener);
        // Long press is disabled so that a held finger does not stop the detector from reporting
        // later scrolls.
        mGestureDetector.setIsLongpressEnabled(false);
        setOnGestureListener(listener);
        setScrollBorderDP(DEFAULT_SCROLL_BORDER);
        setMinDebugDistanceDP(DEFAULT_MIN_DEBUG_DISTANCE_DP);
        setMinPinchDistanceDP(DEFAULT_MIN_PINCH_DISTANCE_DP);
        setSideGestureDistance(DEFAULT_SIDE_GESTURE_DISTANCE);
    }

    public void setOnGestureListener(OnMediaGestureListener listener) {
        mListener = listener;
    }

    public void setScrollBorderDP(final float border) {
        setScrollBorderPX(border * mDensity);
    }

    public void setScrollBorderPX(final float border) {
        mScrollBorder = border;
    }

    public void setMinDebugDistanceDP(final float distance) {
        setMinDebugDistancePX(distance * mDensity);
    }

    public void setMinDebugDistancePX(final float distance) {
        mMinDebugDistance = distance;
    }

    public void setMinPinchDistanceDP(final float distance) {
        setMinPinchDistancePX(distance * mDensity);
    }

    public void setMinPinchDistancePX(final float distance) {
        // Stored as 2·d² to match the squared distances used while pinching, e.g. 150 dp at
        // density 2 is 300 px and gives 180000; zero or negative means any change counts.
        mMinPinchDistance = distance > 0 ? computePinchDistance(distance, distance) : 0;
    }

    public void setSideGestureDistance(int sideGestureDistance) {
      // Kept as a reciprocal fraction of the usable width, so the default 2 gives 0.5.
      this.mSideGestureDistance = 1F / sideGestureDistance;
    }

    public void setPinchSupported(boolean supported) {
        mPinchSupported = supported;
    }

    public void setDoubleClickSupported(boolean supported) {
        mDoubleClickSupported = supported;
    }

    public void setScrollHorizontallySupported(boolean supported) {
        mScrollHorizontallySupported = supported;
    }

    public void setScrollVerticallySupported(boolean supported) {
        mScrollVerticallySupported = supported;
    }

    // ---------------------------------------------------------- private fields

    private final Handler mHandler = new Handler(new Handler.Callback() {

        // Runs only if the corner hold was not cancelled within DEBUG_TIMEOUT; the flag is cleared
        // before the listener is notified.
        @Override public boolean handleMessage(Message msg) {
            if (msg.what != MSG_DEBUG) {
                return false;
            }

            mTestingDebug = false;
            if (mListener != null) {
                mListener.onDebug();
            }
            return true;
        }
    });

    private final GestureDetector.SimpleOnGestureListener mOnGestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        private int mTouchArea = TOUCH_AREA_UNKNOWN;
        private float mStartScrollPosition;

        @Override public boolean onDown(MotionEvent e) {
            float scrollBorder = mScrollBorder;
            float width = mWidth - scrollBorder;
            float height = mHeight - scrollBorder;
            float pointX = e.getX();
            float pointY = e.getY();
            // Scrolls are accepted only if the down point lies inside the view inset by the border
            // on every side; with a null view the size is 0, so no point qualifies.
            mScrollDown = pointX >= scrollBorder && pointX < width && pointY >= scrollBorder && pointY < height;
            mTouchArea = computeTouchArea(e);
            return true;
        }

        @Override public boolean onSingleTapUp(MotionEvent e) {
            // Without double-click support the click is reported as soon as the finger lifts; with
            // it, onSingleTapConfirmed waits until no second tap can follow, so only one of the
            // two reports a tap.
            return !mDoubleClickSupported && mListener != null && mListener.onClick();
        }

        @Override public boolean onSingleTapConfirmed(MotionEvent e) {
            return mDoubleClickSupported && mListener != null && mListener.onClick();
        }

        @Override public boolean onDoubleTap(MotionEvent e) {
            return mDoubleClickSupported && mListener != null && mListener.onDoubleClick();
        }

        @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mScrollDown) {
                return false;
            }

            if (mState == STATE_IDLE) {
                // The first scroll picks the axis by the larger step, with ties going horizontal;
                // if that axis is disabled the state stays idle and the next event decides again.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    if (mScrollHorizontallySupported) {
                        // e1 is the down event, so offsets are measured from where the finger
                        // touched, not from where scrolling was first detected.
                        mStartScrollPosition = e1.getX();
                        mState = STATE_SCROLLING_HORIZONTALLY;
                    }
                } else {
                    if (mScrollVerticallySupported) {
                        mStartScrollPosition = e1.getY();
                        mState = STATE_SCROLLING_VERTICALLY;
                    }
                }
            }

            switch (mState) {
                case STATE_SCROLLING_HORIZONTALLY:
                    int scrolledX = computeScrollOffset(e2.getX());
                    if (mListener != null) {
                        // GestureDetector gives the previous position minus the current one, so
                        // the sign is flipped to make rightward steps positive.
                        mListener.onScrollHorizontally(mTouchArea, (int) -distanceX, scrolledX);
                    }
                    return true;

                case STATE_SCROLLING_VERTICALLY:
                    int scrolledY = computeScrollOffset(e2.getY());
                    if (mListener != null) {
                        mListener.onScrollVertically(mTouchArea, (int) -distanceY, scrolledY);
                    }
                    return true;

                default:
                    return false;
            }
        }

        private int computeScrollOffset(float position) {
            // Also kept in mScrollOffset so that ACTION_UP can report the final total.
            return mScrollOffset = (int) (position - mStartScrollPosition);
        }

        private int computeTouchArea(MotionEvent e) {
            float pX = e.getX();
            // Example: width 1000 px, border 40 px and fraction 1/3 give 306.67, so LEFT is
            // 40–346.67, MIDDLE 346.67–653.33 and RIGHT 653.33–960; with the default 1/2, MIDDLE
            // shrinks to the single x of 500.
            float scrollDistance = (mWidth - mScrollBorder * 2f) * mSideGestureDistance;
            if (pX > mScrollBorder && pX < (mScrollBorder + scrollDistance)) {
                return TOUCH_AREA_LEFT;
            }

            if (pX >= (mScrollBorder + scrollDistance) && pX <= (mWidth - mScrollBorder - scrollDistance)) {
                return TOUCH_AREA_MIDDLE;
            }

            if (pX > (mWidth - mScrollBorder - scrollDistance) && pX < (mWidth - mScrollBorder)) {
                return TOUCH_AREA_RIGHT;
            }

            return TOUCH_AREA_UNKNOWN;
        }
    };

    private boolean mScrollDown;
    private int mState = STATE_IDLE;

    private boolean mTestingDebug;
    private int mScrollOffset;

    // --------------------------------------------------------- impl gesture

    public void testDebug(View register, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down inside the corner square arms the delayed message; a move out of the
                // square or a lift removes it, so onDebug needs the finger held in the corner for
                // the whole timeout.
                if (checkTestingDebug(register, event)) {
                    mTestingDebug = true;
                    mHandler.removeMessages(MSG_DEBUG);
                    mHandler.sendEmptyMessageDelayed(MSG_DEBUG, DEBUG_TIMEOUT);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mTestingDebug && !checkTestingDebug(register, event)) {
                    mHandler.removeMessages(MSG_DEBUG);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mTestingDebug) {
                    mHandler.removeMessages(MSG_DEBUG);
                }
                break;
        }
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        updateSize(view);
        if (!handleTouchEvent(event)) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returns true so that the view keeps receiving the rest of the gesture.
        return true;
    }

    public boolean onContainerTouchEvent(View view, MotionEvent event) {
        updateSize(view);
        if (!handleTouchEvent(event)) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private void updateSize(View view) {
        if (view == null) {
            mWidth = 0;
            mHeight = 0;
        } else {
            mWidth = view.getWidth();
            mHeight = view.getHeight();
        }
    }

    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only from idle, so an active scroll blocks
                // pinching.
                if (mState == STATE_IDLE && mPinchSupported) {
                    mStartPinchDistance = computePinchDistance(event);
                    mState = STATE_PINCHING;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count still includes the finger being lifted, so two or fewer means
                // at most one remains and the pinch ends.
                if (mState == STATE_PINCHING && event.getPointerCount() <= 2) {
                    mState = STATE_IDLE;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_PINCHING) {
                    float pinchDistance = computePinchDistance(event);
                    if (pinchDistance < 0) {
                        mState = STATE_IDLE;
                        break;
                    }
                    float scaledDistance = pinchDistance - mStartPinchDistance;
                    // Compares squared distances: e.g. a start of 40000 (200 px apart) and a
                    // current 250000 (500 px) differ by 210000, past the default 180000 at density
                    // 2, so onPinch(false) is sent; a true return keeps this move from the
                    // GestureDetector.
                    if (Math.abs(scaledDistance) > mMinPinchDistance) {
                        if (mListener != null && mListener.onPinch(scaledDistance < 0)) {
                            return true;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Scrolling ends here by reporting the offset last saved by computeScrollOffset;
                // the state is reset to idle even after a pinch.
                mScrollDown = false;
                if (mListener != null) {
                    switch (mState) {
                        case STATE_SCROLLING_HORIZONTALLY:
                            mListener.onFinishScrollHorizontally(mScrollOffset);
                            break;

                        case STATE_SCROLLING_VERTICALLY:
                            mListener.onFinishScrollVertically(mScrollOffset);
                            break;
                    }
                }
                mState = STATE_IDLE;
                break;
        }
        return false;
    }

    private static float computePinchDistance(MotionEvent e) {
        if (e.getPointerCount() >= 2) {
            float diffX = e.getX(0) - e.getX(1);
            float diffY = e.getY(0) - e.getY(1);
            return computePinchDistance(diffX, diffY);
        }
        return -1;
    }

    private static float computePinchDistance(final float dX, final float dY) {
        return (dX * dX + dY * dY);
    }

    private boolean checkTestingDebug(View view, MotionEvent event) {
        float distance = mMinDebugDistance;
        // Shifting x by the width turns the test into x in [width - d, width) and y in [0, d): a
        // square of side d in the view's top-right corner.
        float pX = event.getX() - view.getWidth();
        float pY = event.getY();
        return pX + distance >= 0 && pX + distance < distance && pY >= 0 && pY < distance;
    }

    // ----------------------------------------------------------- helpers

    public static final class ScrollHelper {

        /**
         * Maps cumulative scroll offsets onto a 0–1 value by anchoring at a start value and
         * offset; the percent is the start value plus the offset travelled since.
         */
        private boolean mStarted;
        private float mStartValue;
        private float mStartTotalOffset;
        private float mCurrentTotalOffset;

        public ScrollHelper() {
        }

        public void scroll(int distanceX, float value, float totalOffset) {
            mCurrentTotalOffset = totalOffset;
            // Re-anchors on the first call and whenever scrolling keeps pushing past a limit, e.g.
            // moving negative at 0, so reversing direction moves away from the limit at once
            // instead of first undoing the overshoot.
            boolean needUpdate = !mStarted || (distanceX < 0 && value <= 0);
            needUpdate = needUpdate || (distanceX > 0 && value >= 1);
            if (needUpdate) {
                mStarted = true;
                mStartValue = value;
                mStartTotalOffset = totalOffset;
            }
        }

        public float getScrollPercent() {
            // Example: anchored at value 0.4 with offset 0.1, a current offset of 0.35 gives 0.65;
            // value and offsets must share units because they are added directly.
            return fix(mStartValue + mCurrentTotalOffset - mStartTotalOffset);
        }

        public boolean isStarted() {
            return mStarted;
        }

        public void reset() {
            mStarted = false;
        }

        private static float fix(float value) {
            // Snaps values within 0.001 of a bound, e.g. 0.0005 becomes 0 and 0.9995 becomes 1,
            // and clamps anything outside 0–1.
            if (value < 0.001F) {
                return 0;
            }
            if (value > 0.999F) {
                return 1;
            }
            return value;
        }
    }

    // ---------------------------------------------------------- interface

    public interface OnMediaGestureListener {

        boolean onClick();

        boolean onDoubleClick();

        /**
         * pinchIn is true when the fingers moved closer; returning true consumes that move event.
         */
        boolean onPinch(boolean pinchIn);

        void onDebug();

        /**
         * area is a TOUCH_AREA constant, dX is the step since the previous event and totalX is the
         * offset from the touch-down point, both in pixels.
         */
        void onScrollHorizontally(int area, int dX, int totalX);

        void onScrollVertically(int area, int dY, int totalY);

        void onFinishScrollHorizontally(int totalX);

        void onFinishScrollVertically(int totalY);

    }

}
