/*
 * Implements a video controller view that keeps a bit set of playback and UI flags and pushes it
 * to child views according to tag expressions taken from a built-in id table or from each view's
 * own tag. Views added anywhere below it reach the hierarchy scanner, which routes them into lists
 * of control bars, selectors, seek observers and providers, debug renders and thumbnail selectors,
 * and registers their text and click bindings. Player callbacks from the base controller call
 * refreshComponents, which rebuilds the flags, reapplies only the tag properties affected by
 * changed bits, and then rebuilds the shared SeekState and notifies observers. Gestures, fast
 * forward and rewind clicks and seek bars all end in trackSeekGroupDragging and
 * finishSeekGroupDragging. A Handler carries the delayed control bar hide and the deferred
 * refresh.
 */
package com.garlavo.media.control.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.MediaConnection;
import com.garlavo.media.control.MediaControl;
import com.garlavo.media.control.MediaLog;
import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.control.assist.AdStitching;
import com.garlavo.media.control.assist.FlagsManager;
import com.garlavo.media.control.assist.HandlerTimer;
import com.garlavo.media.control.assist.HierarchyScanner;
import com.garlavo.media.control.assist.MediaBrightnessManager;
import com.garlavo.media.control.assist.MediaGestureDetector;
import com.garlavo.media.control.assist.MediaVolumeManager;
import com.garlavo.media.control.assist.MultiClickDetector;
import com.garlavo.media.control.assist.TagsConfiguration;
import com.garlavo.media.control.assist.TagsParser;
import com.garlavo.media.control.util.MediaUtil;
import com.garlavo.media.core.DataType;
import com.garlavo.media.core.NeuPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * {@link CommonVideoController} is a default implementation of {@link VideoController} and you are able to use it for video player directly.<br>
 * Descendant views such as {@link VideoController.ControlBar}, {@link VideoController.Selector} or {@link VideoController.DebugRender}
 * are registered automatically when they are added to this controller.<br>
 * To listen to hierarchy changes yourself, use {@link ViewGroup#setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener)}.
 */
public class CommonVideoController extends VideoController {

    /**
     * Delay before the control bars hide themselves, passed to sendMessageDelayed by
     * setHideControlBarLater; a value of zero or less set through the style attribute arms no hide
     * message at all.
     */
    protected static final int DEFAULT_HIDE_CONTROL_BARS_DELAY = 3000;
    /**
     * Step used by rewind and forward, handed to the multi-click detector as a negative or
     * positive amount that is added to the snapshotted offset.
     */
    protected static final int DEFAULT_FAST_FORWARD_REWIND_OFFSET = 10000; // 10s

    public static final String TAG = "CommonVideoController";
    //==============================================================================================
    // Messages
    //==============================================================================================

    private static final int MSG_HIDE_CONTROL_BAR = 1;
    /**
     * What codes handled by mHandler; both senders remove pending messages of the same code first,
     * so at most one of each kind is queued.
     */
    private static final int MSG_REFRESH_COMPONENTS = 2;

    //==============================================================================================
    // Flags
    //==============================================================================================

    protected static final FlagsManager FLAGS = new FlagsManager();

    /**
     * Bits are handed out by FLAGS in declaration order, and the string given to next is
     * registered with FLAGS, which every FlagsPair built from a parsed tag value also receives.
     * FLAG_INITIALIZED is set on every onUpdateFlags pass, so it differs from the previous value
     * only on the first refresh, which onRefreshComponents uses to force a full update.
     */
    protected static final int FLAG_INITIALIZED = FLAGS.next();
    /**
     * FLAG_TRUE is always set and FLAG_FALSE always cleared by onUpdateFlags, giving tag
     * expressions constant operands.
     */
    protected static final int FLAG_TRUE = FLAGS.next("true");
    protected static final int FLAG_FALSE = FLAGS.next("false");
    protected static final int FLAG_IN_DEBUG_MODE = FLAGS.next("debug");
    protected static final int FLAG_IN_IDLE_STATE = FLAGS.next("idle");
    protected static final int FLAG_IN_LOADING_STATE = FLAGS.next("loading");
    protected static final int FLAG_IN_ERROR_STATE = FLAGS.next("error");
    protected static final int FLAG_IN_PLAYBACK_STATE = FLAGS.next("playback");
    protected static final int FLAG_IS_PLAYING = FLAGS.next("playing");
    protected static final int FLAG_IS_BUFFERING = FLAGS.next("buffering");
    protected static final int FLAG_IS_COMPLETED = FLAGS.next("completed");
    protected static final int FLAG_IS_LIVE = FLAGS.next("live");
    protected static final int FLAG_IS_MBR = FLAGS.next("multi_bitrate");
    protected static final int FLAG_IS_CC_DETECTED = FLAGS.next("has_cc");
    protected static final int FLAG_IS_MULTI_AUDIO = FLAGS.next("multi_audio");
    protected static final int FLAG_IS_FULLSCREEN = FLAGS.next("full");
    protected static final int FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS = FLAGS.next("support_full");
    protected static final int FLAG_IS_LANDSCAPE = FLAGS.next("land");
    /**
     * Set only when full screen and landscape hold together; see onUpdateFlags.
     */
    protected static final int FLAG_IS_EXPANDED = FLAGS.next("expanded");
    protected static final int FLAG_IS_CONNECTION_ENABLED = FLAGS.next("connection");
    protected static final int FLAG_IN_AD_PLAYING_STATE = FLAGS.next("ad_stitching");
    protected static final int FLAG_IS_SUBTITLES_DETECTED = FLAGS.next("has_subtitles");
    protected static final int FLAG_IS_ASPECT_RATIO_FILL = FLAGS.next("aspect_ratio_fill");
    /**
     * Derived from the inverse of mNoStandardScreen, which checkAspectRatio computes once at
     * construction.
     */
    protected static final int FLAG_IS_16_9_SCREEN = FLAGS.next("16_9_screen");

    //==============================================================================================
    // Gestures
    //==============================================================================================

    /**
     * The gesture none specify not to support any gestures. The user will see the behavior as default.
     */
    public static final int GESTURE_NONE = 0x000;
    /**
     * The gesture double click to pause for the {@link #setSupportedGestures(int)}.
     */
    public static final int GESTURE_DOUBLE_CLICK_PAUSE = 0x001;
    /**
     * The gesture full screen for the {@link #setSupportedGestures(int)}, which toggle the full screen state..
     */
    public static final int GESTURE_PINCH_FULL_SCREEN = 0x002;
    /**
     * The gesture scroll horizontal for the {@link #setSupportedGestures(int)}, which seek the position.
     */
    public static final int GESTURE_SCROLL_HORIZONTAL_SEEK = 0x004;
    /**
     * The gesture scroll vertical for the {@link #setSupportedGestures(int)}, which adjust the volume.
     */
    public static final int GESTURE_SCROLL_VERTICAL_VOLUME = 0x008;
    /**
     * The gesture scroll vertical for the {@link #setSupportedGestures(int)}, which adjust the brightness.
     */
    public static final int GESTURE_SCROLL_VERTICAL_BRIGHTNESS = 0x010;
    /**
     * The gesture all for {@link #setSupportedGestures(int)}, which support all gestures.
     */
    public static final int GESTURE_ALL = 0x0FF;

    //==============================================================================================
    // Members
    //==============================================================================================

    private boolean mNoStandardScreen = false;
    /**
     * Consulted by retry(); null means retry always falls back to resumeMedia.
     */
    private OnRetryListener mOnRetryListener;
    /**
     * Kept so the filter can be handed to bitrate selectors; setBitrateFilter pushes it to the
     * ones already registered.
     */
    private BitrateSelector.BitrateFilter mBitrateFilter;

    /**
     * Created lazily by getTimeFormat, so updateSeekState never sees null.
     */
    private MediaTimeFormat mMediaTimeFormat;

    /**
     * Feeds FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS on each refresh.
     */
    private boolean mSupportFullscreenControls;
    /**
     * When true, an enabled media connection forces the control bars to stay visible; see
     * setKeepControlBar.
     */
    private boolean mKeepControlBarsWhenMediaConnectionEnabled;
    /**
     * Milliseconds passed to sendMessageDelayed for the auto-hide message.
     */
    private int mHideControlBarsDelay;
    private int mUpdatePositionInterval;
    private int mFastForwardRewindOffset;
    /**
     * Bit mask of GESTURE_* values; onScrollVertically reads it again on every scroll to choose
     * between volume and brightness.
     */
    private int mSupportedGestures;
    //==============================================================================================
    // Toggle debug
    //==============================================================================================

    private boolean mDebugViewEnabled = false;

    //==============================================================================================
    // State
    //==============================================================================================

    private int mCurrentFlags;

    //==============================================================================================
    // Control Bars
    //==============================================================================================

    protected boolean mShowingControlBar;
    /**
     * Mirrors whether a MSG_HIDE_CONTROL_BAR message has been armed, so setHideControlBarLater can
     * ignore repeated requests for the same state.
     */
    private boolean mHideControlBarLater;
    /**
     * Last value passed to setKeepControlBar, replayed whenever one of the other inputs to the
     * computed value changes.
     */
    private boolean mRequestedKeepControlBar;
    /**
     * Effective keep state; while true, hideControlBar returns without hiding.
     */
    private boolean mComputedKeepControlBar;
    /**
     * True between a selector's start and finish callbacks, and one of the inputs that keep the
     * bars visible.
     */
    private boolean mSelecting;
    /**
     * Created on the first full-screen system UI enable and reused afterwards.
     */
    private FullScreenSystemUiControlBar mFullScreenSystemUiControlBar;

    //==============================================================================================
    // Gestures
    //==============================================================================================

    private CommonGesturePopupLayout mGestureFastSeekPopWindow;
    /**
     * Popups updated by the scroll gestures and dismissed when the matching scroll finishes.
     */
    private CommonGesturePopupLayout mGestureBrightnessPopWindow;
    private CommonGesturePopupLayout mGestureVolumePopWindow;

    //==============================================================================================
    // Constructors
    //==============================================================================================

    public CommonVideoController(Context context) {
        // Every constructor funnels into initialize after the super constructor has run.
        super(context);
        initialize(context, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Order matters here: defaults are written before the style attributes so attributes override
     * them, and the gesture detector must exist before setSupportedGestures, which dereferences
     * it.
     */
    @SuppressLint("InflateParams")
    private void initialize(Context context, AttributeSet attrs) {
        // volume
        MediaVolumeManager.createInstance(context);

        // brightness
        MediaBrightnessManager.createInstance(context, false);

        // default values
        mSupportFullscreenControls = true;
        // Defaults; any of the first four can be replaced by initStyleable.
        mKeepControlBarsWhenMediaConnectionEnabled = true;
        mHideControlBarsDelay = DEFAULT_HIDE_CONTROL_BARS_DELAY;
        mUpdatePositionInterval = 500;
        mFastForwardRewindOffset = DEFAULT_FAST_FORWARD_REWIND_OFFSET;
        mSupportedGestures = GESTURE_ALL;

        // custom values
        initStyleable(context, attrs);

        // gesture
        CommonGesturePopupLayout.CommonGestureStrategy gestureStrategy = new CommonGesturePopupLayout.CommonGestureStrategy();
        // The volume and fast seek popups are given one shared strategy object.
        mGestureVolumePopWindow = (CommonGesturePopupLayout) CommonPopupLayout.from(context, R.layout.m_gesture_popup_volume);
        mGestureVolumePopWindow.setGestureStrategy(gestureStrategy);

        mGestureBrightnessPopWindow = (CommonGesturePopupLayout) CommonPopupLayout.from(context, R.layout.m_gesture_popup_brightness);

        mGestureFastSeekPopWindow = (CommonGesturePopupLayout) CommonPopupLayout.from(context, R.layout.m_gesture_popup_fast_seek);
        mGestureFastSeekPopWindow.setGestureStrategy(gestureStrategy);

        // The detector reports to mOnMediaGestureListener; it must exist before
        // setSupportedGestures below.
        mMediaGestureDetector = new MediaGestureDetector(context);
        mMediaGestureDetector.setOnGestureListener(mOnMediaGestureListener);
        setSupportedGestures(mSupportedGestures);

        // Calls the super setter directly because this class's override only stores a secondary
        // listener; the internal listener must be the one actually installed so that the scanner
        // sees every child.
        super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);

        // Computed once from the display size at construction; later display changes do not update
        // it.
        checkAspectRatio(context);
    }

    /**
     * With null attributes the defaults stay; each getInt falls back to the field's current value
     * when the attribute is absent.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.M_CommonVideoController, 0, 0);
        mHideControlBarsDelay = ta.getInt(R.styleable.M_CommonVideoController_m_hideControlBarsDelay, mHideControlBarsDelay);
        mUpdatePositionInterval = ta.getInt(R.styleable.M_CommonVideoController_m_updatePositionInterval, mUpdatePositionInterval);
        mFastForwardRewindOffset = ta.getInt(R.styleable.M_CommonVideoController_m_fastForwardRewindOffset, mFastForwardRewindOffset);
        mSupportedGestures = ta.getInt(R.styleable.M_CommonVideoController_m_supportedGestures, mSupportedGestures);

        // -1 is the sentinel for a missing tags config resource; the caching attribute selects
        // cache mode 2 when true and mode 1 otherwise.
        int tagsConfig = ta.getResourceId(R.styleable.M_CommonVideoController_m_tagsConfig, -1);
        if (tagsConfig != -1) {
            boolean cacheTagsConfig = ta.getBoolean(R.styleable.M_CommonVideoController_m_cacheTagsConfig, false);
            initTags(context, tagsConfig, cacheTagsConfig ? 2 : 1);
        }

        // TypedArray must be recycled after use, as the Android API requires.
        ta.recycle();
    }

    /**
     * Replaces both the view tags label and the built-in tag table from the loaded configuration;
     * a null configuration leaves the current values in place.
     */
    private void initTags(Context context, int resId, int cacheMode) {
        TagsConfiguration config = TagsConfiguration.load(context, resId, cacheMode);
        if (config == null) {
            return;
        }
        mViewTagsLabel = config.getViewTagsLabel();
        mBuiltInTags = config.getTags();
    }

    /**
     * Ratio of the longer display side to the shorter one, independent of orientation. For 1080 by
     * 1920 pixels the ratio is about 1.7778, which is not above 1.78, so mNoStandardScreen stays
     * false; for 1080 by 2340 it is about 2.167, which makes it true.
     */
    private void checkAspectRatio(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        float compare = 0;
        if (width < height) {
            compare = (height / width);
        } else {
            compare = (width / height);
        }
        mNoStandardScreen = compare > 1.78f;
    }

    /**
     * Runs after the layout children are inflated, by which time the hierarchy listener has
     * already registered them, so the final refreshComponents applies the first flag set to every
     * tagged view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // setup background
        setupControllerBackground();

        // setup assist texts
        setupLocalization();

        // setup other children
        refreshComponents();
    }

    /**
     * Each text comes from PlayerTextProvider under the given key; ids that are missing or not
     * TextViews are skipped by findAndSetText.
     */
    private void setupLocalization() {
        findAndSetText(R.id.m_loading_text, "nl.player.loading");
        findAndSetText(R.id.m_message_text, "nl.player.message");
        findAndSetText(R.id.m_error_text, "nl.player.error");
        findAndSetText(R.id.m_connection_text, "nl.player.connection");
        findAndSetText(R.id.m_loading_text, "nl.player.loading");
        findAndSetText(R.id.m_advertisement_stop, "nl.player.advertisementstop");
        findAndSetText(R.id.m_ad_see_more, "nl.player.visitadvertiser");
    }

    /**
     * Silently does nothing when the id is not found or the view is not a TextView.
     */
    private void findAndSetText(int id, String name) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(PlayerTextProvider.getString(getContext(), name));
        }
    }

    /**
     * On finish inflate the controller, inflates the logo stub when the app
     * provides an {@code m_logo} drawable, otherwise inflates the progress stub.
     */
    private void setupControllerBackground() {
        // load logo
        ViewStub logoStub = null, progressStub = null;
        {
            // Ids are resolved by name in the app's own package, and getIdentifier returns 0 when
            // no such resource exists, so a missing stub simply stays null.
            Resources resources = getContext().getResources();
            String packageName = getContext().getPackageName();
            int logoStubResId = resources.getIdentifier("m_background_panel_logo_stub", "id", packageName);
            logoStub = logoStubResId > 0 ? (ViewStub) findViewById(logoStubResId) : null;

            int progressStubResId = resources.getIdentifier("m_background_panel_progress_stub", "id", packageName);
            progressStub = progressStubResId > 0 ? (ViewStub) findViewById(R.id.m_background_panel_progress_stub) : null;

            // A zero result means the app supplies no drawable named m_logo, and the progress stub
            // is used instead of the logo.
            int logoResId = resources.getIdentifier("m_logo", "drawable", packageName);

            if (logoResId == 0) {
                if (progressStub != null) {
                    progressStub.inflate();
                }
            } else {
                if (logoStub != null) {
                    logoStub.inflate();
                    // The logo ImageView only exists after the stub has been inflated, so the
                    // lookup must follow inflate().
                    ImageView logoImageView = findViewById(R.id.m_logo);
                    logoImageView.setImageResource(logoResId);
                }
            }
        }
    }

    /**
     * Runs the refresh synchronously and drops any refresh queued by postRefreshComponents, since
     * this run already covers it.
     */
    public void refreshComponents() {
        mHandler.removeMessages(MSG_REFRESH_COMPONENTS);
        onRefreshComponents();
    }

    /**
     * Post handler to refresh all the child.
     */
    public void postRefreshComponents() {
        // Removing before sending coalesces bursts of track-loaded callbacks into one refresh on
        // the next handler turn.
        mHandler.removeMessages(MSG_REFRESH_COMPONENTS);
        mHandler.sendEmptyMessage(MSG_REFRESH_COMPONENTS);
    }

    /**
     * Helps to find the top-level {@link CommonVideoController} in the {@link Activity}.
     *
     * @param activity The {@link Activity}.
     * @return The {@link CommonVideoController} or null.
     */
    public static CommonVideoController find(Activity activity) {
        // A null activity yields null rather than an exception.
        View decorView = activity == null ? null : activity.getWindow().getDecorView();
        return find(decorView);
    }

    /**
     * Helps to find the top-level {@link CommonVideoController} in a root {@link View}.
     *
     * @param view The search root {@link View}.
     * @return The {@link CommonVideoController} or null.
     */
    public static CommonVideoController find(View view) {
        // Depth-first, pre-order search that returns the first controller met; it does not search
        // inside a controller once found, so a nested controller is never returned in place of its
        // ancestor.
        if (view == null) {
            return null;
        }
        if (view instanceof CommonVideoController) {
            return (CommonVideoController) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, c = vg.getChildCount(); i < c; i++) {
                CommonVideoController controller = find(vg.getChildAt(i));
                if (controller != null) {
                    return controller;
                }
            }
        }
        return null;
    }

    /**
     * Stores the filter and pushes it to every bitrate selector already registered.
     */
    public void setBitrateFilter(BitrateSelector.BitrateFilter filter) {
        mBitrateFilter = filter;
        for (Selector selector : mSelectors) {
            if (selector instanceof BitrateSelector) {
                ((BitrateSelector) selector).setBitrateFilter(mBitrateFilter);
            }
        }
    }

    /**
     * No-op when unchanged; otherwise refreshes so FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS and the
     * views bound to it update.
     */
    public void setSupportFullScreenControls(boolean supportFullScreenControls) {
        if (mSupportFullscreenControls == supportFullScreenControls) {
            return;
        }
        mSupportFullscreenControls = supportFullScreenControls;
        refreshComponents();
    }

    /**
     * Replays the last requested keep value so the computed keep state takes the new setting into
     * account.
     */
    public void setKeepControlBarsWhenMediaConnectionEnabled(boolean keepControlBarsWhenMediaConnectionEnabled) {
        if (mKeepControlBarsWhenMediaConnectionEnabled == keepControlBarsWhenMediaConnectionEnabled) {
            return;
        }
        mKeepControlBarsWhenMediaConnectionEnabled = keepControlBarsWhenMediaConnectionEnabled;
        setKeepControlBar(mRequestedKeepControlBar);
    }

    /**
     * Zero or negative offsets are rejected, so rewind and forward always move.
     */
    public void setFastForwardRewindOffset(int fastForwardRewindOffset) {
        if (fastForwardRewindOffset <= 0) {
            throw new IllegalArgumentException("Offset must greater than 0.");
        }
        mFastForwardRewindOffset = fastForwardRewindOffset;
    }

    /**
     * Vertical scrolling is enabled in the detector when either the volume or the brightness bit
     * is present; onScrollVertically decides which one a scroll adjusts.
     */
    public void setSupportedGestures(int supportedGestures) {
        mSupportedGestures = supportedGestures;
        MediaGestureDetector gestureDetector = mMediaGestureDetector;
        gestureDetector.setDoubleClickSupported((supportedGestures & GESTURE_DOUBLE_CLICK_PAUSE) != 0);
        gestureDetector.setPinchSupported((supportedGestures & GESTURE_PINCH_FULL_SCREEN) != 0);
        gestureDetector.setScrollHorizontallySupported((supportedGestures & GESTURE_SCROLL_HORIZONTAL_SEEK) != 0);
        gestureDetector.setScrollVerticallySupported((supportedGestures & GESTURE_SCROLL_VERTICAL_VOLUME) != 0 || (supportedGestures & GESTURE_SCROLL_VERTICAL_BRIGHTNESS) != 0);
    }

    /**
     * Example: adding GESTURE_PINCH_FULL_SCREEN (0x002) to a mask of 0x001 gives 0x003.
     */
    public void addSupportedGestures(int supportedGestures) {
        setSupportedGestures(supportedGestures | mSupportedGestures);
    }

    /**
     * Example: removing GESTURE_PINCH_FULL_SCREEN (0x002) from GESTURE_ALL (0x0FF) gives 0x0FD.
     */
    public void removeSupportedGestures(int supportedGestures) {
        setSupportedGestures(~(supportedGestures) & mSupportedGestures);
    }

    /**
     * Null is refused up front because updateSeekState calls the format on every update.
     */
    public void setTimeFormat(MediaTimeFormat format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }
        mMediaTimeFormat = format;
    }

    /**
     * Lazily builds the default format on first use, so callers never receive null.
     */
    public MediaTimeFormat getTimeFormat() {
        if (mMediaTimeFormat == null) {
            mMediaTimeFormat = new CommonMediaTimeFormat(getContext());
        }
        return mMediaTimeFormat;
    }

    /**
     * The state change reaches onControllerStateChanged, which refreshes the flags that loading
     * views are bound to.
     */
    public void showLoading() {
        setControllerState(CONTROLLER_STATE_LOADING);
    }

    /**
     * The text is committed before the state switch so bound views already show the new text when
     * they become visible.
     */
    public void showLoading(CharSequence loadingText) {
        editTexts().setLoadingText(loadingText).commit();
        showLoading();
    }

    /**
     * The message display is the idle controller state.
     */
    public void showMessage() {
        setControllerState(CONTROLLER_STATE_IDLE);
    }

    public void showMessage(CharSequence messageText) {
        editTexts().setMessageText(messageText).commit();
        showMessage();
    }

    /**
     * Gates both the debug toggle gesture and the debug render timer; see canUpdateDebugRenders.
     */
    public void setDebugViewEnabled(boolean enabled) {
        mDebugViewEnabled = enabled;
    }

    //==============================================================================================
    // On input events
    //==============================================================================================

    private MediaGestureDetector mMediaGestureDetector;

    /**
     * While the bars are visible, a finger down or move cancels the pending hide and lifting or
     * cancelling re-arms it, so the bars stay up during interaction. Children still receive the
     * event through super, but this view always reports it as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gestures support.
        mMediaGestureDetector.testDebug(this, event);
        if (mShowingControlBar) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    setHideControlBarLater(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setHideControlBarLater(true);
                    break;
            }
        }
        super.dispatchTouchEvent(event);
        // Always true.
        return true;
    }

    /**
     * Touches that no child consumed reach the gesture detector.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures support.
        return mMediaGestureDetector.onTouchEvent(this, event);
    }

    /**
     * Touches on the bound video view go to the detector's container handler, so gestures work
     * over the video surface too.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindVideoView(VideoView videoView) {
        super.onBindVideoView(videoView);
        videoView.setOnTouchListener(mOnTouchListener);
    }

    /**
     * mVideoView is read before super runs so the listener can be detached while the reference is
     * still available.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onUnbindVideoView() {
        VideoView videoView = mVideoView;
        if (videoView != null) {
            videoView.setOnTouchListener(null);
        }
        super.onUnbindVideoView();
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return mMediaGestureDetector.onContainerTouchEvent(v, event);
        }
    };

    /**
     * Turns detector callbacks into controller actions: taps toggle the bars, double taps pause or
     * resume, pinches change full screen, and scrolls seek or change volume and brightness.
     */
    private final MediaGestureDetector.OnMediaGestureListener mOnMediaGestureListener = new MediaGestureDetector.OnMediaGestureListener() {

        // Fraction of the seek range moved per full controller width of horizontal scroll. On a
        // 1000 px wide controller a 200 px scroll gives 0.1 * 200 / 1000 = 0.02 of the range for
        // on-demand media and 0.5 * 200 / 1000 = 0.1 for live media.
        private static final float FACTOR_SCROLL_SEEK = 0.1f;
        private static final float FACTOR_SCROLL_SEEK_LIVE = 0.5f;
        private static final float FACTOR_SCROLL_VOLUME = 1.0f;
        private static final float FACTOR_SCROLL_BRIGHTNESS = 1.0f;

        // One helper serves both horizontal and vertical scrolls; the finish callbacks reset it so
        // the next scroll starts from fresh values.
        private final MediaGestureDetector.ScrollHelper mScrollHelper = new MediaGestureDetector.ScrollHelper();

        @Override
        public void onDebug() {
            // The debug gesture does nothing unless debug view support was enabled.
            if (mDebugViewEnabled) {
                switchDebugMode(!isInDebugMode());
            }
        }

        @Override
        public boolean onClick() {
            // Tapping toggles the bars; showControlBar also arms the auto-hide delay.
            if (mShowingControlBar) {
                hideControlBar();
            } else {
                showControlBar();
            }

            return true;
        }

        @Override
        public boolean onDoubleClick() {
            // Ignored outside playback; the bars are shown afterwards so the new play or pause
            // state is visible.
            if (isInPlaybackState()) {
                //Double click to pause or resume.
                togglePauseResume();
                showControlBar();
            }
            return true;
        }

        // Pinching out enters full screen and pinching in leaves it.
        @Override
        public boolean onPinch(boolean pinchIn) {
            //Change full screen state
            setFullScreen(!pinchIn);
            return true;
        }

        // Horizontal scroll seeks, applied only in playback. The width guard prevents dividing by
        // zero before layout.
        @Override
        public void onScrollHorizontally(int triggeredCount, int triggeredDistance, int distanceInPixels) {
            if (!isInPlaybackState()) {
                return;
            }
            int controllerWidth = getWidth();
            if (controllerWidth <= 0) {
                return;
            }

            // With no seek range the begin time is 0, so originalPosition is the absolute
            // position.
            DataType.SeekRange seekRange = getSeekRange();
            long begin = 0;
            if (seekRange != null) {
                begin = seekRange.beginTime;
            }
            // The seek state's percent is the starting point of the scroll, and during a drag it
            // already holds the dragged value.
            float originalPercent = mSeekState.percent;
            float trackingPercent = (isLive() ? FACTOR_SCROLL_SEEK_LIVE : FACTOR_SCROLL_SEEK) * distanceInPixels / controllerWidth;
            long originalPosition = getCurrentPosition() - begin;

            mScrollHelper.scroll(triggeredDistance, originalPercent, trackingPercent);

            // Example: a scroll percent of 0.25 with a duration of 600000 gives a positionDuration
            // of 150000 for the popup.
            long positionDuration = (long) (mScrollHelper.getScrollPercent() * getDuration());

            CommonGesturePopupLayout popupLayout = mGestureFastSeekPopWindow;
            popupLayout.notifyUiChanged(CommonVideoController.this, positionDuration, originalPosition, isLive());

            // fast seek
            trackSeekGroupDragging(null, mScrollHelper.getScrollPercent());

            // Keeps the bars visible without arming the hide timer while scrolling.
            showControlBar(false, true);
        }

        // Only a scroll that actually started seeks, to the final helper percent; the helper is
        // reset and the popup dismissed in every case.
        @Override
        public void onFinishScrollHorizontally(int triggeredCount) {
            if (mScrollHelper.isStarted()) {
                finishSeekGroupDragging(mScrollHelper.getScrollPercent());
            }
            mScrollHelper.reset();
            mGestureFastSeekPopWindow.dismissPopup();
        }

        // Vertical scroll changes volume or brightness. Only brightness enabled means brightness
        // always; only volume enabled means volume. With both enabled, a triggeredCount of 1 takes
        // the volume branch, 3 takes brightness, and any other count changes neither.
        @Override
        public void onScrollVertically(int triggeredCount, int triggeredDistance, int distanceInPixels) {
            int controllerHeight = getHeight();
            if (controllerHeight <= 0) {
                return;
            }

            boolean scrollVolume = ((mSupportedGestures & GESTURE_SCROLL_VERTICAL_VOLUME) != 0);
            boolean scrollBrightness = ((mSupportedGestures & GESTURE_SCROLL_VERTICAL_BRIGHTNESS) !=0);

            if (scrollBrightness && (!scrollVolume || (scrollVolume && triggeredCount != 1))) {
                if (!scrollVolume || triggeredCount == 3) {
                    MediaBrightnessManager mbm = MediaBrightnessManager.getInstance();
                    float originalPercent = mbm.getBrightnessPercent();
                    // Example: on a controller 500 px tall, a distanceInPixels of -100 gives a
                    // trackingPercent of -(-100) * 1.0 / 500 = 0.2.
                    float trackingPercent = -distanceInPixels * FACTOR_SCROLL_BRIGHTNESS / controllerHeight;
                    mScrollHelper.scroll(-triggeredDistance, originalPercent, trackingPercent);
                    mbm.setBrightness(getContext(), mScrollHelper.getScrollPercent());

                    CommonGesturePopupLayout popupLayout = mGestureBrightnessPopWindow;
                    popupLayout.notifyUiChanged(CommonVideoController.this, mScrollHelper.getScrollPercent());
                }
            } else {
                MediaVolumeManager mvm = MediaVolumeManager.getInstance();
                float originalPercent = mvm.getVolumePercent();
                float trackingPercent = -distanceInPixels * FACTOR_SCROLL_VOLUME / controllerHeight;
                mScrollHelper.scroll(-triggeredDistance, originalPercent, trackingPercent);
                // The false argument keeps the volume manager from showing its own UI, because the
                // volume popup below is updated instead.
                mvm.setVolumePercent(mScrollHelper.getScrollPercent(), false); // show UI manually.

                CommonGesturePopupLayout popupLayout = mGestureVolumePopWindow;
                popupLayout.notifyUiChanged(CommonVideoController.this, mScrollHelper.getScrollPercent());
            }
        }

        // Resets the helper and dismisses both vertical popups, whichever was in use.
        @Override
        public void onFinishScrollVertically(int triggeredCount) {
            mScrollHelper.reset();
            mGestureVolumePopWindow.dismissPopup();
            mGestureBrightnessPopWindow.dismissPopup();
        }
    };

    //==============================================================================================
    // On ** Changed
    //==============================================================================================

    @Override
    protected void onResume() {
        // Each playback event from here down to onConnectionStatusUpdated refreshes the flags
        // synchronously so bound views follow the new player state.
        super.onResume();
        refreshComponents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshComponents();
    }

    @Override
    protected void onSeek(long position) {
        super.onSeek(position);
        refreshComponents();
    }

    @Override
    protected void onSeekLive() {
        super.onSeekLive();
        refreshComponents();
    }

    @Override
    protected void onSeekCompleted() {
        super.onSeekCompleted();
        refreshComponents();
    }

    @Override
    protected void onCompletion() {
        super.onCompletion();
        refreshComponents();
    }

    /**
     * Resets every selector and thumbnail selector so no track data remains from the previous
     * media.
     */
    @Override
    protected void onReset(boolean failure) {
        super.onReset(failure);

        for (Selector selector : mSelectors) {
            selector.onReset();
        }

        for (ThumbnailSelector selector : mThumbSelectors) {
            selector.onReset();
        }
    }

    /**
     * Position ticks only rebuild the seek state, not the flags, keeping the periodic path cheap.
     */
    @Override
    protected void onPositionUpdate(long position) {
        updateSeekState(position);
    }

    /**
     * Loaded bitrates go to every bitrate selector; the refresh is posted so several load
     * callbacks close together cause a single refresh.
     */
    @Override
    protected void onBitrateLoaded(List<DataType.IdBitrate> bitrates, int selectedIndex) {
        super.onBitrateLoaded(bitrates, selectedIndex);
        for (Selector selector : mSelectors) {
            if (selector instanceof BitrateSelector) {
                ((BitrateSelector) selector).onBitrateLoaded(bitrates, selectedIndex);
            }
        }
        postRefreshComponents();
    }

    /**
     * Same pattern as onBitrateLoaded, for audio stream selectors.
     */
    @Override
    protected void onAudioStreamLoaded(List<DataType.IdLanguage> audioStreams, int selectedIndex) {
        super.onAudioStreamLoaded(audioStreams, selectedIndex);
        for (Selector selector : mSelectors) {
            if (selector instanceof AudioStreamSelector) {
                ((AudioStreamSelector) selector).onAudioStreamsLoaded(audioStreams, selectedIndex);
            }
        }
        postRefreshComponents();
    }

    /**
     * Same pattern as onBitrateLoaded, for subtitle selectors.
     */
    @Override
    protected void onSubtitleLoaded(List<DataType.IdLanguage> languages, int selectedIndex) {
        super.onSubtitleLoaded(languages, selectedIndex);
        for (Selector selector : mSelectors) {
            if (selector instanceof SubtitleSelector) {
                ((SubtitleSelector) selector).onSubtitlesLoaded(languages, selectedIndex);
            }
        }
        postRefreshComponents();
    }

    /**
     * Kept separate from mSelectors because thumbnail selectors take a different load callback and
     * no selection listener.
     */
    private final ArrayList<ThumbnailSelector> mThumbSelectors = new ArrayList<>();

    public void addThumbnailSelector(ThumbnailSelector selector) {
        if (selector == null) {
            return;
        }
        mThumbSelectors.add(selector);
    }

    /**
     * The selector is reset before it is removed so it drops loaded thumbnails.
     */
    public void removeThumbnailSelector(ThumbnailSelector selector) {
        if (selector == null) {
            return;
        }
        selector.onReset();
        mThumbSelectors.remove(selector);
    }

    @Override
    protected void onThumbnailLoaded(List<DataType.IdThumbnail> thumbnails) {
        super.onThumbnailLoaded(thumbnails);
        for (ThumbnailSelector selector : mThumbSelectors) {
            selector.onThumbnailsLoaded(thumbnails, parseImageServer(getMediaRequest().getDataSource()), mThumbInfoListener);
        }
        postRefreshComponents();
    }

    // Returns the media URL up to and including its last '/'.
    private String parseImageServer(String mediaUrl){
        // Keeps everything up to and including the last slash; for example path/to/index.m3u8
        // gives path/to/, and a value with no slash has one appended.
        int index = mediaUrl.lastIndexOf("/");
        String imageServer = "";
        if (index > 0) {
            imageServer = mediaUrl.substring(0,index) + "/";
        } else {
            imageServer = mediaUrl + "/";
        }
        return imageServer;
    }

    private final ThumbnailSelector.OnThumbnailInfoListener mThumbInfoListener = new ThumbnailSelector.OnThumbnailInfoListener() {
        @Override
        public DataType.MetaDataInfo getMetadataInfoByTime(int id, long posInMs) {
            NeuPlayer player = getRawPlayer();
            // Uses the current bitrate's id, or 0 when no bitrate is selected, and returns null
            // when there is no raw player.
            return player != null ? player.getMetadataInfoByTime(getCurrentBitrate() != null ? getCurrentBitrate().id : 0, id, posInMs) : null;
        }

        @Override
        public DataType.SeekRange getSeekRange() {
            return CommonVideoController.this.getSeekRange();
        }
    };

    /**
     * Detection is forwarded to closed caption selectors, and a refresh is posted so
     * FLAG_IS_CC_DETECTED updates.
     */
    @Override
    protected void onClosedCaptionDetected(int index) {
        super.onClosedCaptionDetected(index);
        for (Selector selector : mSelectors) {
            if (selector instanceof ClosedCaptionSelector) {
                ((ClosedCaptionSelector) selector).onClosedCaptionDetected(index);
            }
        }
        postRefreshComponents();
    }

    /**
     * A switch only informs the selectors; it does not refresh flags.
     */
    @Override
    protected void onClosedCaptionSwitched(int index) {
        super.onClosedCaptionSwitched(index);
        for (Selector selector : mSelectors) {
            if (selector instanceof ClosedCaptionSelector) {
                ((ClosedCaptionSelector) selector).onClosedCaptionSwitched(index);
            }
        }
    }

    /**
     * The refresh updates debug-bound views; the timer starts only if renders exist and debug
     * views are enabled, see startUpdateDebugRenders.
     */
    @Override
    protected void onDebugModeChanged(boolean debugMode) {
        super.onDebugModeChanged(debugMode);
        refreshComponents();
        // start update
        if (debugMode) {
            startUpdateDebugRenders();
        }
    }

    @Override
    protected void onBufferStateChanged(boolean enabled) {
        super.onBufferStateChanged(enabled);
        refreshComponents();
    }

    /**
     * The keep state depends on isMediaConnectionEnabled, so it is recomputed before the refresh.
     */
    @Override
    protected void onConnectionChanged(MediaConnection oldConnection, boolean attached) {
        super.onConnectionChanged(oldConnection, attached);

        setKeepControlBar(mRequestedKeepControlBar);

        refreshComponents();
    }

    @Override
    protected void onConnectionStatusUpdated() {
        super.onConnectionStatusUpdated();
        refreshComponents();
    }

    @Override
    protected void onFullScreenChanged(boolean fullScreen) {
        super.onFullScreenChanged(fullScreen);
        refreshComponents();
    }

    /**
     * The system UI bar is created and registered on the first enable; later enables only mark it
     * supported again.
     */
    @Override
    protected void onFullScreenSystemUiEnabled() {
        super.onFullScreenSystemUiEnabled();
        FullScreenSystemUiControlBar cb = mFullScreenSystemUiControlBar;
        if (cb == null) {
            cb = new FullScreenSystemUiControlBar(this);
            cb.setSupported(true);
            addControlBar(cb);
            mFullScreenSystemUiControlBar = cb;
        } else {
            cb.setSupported(true);
        }
    }

    /**
     * The bar stays registered and is only marked unsupported.
     */
    @Override
    protected void onFullScreenSystemUiDisabled() {
        super.onFullScreenSystemUiDisabled();
        FullScreenSystemUiControlBar cb = mFullScreenSystemUiControlBar;
        if (cb != null) {
            cb.setSupported(false);
        }
    }

    /**
     * Showing the system UI also shows the bars with the auto-hide delay armed.
     */
    @Override
    protected void onFullScreenSystemUiShown() {
        super.onFullScreenSystemUiShown();
        showControlBar();
    }

    @Override
    protected void onControllerStateChanged(int oldControllerState) {
        super.onControllerStateChanged(oldControllerState);
        refreshComponents();
    }

    @Override
    protected void onScreenOrientationChanged(boolean landscape) {
        super.onScreenOrientationChanged(landscape);
        refreshComponents();
    }

    /**
     * The refresh is posted while the bars are hidden at once; showControlBar refuses to show them
     * while the ad plays.
     */
    @Override
    protected void onAdStitchingStart(AdStitching adStitching) {
        super.onAdStitchingStart(adStitching);
        postRefreshComponents();
        hideControlBar();
    }

    @Override
    protected void onAdStitchingEnd() {
        super.onAdStitchingEnd();
        postRefreshComponents();
    }

    /**
     * Flags are rebuilt from zero each time, so an override of onUpdateFlags must set every flag
     * it relies on. The XOR gives the bits that changed, and only tag properties reporting a
     * change against that mask are reapplied.
     */
    protected void onRefreshComponents() {
        final int before = mCurrentFlags;
        mCurrentFlags = 0;
        onUpdateFlags();
        final int current = mCurrentFlags;
        int changed = (before ^ current);
        // On the first refresh before is 0 and current has FLAG_INITIALIZED, so the mask becomes
        // all bits and every tagged view gets its initial state.
        if ((changed & FLAG_INITIALIZED) != 0) {
            changed = ~0;
        }
        if (changed != 0) {
            Map<View, TagProperties> mappings = mTagProperties;
            for (Map.Entry<View, TagProperties> entry : mappings.entrySet()) {
                final View view = entry.getKey();
                TagProperties props = entry.getValue();
                props.setFlags(view, current, changed);

                // CC
                if (view.getId() == R.id.m_closed_caption && hasSubtitles()) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        {
            // The seek state copies these flags before updateSeekState, which reads them to pick
            // its branch.
            SeekState seekState = mSeekState;
            seekState.playback = getFlags(FLAG_IN_PLAYBACK_STATE);
            seekState.completed = getFlags(FLAG_IS_COMPLETED);
            seekState.live = getFlags(FLAG_IS_LIVE);
        }
        updateSeekState(getCurrentPosition());
    }

    //==============================================================================================
    // Control bar methods
    //==============================================================================================

    private final ArrayList<ControlBar> mControlBars = new ArrayList<>();

    /**
     * Add the {@link ControlBar} which maybe shown/hidden when the ControlBar is shown/hidden.
     *
     * @param controlBar The {@link ControlBar}
     */
    public void addControlBar(ControlBar controlBar) {
        // A new bar is matched immediately to the current shown or hidden state, using the
        // animated variant of the call.
        if (controlBar == null) {
            return;
        }
        mControlBars.add(controlBar);
        if (!mShowingControlBar) {
            controlBar.hide(true);
        } else {
            controlBar.show(true);
        }
    }

    /**
     * Remove the {@link ControlBar}
     *
     * @param controlBar The {@link ControlBar}
     */
    public void removeControlBar(ControlBar controlBar) {
        if (controlBar == null) {
            return;
        }
        mControlBars.remove(controlBar);
    }

    /**
     * Returns the live internal list, so changes by the caller affect the controller.
     */
    public List<ControlBar> getControlBars() {
        return mControlBars;
    }

    /**
     * The bars are kept when the caller asks, while a selector is open, or when a media connection
     * is enabled and the matching setting is on. For example, requested false with mSelecting true
     * still keeps them. When nothing keeps them and they are showing, the hide timer is armed.
     */
    public void setKeepControlBar(boolean requested) {
        mRequestedKeepControlBar = requested;
        boolean computed = requested || mSelecting || (mKeepControlBarsWhenMediaConnectionEnabled && isMediaConnectionEnabled());
        mComputedKeepControlBar = computed;
        if (computed) {
            showControlBar(false, true);
        } else if (mShowingControlBar) {
            setHideControlBarLater(true);
        }
    }

    public void showControlBar() {
        showControlBar(true, true);
    }

    /**
     * The hide timer is set first, even if the bars are already showing. During an ad nothing is
     * shown. If no bar is showable, mShowingControlBar stays false, so a later call tries again.
     */
    protected void showControlBar(boolean delayToHide, boolean animate) {
        setHideControlBarLater(delayToHide);
        if (mShowingControlBar || isAdStitchingPlaying()){
            return;
        }
        showFromVideoView();

        boolean hideController = true;
        for (ControlBar bar : mControlBars) {
            if (bar.isShowable()) {
                hideController = false;
                break;
            }
        }

        if (hideController){
            // controller is empty.
            return;
        }

        mShowingControlBar = true;

        for (ControlBar bar : mControlBars) {
            bar.show(animate);
        }
    }

    public void hideControlBar() {
        hideControlBar(true);
    }

    /**
     * The pending hide is cancelled first; a computed keep state blocks the hide entirely.
     */
    protected void hideControlBar(boolean animate) {
        setHideControlBarLater(false);
        if (!mShowingControlBar || mComputedKeepControlBar) {
            return;
        }

        mShowingControlBar = false;

        for (ControlBar bar : mControlBars) {
            bar.hide(animate);
        }

    }

    /**
     * True only when no direct child is visible.
     */
    protected boolean canHideController(){
        boolean hideController = true;

        // check if child view is showing
        for (int i = 0, n = this.getChildCount(); i < n; i++) {
            View childView = this.getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                hideController = false;
                break;
            }
        }
        return hideController;
    }

    /**
     * Setting the same value again is ignored, so a second request while already armed does not
     * restart the delay. Example: with a delay of 3000, a finger lift arms the hide for 3000
     * later, and a new touch down cancels it.
     */
    protected void setHideControlBarLater(boolean delayToHide) {
        if (mHideControlBarLater == delayToHide) {
            return;
        }

        mHideControlBarLater = delayToHide;

        Handler handler = mHandler;
        handler.removeMessages(MSG_HIDE_CONTROL_BAR);
        if (delayToHide) {
            int delay = mHideControlBarsDelay;
            if (delay > 0) {
                handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE_CONTROL_BAR), delay);
            }
        }
    }

    //==============================================================================================
    // Progress updater
    //==============================================================================================

    private final SeekState mSeekState = new SeekState();
    private final ArrayList<SeekStateObserver> mSeekStateObservers = new ArrayList<>();

    /**
     * The observer receives the current state once, before it is added to the list.
     */
    public void addSeekStateObserver(SeekStateObserver observer) {
        if (observer == null) {
            return;
        }
        // This immediate callback lets a late-added observer show the current position without
        // waiting for the next tick.
        observer.onStateChanged(mSeekState);
        mSeekStateObservers.add(observer);
    }

    public void removeSeekStateObserver(SeekStateObserver observer) {
        if (observer == null) {
            return;
        }
        mSeekStateObservers.remove(observer);
    }

    /**
     * Each provider holds a single listener slot, which is set to the shared listener here and
     * cleared on removal.
     */
    public void addSeekStateProvider(SeekStateProvider provider) {
        if (provider != null) {
            provider.setOnSeekStateChangeListener(mOnSeekStateChangeListener);
        }
    }

    public void removeSeekStateProvider(SeekStateProvider provider) {
        if (provider != null) {
            provider.setOnSeekStateChangeListener(null);
        }
    }

    /**
     * Down and move track the provider's percent; up seeks, preferring the provider's own seek
     * position when it supplies one.
     */
    private final SeekStateProvider.OnSeekStateChangeListener mOnSeekStateChangeListener = new SeekStateProvider.OnSeekStateChangeListener() {
        @Override
        public void onSeekStateChanged(SeekStateProvider provider, int state) {
            float percent = provider.getPercent();
            switch (state) {
                case SeekStateProvider.STATE_DOWN:
                case SeekStateProvider.STATE_MOVE:
                    trackSeekGroupDragging(provider, percent);
                    break;
                case SeekStateProvider.STATE_UP:
                    finishSeekGroupDragging(percent, provider.getSeekPosition());
                    break;
            }
        }
    };

    public void notifySeekStateChanged() {
        SeekState seekState = mSeekState;
        for (SeekStateObserver observer : mSeekStateObservers) {
            observer.onStateChanged(seekState);
        }
    }

    public SeekState getSeekState() {
        return mSeekState;
    }

    /**
     * Rebuilds SeekState from the seek range. Outside playback only the strings are reset to the
     * none text. For on-demand media with range 0 to 600000 and position 150000, offset is 150000
     * and percent 0.25. For live media with range 1000000 to 1060000 and position 1045000, offset
     * is -15000 and percent 1 + (-15000 / 60000) = 0.75.
     */
    public void updateSeekState(long position) {
        MediaTimeFormat timeFormat = getTimeFormat();
        SeekState ss = mSeekState;
        if (!ss.playback) {
            CharSequence none = timeFormat.formatNone();
            ss.durationString = none;
            ss.positionString = none;
            ss.mediaPositionString = none;
            notifySeekStateChanged();
            return;
        }

        DataType.SeekRange range = getSeekRange();
        boolean live = ss.live;
        long begin = range != null ? range.beginTime : 0;
        ss.beginTime = begin;
        long end = range != null ? range.endTime : 0;
        ss.endTime = end;
        long duration = end - begin;
        ss.duration = duration;
        if (duration > 0) {
            ss.available = true;
            ss.durationString = timeFormat.formatDuration(duration, live);

            long offset = 0;
            float percent = 1.0f;
            // A completed item pins the position to the range end with percent 1; offset is the
            // full duration for on-demand media and 0 for live media.
            if (!ss.completed) {
                if (live) {
                    offset = position - end;
                    percent = 1.0f + (float) offset / duration;
                } else {
                    offset = position - begin;
                    percent = (float) offset / duration;
                }
            } else {
                if (!live) {
                    offset = duration;
                }
                position = end;
            }

            CharSequence positionString = timeFormat.formatPosition(offset, live);
            // The media* fields always hold the real playback values, while position, offset and
            // positionString below follow the drag when there is one.
            ss.mediaPosition = position;
            ss.mediaOffset = offset;
            ss.mediaPositionString = positionString;

            // Example while dragging: percent 0.4 on a duration of 600000 gives dragged 240000,
            // which is the offset for on-demand media; for live media with a duration of 60000 and
            // percent 0.75, dragged 45000 gives an offset of -15000.
            if (ss.dragging) {
                // While dragging, the position follows the dragged percent.
                long dragged = (long) (duration * ss.percent);
                if (live) {
                    offset = dragged - duration;
                } else {
                    offset = dragged;
                }
                position = dragged + begin;
                positionString = timeFormat.formatPosition(offset, live);
            } else {
                // Only when not dragging does the played percent overwrite the percent, so a drag
                // is never reset by position ticks.
                ss.percent = percent;
            }

            ss.position = position;
            ss.offset = offset;
            ss.positionString = positionString;
            notifySeekStateChanged();
        } else {
            // With no positive duration the percent is pinned to 1, and the position string is
            // shown only when the invalid-duration extra feature is enabled, otherwise the none
            // text.
            long offset = position - begin;

            ss.available = false;
            ss.mediaPosition = position;
            ss.position = position;
            ss.mediaOffset = offset;
            ss.offset = offset;
            ss.mediaPercent = 1.0f;
            ss.percent = 1.0f;
            ss.durationString = timeFormat.formatDuration(duration, live);
            CharSequence positionString = checkExtraFeatures(MediaControl.EXTRA_FEATURE_INVALID_DURATION) ? timeFormat.formatPosition(offset, false) : timeFormat.formatNone();
            ss.mediaPositionString = positionString;
            ss.positionString = positionString;
            notifySeekStateChanged();
        }
    }

    /**
     * Marks the drag and records its source, then rebuilds the state so displayed values follow
     * the percent while the media* values keep the real position.
     */
    public void trackSeekGroupDragging(SeekStateProvider provider, float percent) {
        SeekState ss = mSeekState;
        ss.percent = percent;
        ss.dragging = true;
        ss.draggedFrom = provider;
        updateSeekState(getCurrentPosition());
    }

    /**
     * -1 means the target is computed from the percent.
     */
    public void finishSeekGroupDragging(float percent) {
        finishSeekGroupDragging(percent, -1);
    }

    /**
     * The drag ends before the range check. With no seek range the method returns without seeking
     * and without rebuilding the seek state. Example: range 0 to 600000 with percent 0.5 seeks to
     * 300000. A duration of zero or less skips the seek but still rebuilds the state.
     */
    private void finishSeekGroupDragging(float percent, long seekTo) {
        SeekState ss = mSeekState;
        ss.percent = percent;
        ss.dragging = false;
        ss.draggedFrom = null;

        DataType.SeekRange range = getSeekRange();
        if (range == null) {
            return;
        }

        long begin = range.beginTime;
        long end = range.endTime;
        long duration = end - begin;
        if (duration > 0) {
            if (seekTo < 0) {
                seekTo = (long) (duration * percent) + begin;
            }
            seekTo(seekTo);
        }

        updateSeekState(getCurrentPosition());
    }

    //==============================================================================================
    // Selectors
    //==============================================================================================

    private final ArrayList<Selector> mSelectors = new ArrayList<>();
    /**
     * Keeps the bars up while a selector is open by feeding mSelecting into setKeepControlBar.
     */
    private final Selector.OnSelectorChangeListener mOnSelectorChangeListener = new Selector.OnSelectorChangeListener() {
        @Override
        public void onStartSelecting(Selector selector) {
            mSelecting = true;
            setKeepControlBar(mRequestedKeepControlBar);
        }

        @Override
        public void onFinishSelecting(Selector selector) {
            mSelecting = false;
            setKeepControlBar(mRequestedKeepControlBar);
        }
    };

    /**
     * Listeners are attached for every selector type the view implements, so one view can act as
     * several selectors.
     */
    public void addSelector(Selector selector) {
        if (selector == null) {
            return;
        }
        selector.setOnSelectorChangeListener(mOnSelectorChangeListener);
        if (selector instanceof BitrateSelector) {
            ((BitrateSelector) selector).setOnBitrateChangeListener(mOnBitrateChangeListener);
        }
        if (selector instanceof ClosedCaptionSelector) {
            ((ClosedCaptionSelector) selector).setOnClosedCaptionChangeListener(mOnClosedCaptionChangeListener);
        }
        if (selector instanceof AudioStreamSelector) {
            ((AudioStreamSelector) selector).setOnAudioStreamChangeListener(mOnAudioStreamChangeListener);
        }
        if (selector instanceof SubtitleSelector) {
            ((SubtitleSelector) selector).setOnSubtitleChangeListener(mOnSubtitleChangeListener);
        }
        mSelectors.add(selector);
    }

    /**
     * Detaches the listeners and drops the selector from the list.
     */
    public void removeSelector(Selector selector) {
        if (selector == null) {
            return;
        }
        selector.setOnSelectorChangeListener(null);
        if (selector instanceof BitrateSelector) {
            ((BitrateSelector) selector).setOnBitrateChangeListener(null);
        }
        if (selector instanceof ClosedCaptionSelector) {
            ((ClosedCaptionSelector) selector).setOnClosedCaptionChangeListener(null);
        }
        if (selector instanceof AudioStreamSelector) {
            ((AudioStreamSelector) selector).setOnAudioStreamChangeListener(null);
        }
        mSelectors.remove(selector);
    }

    /**
     * Selector choices go straight to the base controller's switch and range methods.
     */
    private final BitrateSelector.OnBitrateChangeListener mOnBitrateChangeListener = new BitrateSelector.OnBitrateChangeListener() {
        @Override
        public void onBitrateSelected(DataType.IdBitrate bitrate) {
            switchBitrate(bitrate);
        }

        @Override
        public void onBandwidthRangeSelected(int min, int max) {
            setBandwidthRange(min, max);
        }
    };
    private final ClosedCaptionSelector.OnClosedCaptionChangeListener mOnClosedCaptionChangeListener = new ClosedCaptionSelector.OnClosedCaptionChangeListener() {
        @Override
        public void onClosedCaptionSelected(int index) {
            switchClosedCaption(index);
        }
    };
    private final AudioStreamSelector.OnAudioStreamChangeListener mOnAudioStreamChangeListener = new AudioStreamSelector.OnAudioStreamChangeListener() {
        @Override
        public void onAudioStreamSelected(DataType.IdLanguage audioStream) {
            switchAudioStream(audioStream);
        }
    };
    private final SubtitleSelector.OnSubtitleChangeListener mOnSubtitleChangeListener = new SubtitleSelector.OnSubtitleChangeListener() {
        @Override
        public void onSubtitleSelected(DataType.IdLanguage subtitle) {
            switchSubtitle(subtitle);
        }
    };

    //==============================================================================================
    // Debug renders and actions
    //==============================================================================================

    private final ArrayList<DebugRender> mDebugRenders = new ArrayList<>();

    /**
     * Add the {@link DebugRender} which support displays the debug info.<br>
     * For various values for the debug info, please see the {@link #getDebugInformation()} for details.
     *
     * @param debugRender The {@link DebugRender}
     */
    public void addDebugRender(DebugRender debugRender) {
        if (debugRender == null) {
            return;
        }
        mDebugRenders.add(debugRender);
        startUpdateDebugRenders();
    }

    /**
     * Remove the {@link DebugRender} from this controller.
     *
     * @param debugRender The {@link DebugRender}
     */
    public void removeDebugRender(DebugRender debugRender) {
        if (debugRender == null) {
            return;
        }
        mDebugRenders.remove(debugRender);
    }

    /**
     * Pushes the same debug string to every render. A negative result is returned once updates are
     * no longer allowed, and INTERVAL_DEBUG otherwise.
     */
    private final HandlerTimer mDebugTimer = new HandlerTimer() {

        private static final long INTERVAL_DEBUG = 1000;

        @Override
        protected long onUpdate() {
            if (!canUpdateDebugRenders()) {
                return -1;
            }
            String debugInfo = getDebugInformation();
            for (DebugRender render : mDebugRenders) {
                render.setDebugInformation(debugInfo);
            }
            return INTERVAL_DEBUG;
        }
    };

    /**
     * All three conditions are needed: the debug view support flag, debug mode, and at least one
     * render.
     */
    private boolean canUpdateDebugRenders() {
        return mDebugViewEnabled && isInDebugMode() && !mDebugRenders.isEmpty();
    }

    /**
     * The isUpdating check prevents starting a second update cycle when renders are added while
     * one is running.
     */
    private void startUpdateDebugRenders() {
        if (!canUpdateDebugRenders()) {
            return;
        }
        if (!mDebugTimer.isUpdating()) {
            mDebugTimer.startUpdate();
        }
    }

    /**
     * Toggle the start/pause state.
     */
    public void togglePauseResume() {
        // Uses the current playing state, so calling it twice returns to the original state.
        if (isPlaying()) {
            pauseMedia();
        } else {
            resumeMedia();
        }
    }

    /**
     * Toggle the full screen state.
     */
    public void toggleFullscreen() {
        setFullScreen(!isFullScreen());
    }

    public void toggleAspectRatio() {
        // Switches between fill and fit. The refresh updates the aspect-ratio flag for
        // tagged views.
        setAspectRatioMode(!isAspectRatioFill() ? VideoView.ASPECTRATIO_SCALE_ASPECT_FILL : VideoView.ASPECTRATIO_SCALE_ASPECT_FIT);
        refreshComponents();
    }

    private boolean isAspectRatioFill() {
        return (getAspectRatioMode() == VideoView.ASPECTRATIO_SCALE_ASPECT_FILL);
    }

    /**
     * Back to the normal.
     */
    public boolean back() {
        // Returns true only when it actually left full screen, so callers can treat the back
        // action as handled.
        boolean fullScreen = isFullScreen();
        if (fullScreen) {
            setFullScreen(false);
        }
        return fullScreen;
    }

    /**
     * Retry if error occurred.
     */
    public void retry() {
        // A listener returning true handles the retry itself; without a listener, or when it
        // returns false, playback resumes.
        final OnRetryListener listener = mOnRetryListener;
        if (listener == null || !listener.onRetry(this)) {
            resumeMedia();
        }
    }

    /**
     * Rewind as configuration.
     */
    public void rewind() {
        // Clicks go through the multi-click detector, so rapid presses add up before a single
        // seek. Example: offset 10000 and three rewinds from position 60000 in range 0 to 600000
        // leave an offset of 30000, percent 0.05.
        mFRMultiClickDetector.onClick(-mFastForwardRewindOffset);
    }

    /**
     * Fast forward as configuration.
     */
    public void forward() {
        mFRMultiClickDetector.onClick(mFastForwardRewindOffset);
    }

    /**
     * Clicks on the full ad area act as see more only when enabled.
     */
    public void onClickAdStitching() {
        if (mAdStitchingFullScreenClickable) {
            onClickAdStitchingSeeMore();
        }
    }

    /**
     * Does nothing without a listener or outside ad playback. The track URL request runs on a new
     * thread so the network call stays off the UI thread, and the listener is then called on the
     * calling thread.
     */
    public void onClickAdStitchingSeeMore() {
        if (mOnAdStitchingClickListener == null || !isAdStitchingPlaying()) {
            return;
        }
        if (mAdStitching != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaUtil.connectWithUrl(AdStitching.AdStitchingUtil.getTrackUrl(mAdStitching));
                }
            }).start();
        }
        mOnAdStitchingClickListener.onAdClick(mAdStitching);
    }

    /**
     * Snapshots the offset from the range begin at the first click, moves it per click, and seeks
     * once when the burst ends. A range with no positive duration or a state outside playback
     * leaves it unstarted, which turns later clicks into no-ops.
     */
    private final MultiClickDetector mFRMultiClickDetector = new MultiClickDetector() {

        private boolean mStarted;
        private long mOffset;
        private long mDuration;

        @Override
        protected void onStartMultiClick() {
            if (!isInPlaybackState()) {
                mStarted = false;
                return;
            }
            DataType.SeekRange range = getSeekRange();
            long duration;
            if (range != null && (duration = range.endTime - range.beginTime) > 0) {
                mOffset = getCurrentPosition() - range.beginTime;
                mDuration = duration;
                mStarted = true;
            } else {
                mStarted = false;
            }
        }

        @Override
        protected void onSingleClick(int clickCount) {
            if (!mStarted) {
                return;
            }

            // The value passed to onSingleClick is added to the offset, which is then clamped to 0
            // through the duration, so rewinding never goes before the range begin.
            long offset = mOffset;
            offset += clickCount;
            offset = Math.max(offset, 0);
            offset = Math.min(offset, mDuration);
            mOffset = offset;

            float percent = (float) offset / mDuration;
            trackSeekGroupDragging(null, percent);
        }

        @Override
        protected void onFinishMultiClick() {
            if (!mStarted){
                return;
            }
            // mStarted is cleared before seeking while mOffset and mDuration keep their values for
            // the percent below.
            onCancelMultiClick();

            float percent = (float) mOffset / mDuration;
            finishSeekGroupDragging(percent);
        }

        @Override
        protected void onCancelMultiClick() {
            mStarted = false;
        }
    };

    //==============================================================================================
    // Onclick
    //==============================================================================================

    private boolean mAdStitchingFullScreenClickable = true;

    // By default, opens the ad's URL.
    private OnAdStitchingClickListener mOnAdStitchingClickListener = new OnAdStitchingClickListener() {
        @Override
        public void onAdClick(AdStitching adStitching) {
            // Ads without a URL are ignored; otherwise a view intent opens the URL.
            if (adStitching != null && !TextUtils.isEmpty(adStitching.getUrl())) {
                Uri uri = Uri.parse(adStitching.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        }
    };

    /**
     * Shared by every view passed to bindOnClickListener, all forwarded to onClickBoundView.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickBoundView(v);
        }
    };

    /**
     * Bind the {@link OnClickListener} to the {@link View}, which will invoke the
     * {@link #onClickBoundView(android.view.View)} at last.
     *
     * @param view The target {@link View}.
     */
    protected final void bindOnClickListener(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        view.setOnClickListener(mOnClickListener);
    }

    /**
     * Empty hook for subclasses to handle clicks on bound views.
     */
    protected void onClickBoundView(View v) {
    }

    //==============================================================================================
    // Handler
    //==============================================================================================

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the looper of the thread that built the controller. A hide request goes
            // through hideControlBar, which still respects the keep state.
            switch (msg.what) {
                case MSG_HIDE_CONTROL_BAR:
                    hideControlBar();
                    return true;
                case MSG_REFRESH_COMPONENTS:
                    refreshComponents();
                    return true;
            }
            return false;
        }
    });

    //==============================================================================================
    // Bind text, click
    //==============================================================================================

    private SparseArray<String> mBuiltInTags = new SparseArray<>();
    /**
     * Label used to pull this controller's tag text out of a view's tag; see
     * TagsParser.getViewTag.
     */
    private String mViewTagsLabel;

    /**
     * Reports views added or removed anywhere below the controller and routes them by the
     * interfaces they implement.
     */
    private final HierarchyScanner mHierarchyScanner = new HierarchyScanner() {
        @Override
        public void onDescendantViewAdded(View descendant) {
            // callback first.
            if (descendant instanceof ControlBar) {
                addControlBar((ControlBar) descendant);
            }
            if (descendant instanceof Selector) {
                addSelector((Selector) descendant);
            }
            if (descendant instanceof SeekStateObserver) {
                addSeekStateObserver((SeekStateObserver) descendant);
            }
            if (descendant instanceof SeekStateProvider) {
                addSeekStateProvider((SeekStateProvider) descendant);
            }
            if (descendant instanceof DebugRender) {
                addDebugRender((DebugRender) descendant);
            }
            if (descendant instanceof ThumbnailSelector) {
                addThumbnailSelector((ThumbnailSelector) descendant);
            }

            // bind tags
            {
                // Two passes: the built-in tag for the view's id, then the view's own tag under
                // mViewTagsLabel. Both feed mTagsCallback, so a later visible, checked or enabled
                // entry replaces an earlier one.
                TagsParser.parse(descendant, getBuiltInTag(descendant.getId()), mTagsCallback);
                TagsParser.parse(descendant, TagsParser.getViewTag(descendant, mViewTagsLabel), mTagsCallback);
                // Views added after the first refresh get the current flags with a mask of all
                // bits, since the next refresh would only touch changed bits.
                if (getFlags(FLAG_INITIALIZED)) {
                    TagProperties tagProperties = getTagProperties(descendant);
                    if (tagProperties != null) {
                        tagProperties.setFlags(descendant, mCurrentFlags, -1);
                    }
                }
            }
        }

        // Undoes each registration, then drops the view's text bindings and tag properties.
        @Override
        public void onDescendantViewRemoved(View descendant) {
            // callback first
            if (descendant instanceof ControlBar) {
                removeControlBar((ControlBar) descendant);
            }
            if (descendant instanceof Selector) {
                removeSelector((Selector) descendant);
            }
            if (descendant instanceof SeekStateObserver) {
                removeSeekStateObserver((SeekStateObserver) descendant);
            }
            if (descendant instanceof SeekStateProvider) {
                removeSeekStateProvider((SeekStateProvider) descendant);
            }
            if (descendant instanceof DebugRender) {
                removeDebugRender((DebugRender) descendant);
            }
            if (descendant instanceof ThumbnailSelector) {
                removeThumbnailSelector((ThumbnailSelector) descendant);
            }

            unbindText(descendant);
            removeTagProperties(descendant);
        }
    };

    /**
     * Recreates the table when initTags left it null.
     */
    protected final void addBuiltInTag(int id, String tag) {
        SparseArray<String> builtInTags = mBuiltInTags;
        if (builtInTags == null) {
            builtInTags = new SparseArray<>();
            mBuiltInTags = builtInTags;
        }
        builtInTags.put(id, tag);
    }

    /**
     * Views without an id never match a built-in tag.
     */
    protected final String getBuiltInTag(int id) {
        SparseArray<String> tags = mBuiltInTags;
        return id != View.NO_ID && tags != null ? tags.get(id) : null;
    }

    /**
     * External listeners are only stored; the internal listener installed at construction stays in
     * place and forwards to this one after the scanner.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        mOnHierarchyChangeListener_Stub = listener;
    }

    private OnHierarchyChangeListener mOnHierarchyChangeListener_Stub;
    /**
     * The scanner runs before the external listener, so registrations are complete when the caller
     * is notified.
     */
    private final OnHierarchyChangeListener mOnHierarchyChangeListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            mHierarchyScanner.onChildViewAdded(parent, child);
            // stub
            OnHierarchyChangeListener stub = mOnHierarchyChangeListener_Stub;
            if (stub != null) {
                stub.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            mHierarchyScanner.onChildViewRemoved(parent, child);
            // stub
            OnHierarchyChangeListener stub = mOnHierarchyChangeListener_Stub;
            if (stub != null) {
                stub.onChildViewRemoved(parent, child);
            }
        }
    };

    private CommonTextsEditor mTextsEditor;

    /**
     * Creates the editor once and returns it in editing mode; changes reach views only on
     * commit().
     */
    public CommonTextsEditor editTexts() {
        CommonTextsEditor textsEditor = mTextsEditor;
        if (textsEditor == null) {
            textsEditor = createTextsEditor();
            mTextsEditor = textsEditor;
        }
        return textsEditor.edit();
    }

    protected CommonTextsEditor createTextsEditor() {
        return new CommonTextsEditor();
    }

    /**
     * Holds text values by placeholder key and applies changed keys to the views registered in
     * mTexts under the same key.
     */
    public class CommonTextsEditor {

        private static final String NONE = "";

        public static final String KEY_TITLE_TEXT = "${titleText}";
        public static final String KEY_DESCRIPTION_TEXT = "${descriptionText}";
        public static final String KEY_ERROR_TEXT = "${errorText}";
        public static final String KEY_LOADING_TEXT = "${loadingText}";
        public static final String KEY_MESSAGE_TEXT = "${messageText}";
        public static final String KEY_CONNECTION_TEXT = "${connectionText}";

        /**
         * Values persist across edits, so views bound later still receive the last value in
         * bindText.
         */
        private final Map<String, CharSequence> mMap;
        private final Set<String> mChanges;
        private boolean mEditing;

        protected CommonTextsEditor() {
            mMap = new HashMap<>();
            mChanges = new HashSet<>();
            mEditing = false;
        }

        public CommonTextsEditor edit() {
            mEditing = true;
            return this;
        }

        /**
         * Views are only updated for keys marked changed since the last commit; the change set is
         * cleared afterwards.
         */
        public void commit() {
            mEditing = false;

            Set<String> keys = mChanges;
            if (keys.isEmpty()) {
                return;
            }

            Map<String, CharSequence> values = mMap;
            Map<String, Set<View>> texts = mTexts;

            for (String key : keys) {
                CharSequence value = values.get(key);
                if (value == null) {
                    continue;
                }

                Set<View> views = texts.get(key);
                if (views == null) {
                    continue;
                }

                for (View view : views) {
                    CommonVideoController.setText(view, value);
                }
            }
            keys.clear();
        }

        /**
         * Throws unless edit() was called. Keys are trimmed and blank keys ignored, null values
         * become the empty text, and a key is marked changed unless the very same instance was
         * stored already.
         */
        public CommonTextsEditor setText(String key, CharSequence value) {
            if (!mEditing) {
                throw new IllegalStateException("Please call edit() first.");
            }

            if (key == null || (key = key.trim()).length() == 0) {
                return this;
            }

            if (value == null) {
                value = NONE;
            }

            CharSequence oldValue = mMap.put(key, value);

            if (oldValue != value) {
                mChanges.add(key);
            }

            return this;
        }

        public CharSequence getText(String key) {
            return mMap.get(key);
        }

        public CommonTextsEditor setTitleText(CharSequence titleText) {
            return setText(KEY_TITLE_TEXT, titleText);
        }

        public CommonTextsEditor setDescriptionText(CharSequence descriptionText) {
            return setText(KEY_DESCRIPTION_TEXT, descriptionText);
        }

        public CommonTextsEditor setErrorText(CharSequence errorText) {
            return setText(KEY_ERROR_TEXT, errorText);
        }

        public CommonTextsEditor setLoadingText(CharSequence loadingText) {
            return setText(KEY_LOADING_TEXT, loadingText);
        }

        public CommonTextsEditor setMessageText(CharSequence messageText) {
            return setText(KEY_MESSAGE_TEXT, messageText);
        }

        public CommonTextsEditor setConnectionText(CharSequence connectionText) {
            return setText(KEY_CONNECTION_TEXT, connectionText);
        }
    }

    /**
     * The trimmed text is the key; the view is registered and immediately gets any value already
     * committed or stored, so views added late show the current text.
     */
    protected void bindText(View view, String text) {
        if (text == null) {
            return;
        }
        if ((text = text.trim()).length() == 0) {
            return;
        }
        Map<String, Set<View>> texts = mTexts;
        Set<View> views = texts.get(text);
        if (views == null) {
            views = new HashSet<>();
            texts.put(text, views);
        }
        views.add(view);

        // set text
        CommonTextsEditor editor = mTextsEditor;
        if (editor != null) {
            CharSequence value = editor.getText(text);
            if (value != null) {
                setText(view, value);
            }
        }
    }

    /**
     * Removes the view from every key set; a key whose set became empty is removed after the loop,
     * so the map is not modified while it is being iterated.
     */
    protected void unbindText(View view) {
        if (view == null) {
            return;
        }

        String emptyKey = null;
        Map<String, Set<View>> texts = mTexts;
        for (Map.Entry<String, Set<View>> entry : texts.entrySet()) {
            Set<View> views = entry.getValue();
            if (!views.remove(view)) {
                continue;
            }
            if (views.isEmpty()) {
                emptyKey = entry.getKey();
            }
        }
        if (emptyKey != null) {
            texts.remove(emptyKey);
        }
    }

    /**
     * Maps each text key to the views that show it.
     */
    private final Map<String, Set<View>> mTexts = new HashMap<>();

    /**
     * Binds a click to a public method of this controller, looked up by name on each click.
     */
    protected void bindClickFunction(View view, String function) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnFunctionClickListener(this, function));
    }

    /**
     * Calls a public no-argument method on the target by name via reflection. Everything from the
     * last opening parenthesis on is cut and the rest trimmed, so toggleFullscreen() and retry ( )
     * become toggleFullscreen and retry, and any arguments are dropped. A failed lookup or call is
     * only logged.
     */
    public static class OnFunctionClickListener implements OnClickListener {

        private final Object mTarget;
        private final String mFunction;

        public OnFunctionClickListener(Object target, String function) {
            mTarget = target;
            mFunction = function;
        }

        @Override
        public void onClick(View v) {
            Object target = mTarget;
            String function = generateFunction(mFunction);
            try {
                target.getClass().getMethod(function).invoke(target);
            } catch (Exception e) {
                if (MediaLog.isLoggingEnabled()) {
                    MediaLog.e(TAG, "Failed to execute function: " + function);
                }
            }
        }

        private static String generateFunction(String function) {
            String result;
            int start = function.lastIndexOf('(');
            if (start != -1) {
                result = function.substring(0, start);
            } else {
                result = function;
            }
            return result.trim();
        }
    }

    /**
     * onclick and text keys bind clicks and texts; visible, checked and enabled create the view's
     * TagProperties entry and replace the pair for that attribute. Other keys are ignored.
     */
    private final TagsParser.Callback mTagsCallback = new TagsParser.Callback() {
        @Override
        public void onDetected(View view, String key, String value) {
            if ("onclick".equals(key)) {
                bindClickFunction(view, value);
            } else if ("text".equals(key)) {
                bindText(view, value);
            }
        }

        @Override
        public void onDetected(View view, String key, TagsParser.TagsValue tagsValue) {
            if ("visible".equals(key)) {
                getTagProperties(view).visible = new FlagsManager.FlagsPair(FLAGS, tagsValue);
            } else if ("checked".equals(key)) {
                getTagProperties(view).checked = new FlagsManager.FlagsPair(FLAGS, tagsValue);
            } else if ("enabled".equals(key)) {
                getTagProperties(view).enabled = new FlagsManager.FlagsPair(FLAGS, tagsValue);
            }
        }

        // Parse failures are only logged, so a bad tag leaves that attribute unbound.
        @Override
        public void onParseFailed(String key, String raw, String tag) {
            if (MediaLog.isLoggingEnabled()) {
                MediaLog.e(TAG, String.format("Failed to parse %s '%s' in tag '%s'", key, raw, tag));
            }
        }
    };

    //==============================================================================================
    // Flags
    //==============================================================================================

    protected void setFlags(int flag, boolean set) {
        // Sets or clears the given bits in mCurrentFlags without touching the others.
        int flags = mCurrentFlags;
        mCurrentFlags = set ? (flags | flag) : (flags & ~flag);
    }

    /**
     * True when any of the given bits is set.
     */
    protected boolean getFlags(int flag) {
        return (mCurrentFlags & flag) != 0;
    }

    // Bindings
    private final Map<View, TagProperties> mTagProperties = new WeakHashMap<>();

    private TagProperties getTagProperties(View view) {
        return getTagProperties(view, true);
    }

    /**
     * Entries sit in a WeakHashMap, so a view no longer strongly referenced elsewhere drops out
     * without explicit removal. With create false the lookup returns null for unknown views.
     */
    private TagProperties getTagProperties(View view, boolean create) {
        Map<View, TagProperties> mappings = mTagProperties;
        TagProperties props = mappings.get(view);
        if (create && props == null) {
            props = new TagProperties();
            mappings.put(view, props);
        }
        return props;
    }

    private void removeTagProperties(View view) {
        mTagProperties.remove(view);
    }

    //==============================================================================================
    // Properties
    //==============================================================================================

    protected void onUpdateFlags() {
        // player status
        final int controllerState = getControllerState();
        // Every input is read first and only then written into the flags.
        final boolean debug = isInDebugMode();
        final boolean idle = controllerState == CONTROLLER_STATE_IDLE;
        final boolean loading = controllerState == CONTROLLER_STATE_LOADING;
        final boolean error = controllerState == CONTROLLER_STATE_ERROR;
        final boolean playback = controllerState == CONTROLLER_STATE_PLAYBACK;
        final boolean playing = isPlaying();
        final boolean buffering = isBuffering();
        final boolean completed = isCompleted();
        final boolean live = isLive();
        final boolean mbr = isMbr();
        final boolean cc = hasClosedCaption();
        final boolean multiAudio = isMultiAudioStreams();
        final boolean fullscreen = isFullScreen();
        final boolean supportFullscreenControls = mSupportFullscreenControls;
        final boolean landscape = isLandscape();
        // Expanded means full screen in landscape; full screen in portrait does not count.
        final boolean expanded = fullscreen && landscape;
        final boolean connected = isMediaConnectionEnabled();
        final boolean adPlaying = isAdStitchingPlaying();
        final boolean subtitles = hasSubtitles();
        final boolean aspectRatioFill = isAspectRatioFill();

        // values
        setFlags(FLAG_INITIALIZED, true);
        setFlags(FLAG_TRUE, true);
        setFlags(FLAG_FALSE, false);
        setFlags(FLAG_IN_DEBUG_MODE, debug);
        setFlags(FLAG_IN_IDLE_STATE, idle);
        setFlags(FLAG_IN_LOADING_STATE, loading);
        setFlags(FLAG_IN_ERROR_STATE, error);
        setFlags(FLAG_IN_PLAYBACK_STATE, playback);
        setFlags(FLAG_IS_PLAYING, playing);
        setFlags(FLAG_IS_BUFFERING, buffering);
        setFlags(FLAG_IS_COMPLETED, completed);
        setFlags(FLAG_IS_LIVE, live);
        setFlags(FLAG_IS_MBR, mbr);
        setFlags(FLAG_IS_CC_DETECTED, cc);
        setFlags(FLAG_IS_MULTI_AUDIO, multiAudio);
        setFlags(FLAG_IS_FULLSCREEN, fullscreen);
        setFlags(FLAG_IS_SUPPORT_FULLSCREEN_CONTROLS, supportFullscreenControls);
        setFlags(FLAG_IS_LANDSCAPE, landscape);
        setFlags(FLAG_IS_EXPANDED, expanded);
        setFlags(FLAG_IS_CONNECTION_ENABLED, connected);
        setFlags(FLAG_IN_AD_PLAYING_STATE, adPlaying);
        setFlags(FLAG_IS_SUBTITLES_DETECTED, subtitles);
        setFlags(FLAG_IS_ASPECT_RATIO_FILL, aspectRatioFill);
        // Inverted because checkAspectRatio records whether the screen is taller than the
        // threshold.
        setFlags(FLAG_IS_16_9_SCREEN,!mNoStandardScreen);
    }

    /**
     * Subtitles count as present only when the list is non-null and non-empty.
     */
    private boolean hasSubtitles() {
        return getSubtitles() != null && !getSubtitles().isEmpty();
    }

    /**
     * Each pair is optional; a null pair leaves that view attribute alone, and a set pair is
     * applied only when its flags are in the changed mask.
     */
    private static class TagProperties {

        FlagsManager.FlagsPair visible;
        FlagsManager.FlagsPair checked;
        FlagsManager.FlagsPair enabled;

        void setFlags(View view, int flags, int mask) {
            FlagsManager.FlagsPair pair = visible;
            if (pair != null && pair.changed(mask)) {
                VideoController.setVisible(view, pair.matches(flags));
            }
            pair = checked;
            if (pair != null && pair.changed(mask)) {
                VideoController.setChecked(view, pair.matches(flags));
            }
            pair = enabled;
            if (pair != null && pair.changed(mask)) {
                VideoController.setEnabled(view, pair.matches(flags));
            }
        }
    }

    /**
     * Null removes the listener, after which retry always resumes.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    //==============================================================================================
    // Interface
    //==============================================================================================

    public interface OnRetryListener {
        /**
         * Returning true means the retry was handled and resumeMedia is skipped.
         */
        boolean onRetry(CommonVideoController controller);
    }

    /**
     * When false, taps on the full ad area do nothing, while the see-more action still works.
     */
    public void setAdStitchingFullScreenClickable(boolean clickable) {
        mAdStitchingFullScreenClickable = clickable;
    }

    /**
     * Replaces the default listener that opens the ad URL; null turns the see-more action into a
     * no-op.
     */
    public void setOnAdStitchingClickListener(OnAdStitchingClickListener onAdStitchingClickListener) {
        mOnAdStitchingClickListener = onAdStitchingClickListener;
    }

    public interface OnAdStitchingClickListener {
        /**
         * Called on the thread that handled the click, after the tracking request has been
         * started.
         */
        public void onAdClick(AdStitching adStitching);
    }
}
