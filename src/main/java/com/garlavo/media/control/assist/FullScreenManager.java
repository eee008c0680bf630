/*
 * Makes a target view fill its root by walking up its parent chain. At each level it forces
 * MATCH_PARENT, zeroes margins (and padding on ancestors), clears fitsSystemWindows, sets siblings
 * GONE and notifies FullScreenObservers it meets. Every change is recorded in a FullscreenToken.
 * Leaving full screen replays the token to restore layout, visibility, system UI flags or the
 * window's FLAG_FULLSCREEN, and the requested orientation. When system UI control is supported,
 * the bars are hidden on entry and after focus returns, and protected hooks report shown/hidden
 * and enabled/disabled changes to subclasses.
 */
package com.garlavo.media.control.assist;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.garlavo.media.control.compat.SystemUiCompat;

import java.util.Iterator;
import java.util.LinkedList;

public class FullScreenManager {

    /**
     * Code of the delayed hide message posted by onSystemUiVisibilityChange.
     */
    private static final int MESSAGE_HIDE_SYSTEM_UI = 1;//hide system ui when state changed.

    /**
     * Milliseconds that must pass after the bars appear before the delayed hide fires.
     */
    private static final long MIN_HIDE_SYSTEM_UI_INTERVAL = 1000L;

    private final View mTarget;
    private final View mRoot;

    /**
     * True only when the caller asked for it and SystemUiCompat reports support.
     */
    private boolean mFullScreenSystemUiSupported;
    private boolean mFullScreenSystemUiEnabled;
    private int mFullScreenOrientation;
    private boolean mFullScreenSystemUiShown;
    private long mFullScreenSystemUiShownTimeMillis;
    /**
     * Non-null exactly while in full screen; isFullScreen depends only on this.
     */
    private FullscreenToken mFullscreenToken;
    /**
     * Created lazily the first time a delayed hide is needed.
     */
    private Handler mFullScreenSystemUiHandler;

    public FullScreenManager(final View target) throws NullPointerException {
        this(target, null);
    }

