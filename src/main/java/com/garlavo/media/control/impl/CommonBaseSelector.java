/*
 * Turns this layout into a checkable button that opens a PopupWindow anchored just above itself. A
 * click calls showPopup, which builds the popup content on demand; if content exists, the view
 * becomes checked and the listener hears onStartSelecting. Closing the popup, including the close
 * forced by an orientation change, unchecks the view and reports onFinishSelecting. The checked
 * flag is copied to every Checkable child and into the drawable state. The popup window is created
 * first in construction, because the XML attributes then configure it.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public abstract class CommonBaseSelector extends LinearLayout implements Checkable, VideoController.Selector {

    private static final int MATCH_TARGET = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * State merged into the drawable state while checked, so backgrounds and state lists can react
     * to state_checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private int mScreenOrientation;
    private boolean mChecked;
    private View mButton;
    private View mPopupContent;
    private int mButtonId;
    /**
     * Layout id the current content was inflated from; 0 when the content was set as a View or was
     * cleared.
     */
    private int mPopupContentResource;
    /**
     * Popup width in pixels; zero or negative (the MATCH_PARENT default is -1) means use this
     * view's width when showing.
     */
    private int mPopupWidth;
    private PopupWindow mPopupWindow;
    private VideoController.Selector.OnSelectorChangeListener mOnSelectorChangeListener;

    /**
     * Only marks the view checked and notifies the listener when showPopup reports that a popup
     * was actually shown.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (showPopup(mPopupWindow)) {
                setChecked(true);
                if (mOnSelectorChangeListener != null)
                    mOnSelectorChangeListener.onStartSelecting(CommonBaseSelector.this);
            }
        }
    };

    /**
     * Runs for every dismissal, whether from dismissPopup or from the window itself, so the
     * checked state always follows the popup.
     */
    private final PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setChecked(false);
            if (mOnSelectorChangeListener != null)
                mOnSelectorChangeListener.onFinishSelecting(CommonBaseSelector.this);
        }
    };

    public CommonBaseSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonBaseSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // If m_buttonId names a child, that child also gets the click listener; if no such child
        // exists, this view is used again.
        if (mButtonId != View.NO_ID) {
            mButton = findViewById(mButtonId);
            if (mButton == null) mButton = this;
            mButton.setOnClickListener(mOnClickListener);
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The window must exist before initStyleable, because the animation, background and
        // content setters it calls write straight into mPopupWindow.
        mPopupWindow = createPopup(context, mOnDismissListener);

        // Set defaults first, and then override them with xml attributes.
        mButtonId = View.NO_ID;
        mPopupWidth = ViewGroup.LayoutParams.MATCH_PARENT;

        // The listener is attached here, before inflation, to this view; onFinishInflate may later
        // point mButton at a child and attach the listener there too.
        mButton = this;

        initStyleable(context, attrs);

        mButton.setOnClickListener(mOnClickListener);

        // Passing true only records the starting orientation, so onScreenOrientationChanged is not
        // fired during construction.
        setScreenOrientation(getResources().getConfiguration().orientation, true);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.M_CommonBaseSelector, 0, 0);

        mButtonId = array.getResourceId(R.styleable.M_CommonBaseSelector_m_buttonId, mButtonId);
        mPopupWidth = array.getDimensionPixelSize(R.styleable.M_CommonBaseSelector_m_popupWindowWidth, mPopupWidth);

        // -1 marks an absent attribute, so the window's own animation style is kept unless XML
        // names one.
        final int animStyleResId = array.getResourceId(R.styleable.M_CommonBaseSelector_m_popupAnimationStyle, -1);
        if (animStyleResId != -1) setPopupAnimationStyle(animStyleResId);

        final Drawable background = array.getDrawable(R.styleable.M_CommonBaseSelector_m_popupBackground);
        if (background != null) setPopupBackground(background);

        // Content inflated here exists before first use, so showPopup will not fall back to
        // createPopupContent.
        final int contentResId = array.getResourceId(R.styleable.M_CommonBaseSelector_m_popupContentLayout, -1);
        if (contentResId != -1) setPopupContent(contentResId);

        array.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Runs before the child is attached, so a Checkable child added while the selector is
        // checked starts out checked too.
        onAddingView(child);
        super.addView(child, index, params);
    }

    private void onAddingView(View view) throws IllegalStateException {
        if (view instanceof Checkable) {
            final Checkable preOne = (Checkable) view;
            preOne.setChecked(mChecked);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setScreenOrientation(newConfig.orientation, false);
    }

    /**
     * Repeats of the stored orientation are ignored; otherwise the new value is stored and, unless
     * the flag is true, the hook runs with true only for ORIENTATION_LANDSCAPE.
     */
    private void setScreenOrientation(int newOrientation, boolean oldHasChanged) {
        if (this.mScreenOrientation == newOrientation) return;

        this.mScreenOrientation = newOrientation;
        if (oldHasChanged) return;

        onScreenOrientationChanged(newOrientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * By default an open popup is closed, because its position was computed for the old layout;
     * overrides should call super to keep that.
     */
    protected void onScreenOrientationChanged(boolean isLandscape) {
        dismissPopup();
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged value avoids needless drawable refreshes and child
        // updates.
        if (mChecked == checked) return;

        mChecked = checked;

        refreshDrawableState();

        final int childCount = getChildCount();
        //set all children to the same state
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged without overflowing the array
        // from super.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setOnSelectorChangeListener(OnSelectorChangeListener listener) {
        mOnSelectorChangeListener = listener;
    }

    public View getButton() {
        return mButton;
    }

    /**
     * Set content view for PopupWindow by resource id
     *
     * @param resId layout resource, or 0 to clear the content
     */
    public void setPopupContent(int resId) {
        // Initially the stored id is 0, so calling this with 0 before any content is set does
        // nothing.
        if (mPopupContentResource == resId) return;

        mPopupContentResource = resId;
        // With a null root, LayoutInflater ignores the layout_* attributes of the layout's root
        // view.
        if (resId != 0)
            onPopupContentChanged(LayoutInflater.from(getContext()).inflate(resId, null));
        else onPopupContentChanged(null);
    }

    public void setPopupAnimationStyle(int animIn) {
        mPopupWindow.setAnimationStyle(animIn);
    }

    public void setPopupBackground(Drawable drawable) {
        mPopupWindow.setBackgroundDrawable(drawable);
    }

    /**
     * set content view for PopupWindow by view
     *
     * @param view the content view
     */
    public void setPopupContent(View view) {
        if (mPopupContent == view) return;

        // Clearing the stored id lets a later setPopupContent(int) with the previous layout id
        // inflate it again.
        mPopupContentResource = 0;
        onPopupContentChanged(view);
    }

    public View getPopupContent() {
        return mPopupContent;
    }

    /**
     * Keeps mPopupContent and the window's content in step; overrides that skip super leave both
     * unchanged.
     */
    protected void onPopupContentChanged(View newPopupContent) {
        mPopupContent = newPopupContent;
        mPopupWindow.setContentView(newPopupContent);
    }

    protected PopupWindow createPopup(Context context, PopupWindow.OnDismissListener onDismissListener) {
        final PopupWindow window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, such as the back key, while it is shown.
        window.setFocusable(true);
        window.setOnDismissListener(onDismissListener);

        return window;
    }

    /**
     * Returns false, so nothing becomes checked, when there is no content and createPopupContent
     * also gives none.
     */
    protected boolean showPopup(PopupWindow window) {
        View popupContent = mPopupContent;
        if (popupContent == null) {
            popupContent = createPopupContent();
            if (popupContent != null) onPopupContentChanged(popupContent);
        }

        if (popupContent == null) return false;

        // For example, a 300px wide selector with the default width gives a 300px popup; a
        // positive XML width is used as it is.
        window.setWidth(mPopupWidth <= 0 ? getWidth() : mPopupWidth);

        final int[] location = new int[2];
        getLocationOnScreen(location);
        // With BOTTOM gravity the y offset is measured up from the bottom, so root height minus
        // this view's top puts the popup's bottom edge on the view's top: root 1920, top 1700
        // gives 220.
        window.showAtLocation(this, Gravity.BOTTOM | Gravity.LEFT, location[0],
                getRootView().getHeight() - location[1]);

        return true;
    }

    protected void dismissPopup() {
        // Dismissing fires mOnDismissListener, which unchecks the view and reports
        // onFinishSelecting.
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    /**
     * Hook for subclasses that build popup content lazily; the base class supplies none.
     */
    protected View createPopupContent() {
        return null;
    }
}