    public FullScreenManager(final View target, final View root) throws NullPointerException {
        if (target == null) {
            throw new NullPointerException("Target cannot be null.");
        }
        mTarget = target;
        mRoot = root;
        // -1 equals SCREEN_ORIENTATION_UNSPECIFIED, so the orientation is left alone until
        // setFullScreenOrientation is called.
        mFullScreenOrientation = -1;

        // Listener changes arrive with fromListener true, the only path that can schedule the
        // delayed hide.
        SystemUiCompat.setOnSystemUiVisibilityChangeListener(target, new SystemUiCompat.OnSystemUiVisibilityChangeListenerCompat() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                FullScreenManager.this.onSystemUiVisibilityChange(visibility, true);
            }
        });
    }

    /**
     * On regaining focus in full screen, the bars are hidden again; the hooks below then report
     * the current bar state even outside full screen.
     */
    public void onWindowFocusChanged(final boolean HAS_FOCUS) {
        if (mFullScreenSystemUiSupported && isFullScreen() && HAS_FOCUS) {
            setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
        }

        if (SystemUiCompat.isSystemUIShown(SystemUiCompat.getSystemUiVisibility(mTarget))) {
            onFullScreenSystemUiShown();
        } else {
            onFullScreenSystemUiHidden();
        }
    }

    public void setFullScreen(final boolean IS_FULL_SCREEN) {
        // Asking for the current state does nothing, so enter and exit never run twice in a row.
        if (IS_FULL_SCREEN == isFullScreen()) {
            return;
        }

        if (IS_FULL_SCREEN) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }

        // Runs after the layout change so the enabled state follows full screen; the enabled and
        // disabled hooks fire only when it actually flips.
        setFullScreenSystemUiEnabled(mFullScreenSystemUiSupported, IS_FULL_SCREEN);
    }

    public void setFullScreenOrientation(final int orientation) {
        mFullScreenOrientation = orientation;
    }

    public void setFullScreenSystemUiSupported(final boolean IS_FULL_SCREEN_SYSTEM_UI_SUPPORTED) {
        // Support needs both the caller's request and platform capability.
        final boolean systemUiSupported = IS_FULL_SCREEN_SYSTEM_UI_SUPPORTED && SystemUiCompat.isSystemUiSupported();

        mFullScreenSystemUiSupported = systemUiSupported;

        setFullScreenSystemUiEnabled(systemUiSupported, isFullScreen());

        if (systemUiSupported) {
            // Syncs the cached shown state with the current flags; fromListener is false, so no
            // hooks fire and no hide is scheduled.
            onSystemUiVisibilityChange(SystemUiCompat.getSystemUiVisibility(mTarget), false);
        }
    }

    public void setFullScreenSystemUiShown(final boolean IS_SHOWN) {
        // Ignored unless in full screen with system UI support enabled.
        if (isFullScreenSystemUiEnabled()) {
            if (IS_SHOWN) {
                setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_SHOW_FULL_SCREEN);
            } else {
                setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
            }
        }
    }

    public boolean isFullScreen() {
        return mFullscreenToken != null;
    }

    public boolean isFullScreenSystemUiEnabled() {
        return mFullScreenSystemUiEnabled;
    }

    private void enterFullScreen() {
        if (isFullScreen()) {
            return;
        }

        if (mFullscreenToken != null) {
            mFullscreenToken.destroy();
        } else {
            // A fresh token must exist before updateScreen, which writes the saved system UI flags
            // and orientation into it.
            mFullscreenToken = new FullscreenToken();
        }

        updateScreen(true);
        // The walk stops at mRoot or, if none was given, at the window's root view.
        enterFullScreen(mTarget, mRoot == null ? mTarget.getRootView() : mRoot, false);
    }

    /**
     * Recursive: child is first the target (gone false, so its padding is kept), then each
     * ancestor (gone true, padding zeroed), until the parent is root or not a ViewGroup.
     */
    private void enterFullScreen(final View child, final View root, final boolean gone) {
        if (child == null) {
            return;
        }
        final FullscreenToken token = mFullscreenToken;
        // A view without layout params keeps its layout, but its siblings are still hidden.
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp != null) {
            LayoutToken layoutToken = null;
            layoutToken = processSize(child, lp, layoutToken);
            layoutToken = processMargin(child, lp, layoutToken);
            if (gone) {
                layoutToken = processPadding(child, layoutToken);
            }
            // fitsSystemWindows would inset the view away from the bars, so it is turned off and
            // its earlier value is recorded for exit.
            final boolean fitsSystemWindows = SystemUiCompat.getFitsSystemWindows(child);
            if (fitsSystemWindows) {
                if (layoutToken == null) {
                    layoutToken = new LayoutToken(child);
                }
                layoutToken.fitSystemWindow = true;
                SystemUiCompat.setFitsSystemWindows(child, false);
            }

            if (layoutToken != null) {
                if (token.layoutTokens == null) {
                    token.layoutTokens = new LinkedList<>();
                }
                token.layoutTokens.add(layoutToken);
            }
        }

        final ViewParent parent = child.getParent();
        // Observers are checked before the target is skipped, so the current child is notified too
        // when it implements FullScreenObserver.
        if (parent != root && parent instanceof ViewGroup) {
            final ViewGroup group = ((ViewGroup) parent);
            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childAt = group.getChildAt(i);
                if (childAt instanceof FullScreenObserver) {
                    addFullScreenObserver(token, (FullScreenObserver) childAt);
                }
                //ignore target.
                if (childAt == child) {
                    continue;
                }
                // Visible and invisible siblings both become GONE so they take no space, and
                // separate lists keep their states. Siblings already GONE are left alone and not
                // recorded.
                switch (childAt.getVisibility()) {
                    case View.VISIBLE:
                        childAt.setVisibility(View.GONE);
                        if (token.visibleTokens == null) {
                            token.visibleTokens = new LinkedList<>();
                        }
                        token.visibleTokens.add(childAt);
                        break;
                    case View.INVISIBLE:
                        childAt.setVisibility(View.GONE);
                        if (token.invisibleTokens == null) {
                            token.invisibleTokens = new LinkedList<>();
                        }
                        token.invisibleTokens.add(childAt);
                        break;
                    case View.GONE:
                        break;
                }
            }
            // The parent becomes the next child with gone true, so its padding is cleared as well.
            enterFullScreen(group, root, true);
        } else {
            //is root
            child.requestLayout();
        }
    }

    private void exitFullScreen() {
        if (!isFullScreen()) {
            return;
        }

        final FullscreenToken token = mFullscreenToken;
        if (token == null) {
            return;
        }

        // The window state is restored before the layout is replayed.
        updateScreen(false);
        if (token.layoutTokens != null) {
            LayoutToken layoutToken;
            for (final Iterator<LayoutToken> iterator = token.layoutTokens.iterator(); iterator.hasNext(); ) {
                layoutToken = iterator.next();
                // Non-null only when fitsSystemWindows was cleared on entry.
                if (layoutToken.fitSystemWindow != null) {
                    SystemUiCompat.setFitsSystemWindows(layoutToken.view, layoutToken.fitSystemWindow);
                }
                // Padding is restored for every token; tokens made only for size or margin hold
                // the view's padding from when they were made, so that padding is written back.
                layoutToken.view.setPadding(layoutToken.leftPadding, layoutToken.topPadding, layoutToken.rightPadding, layoutToken.bottomPadding);
                final ViewGroup.LayoutParams lp = layoutToken.view.getLayoutParams();
                if (lp == null) {
                    continue;
                }
                // LayoutToken defaults width and height to MATCH_PARENT, and processSize records
                // only when that was not already the value, so writing these back always yields
                // the original size.
                lp.width = layoutToken.width;
                lp.height = layoutToken.height;
                if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                    continue;
                }

                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                params.topMargin = layoutToken.topMargin;
                params.leftMargin = layoutToken.leftMargin;
                params.rightMargin = layoutToken.rightMargin;
                params.bottomMargin = layoutToken.bottomMargin;
            }
        }
        // Each sibling gets back exactly the visibility it had before entry.
        if (token.visibleTokens != null) {
            for (Iterator<View> iterator = token.visibleTokens.iterator(); iterator.hasNext(); ) {
                iterator.next().setVisibility(View.VISIBLE);
            }
        }
        if (token.invisibleTokens != null) {
            for (Iterator<View> iterator = token.invisibleTokens.iterator(); iterator.hasNext(); ) {
                iterator.next().setVisibility(View.INVISIBLE);
            }
        }
        // Observers are told false before the token's lists are dropped.
        removeFullScreenObserver(token);
        token.destroy();

        // Clearing the token is what makes isFullScreen false.
        mFullscreenToken = null;
    }

    /**
     * mFullscreenToken must be non-null: entry writes the saved states into it and exit reads them
     * back.
     */
    private void updateScreen(final boolean FULL_SCREEN) {
        final Activity activity = getActivity();
        if (FULL_SCREEN) {
            if (mFullScreenSystemUiSupported) {
                // Saving the current flags lets exit restore them exactly.
                mFullscreenToken.systemUiToken = SystemUiCompat.getSystemUiVisibility(mTarget);
                setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
            } else if (activity != null) {
                // Without system UI support, the window's FLAG_FULLSCREEN is used instead.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (activity != null) {
                final int screenOrientation = mFullScreenOrientation;
                // Example: with landscape requested while the activity requests portrait, portrait
                // is saved and landscape applied; on exit portrait is set back only if the request
                // still differs.
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    mFullscreenToken.screenOrientationToken = activity.getRequestedOrientation();
                    if (mFullscreenToken.screenOrientationToken != screenOrientation) {
                        activity.setRequestedOrientation(screenOrientation);
                    }
                }
            }
        } else {
            // systemUiToken is set only when support was on at entry, so this choice follows the
            // support state at entry, not now.
            if (mFullscreenToken.systemUiToken != null) {
                setSystemUiVisibility(mFullscreenToken.systemUiToken);
            } else if (activity != null) {
                // Clears only the FLAG_FULLSCREEN bit and leaves other window flags as they are.
                activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (activity != null) {
                final Integer token = mFullscreenToken.screenOrientationToken;
                if (token != null) {
                    // The saved Integer is unboxed, so this compares orientation values.
                    if (token != activity.getRequestedOrientation()) {
                        activity.setRequestedOrientation(token);
                    }
                }
            }
        }
    }

    private void addFullScreenObserver(final FullscreenToken token, final FullScreenObserver OBSERVER) {
        if (token.fullScreenObserverTokens == null) {
            token.fullScreenObserverTokens = new LinkedList<>();
        }
        token.fullScreenObserverTokens.add(OBSERVER);
        // The observer is notified as soon as it is recorded, in the middle of the walk.
        OBSERVER.onFullScreenChanged(true);
    }

    private void removeFullScreenObserver(final FullscreenToken token) {
        if (token.fullScreenObserverTokens != null) {
            for (Iterator<FullScreenObserver> iterator = token.fullScreenObserverTokens.iterator(); iterator.hasNext(); ) {
                final FullScreenObserver observer = iterator.next();
                observer.onFullScreenChanged(false);
            }
            token.fullScreenObserverTokens.clear();
        }
    }

    /**
     * Enabled requires both support and full screen; the hooks fire only on transitions.
     */
    private void setFullScreenSystemUiEnabled(final boolean IS_SUPPORTED, final boolean IS_FULL_SCREEN) {
        final boolean enabled = IS_SUPPORTED && IS_FULL_SCREEN;
        if (mFullScreenSystemUiEnabled != enabled) {
            mFullScreenSystemUiEnabled = enabled;

            if (enabled) {
                onFullScreenSystemUiEnabled();
            } else {
                onFullScreenSystemUiDisabled();
            }
        }
    }

    private void setSystemUiVisibility(final int visibility) {
        if (mFullScreenSystemUiHandler != null) {
            // Any direct visibility change cancels a pending delayed hide, so the stale message
            // cannot override it.
            mFullScreenSystemUiHandler.removeMessages(MESSAGE_HIDE_SYSTEM_UI);
        }

        SystemUiCompat.setSystemUiVisibility(mTarget, visibility);
    }

    private void onSystemUiVisibilityChange(final int visibility, final boolean fromListener) {
        final boolean shown = SystemUiCompat.isSystemUIShown(visibility);
        // Only changes between shown and hidden pass; other flag changes are ignored.
        if (mFullScreenSystemUiShown == shown) {
            return;
        }

        mFullScreenSystemUiShown = shown;
        if (shown) {
            // Marks when the bars appeared; this is the start of the minimum interval.
            mFullScreenSystemUiShownTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        }

        Handler handler = mFullScreenSystemUiHandler;
        if (handler != null) {
            handler.removeMessages(MESSAGE_HIDE_SYSTEM_UI);
        }

        // Only listener changes while enabled schedule the hide or fire the hooks.
        if (fromListener && isFullScreenSystemUiEnabled()) {
            if (!shown) {
                long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                // Example: bars shown at 10000 and hidden at 10400 give 400, which is under 1000,
                // so a hide message is posted 600 ms later.
                long delta = currentTimeMillis - mFullScreenSystemUiShownTimeMillis;
                if (delta < MIN_HIDE_SYSTEM_UI_INTERVAL) {
                    if (handler == null) {
                        handler = new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(final Message msg) {
                                switch (msg.what) {
                                    case MESSAGE_HIDE_SYSTEM_UI:
                                        setSystemUiVisibility(SystemUiCompat.SYSTEM_UI_HIDE_FULL_SCREEN);
                                        return true;
                                }
                                return false;
                            }
                        });
                        mFullScreenSystemUiHandler = handler;
                    }
                    long postDelta = Math.max(MIN_HIDE_SYSTEM_UI_INTERVAL - delta, 0);
                    handler.sendEmptyMessageDelayed(MESSAGE_HIDE_SYSTEM_UI, postDelta);
                }
            }

            if (shown) {
                onFullScreenSystemUiShown();
            } else {
                onFullScreenSystemUiHidden();
            }
        }
    }

    /**
     * Records size only when the view is not already MATCH_PARENT in both directions; otherwise
     * the token's default already equals the original.
     */
    private LayoutToken processSize(final View view, final ViewGroup.LayoutParams lp, LayoutToken layoutToken) {
        if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT || lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }
            layoutToken.width = lp.width;
            layoutToken.height = lp.height;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return layoutToken;
    }

    /**
     * Plain LayoutParams have no margins, so there is nothing to clear or record.
     */
    private static LayoutToken processMargin(final View view, final ViewGroup.LayoutParams lp, LayoutToken layoutToken) {
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return layoutToken;
        }
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
        if (params.topMargin != 0 || params.leftMargin != 0 || params.rightMargin != 0 || params.bottomMargin != 0) {
            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }
            layoutToken.topMargin = params.topMargin;
            layoutToken.leftMargin = params.leftMargin;
            layoutToken.rightMargin = params.rightMargin;
            layoutToken.bottomMargin = params.bottomMargin;
            params.topMargin = 0;
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
        }
        return layoutToken;
    }

    /**
     * Used only for ancestors; zeroed padding lets the target reach the root's edges.
     */
    private static LayoutToken processPadding(final View view, LayoutToken layoutToken) {
        final int top = view.getPaddingTop();
        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        if (top != 0 || left != 0 || right != 0 || bottom != 0) {
            if (layoutToken == null) {
                layoutToken = new LayoutToken(view);
            }
            layoutToken.topPadding = top;
            layoutToken.leftPadding = left;
            layoutToken.rightPadding = right;
            layoutToken.bottomPadding = bottom;
            view.setPadding(0, 0, 0, 0);
        }
        return layoutToken;
    }

    /**
     * Activity-dependent steps are skipped when the view's context is not itself an Activity, such
     * as a wrapping context.
     */
    private Activity getActivity() {
        if (mTarget != null) {
            final Context context = mTarget.getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    protected void onFullScreenSystemUiHidden() {//for sub-class override
    }

    protected void onFullScreenSystemUiShown() {//for sub-class override
    }

    protected void onFullScreenSystemUiEnabled() {//for sub-class override
    }

    protected void onFullScreenSystemUiDisabled() {//for sub-class override
    }

    public interface FullScreenObserver {
        void onFullScreenChanged(boolean IS_FULL_SCREEN);
    }

    /**
     * Record of everything entry changed, which exitFullScreen undoes.
     */
    private static final class FullscreenToken {
        private LinkedList<View> visibleTokens;
        private LinkedList<View> invisibleTokens;
        private LinkedList<LayoutToken> layoutTokens;
        /**
         * Null means system UI was not managed at entry, so exit clears the window flag instead.
         */
        private Integer systemUiToken;
        private Integer screenOrientationToken;
        private LinkedList<FullScreenObserver> fullScreenObserverTokens;

        /**
         * Drops the recorded views, layouts and observers once they are restored.
         */
        private void destroy() {
            screenOrientationToken = null;
            layoutTokens = null;
            visibleTokens = null;
            invisibleTokens = null;
            fullScreenObserverTokens = null;
        }
    }

    /**
     * Saved layout of one view. The constructor snapshots the current padding and defaults size to
     * MATCH_PARENT, while margins default to 0. The process methods change only values that differ
     * from these defaults, so the untouched fields still restore the original.
     */
    private static class LayoutToken {

        public final View view;
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int leftPadding;
        public int topPadding;
        public int rightPadding;
        public int bottomPadding;
        public int width;
        public int height;
        /**
         * Null means fitsSystemWindows was not changed for this view.
         */
        public Boolean fitSystemWindow;

        public LayoutToken(final View view) {
            this.view = view;
            this.leftPadding = view.getPaddingLeft();
            this.topPadding = view.getPaddingTop();
            this.rightPadding = view.getPaddingRight();
            this.bottomPadding = view.getPaddingBottom();
            this.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
