/*
 * Drives the visibility of three views on the video screen from boolean variables, using a 64-bit
 * mask with one bit per variable plus a full-refresh bit. Each setter stores its value and goes
 * through dirty, which sets the bit, notifies listeners and schedules a rebind. Then
 * executeBindings snapshots and clears the mask under the lock and updates only the views whose
 * bit, or the full-refresh bit, is set. Construction maps nine view slots and ends with a full
 * refresh, so all three views start in a known state.
 */
package com.cysanix.football.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cysanix.football.data.videos.model.Video;

import uk.co.tallevel.fli.huddersfield.BR;
import uk.co.tallevel.fli.huddersfield.R;

/**
 * Binds showPlayButton to the play icon (slot 1), showBlackout to the blackout message (slot 2) and isLive to the
 * live label (slot 3); the root is the coordinator layout (slot 0). The other variables are only held.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fullscreen_content, 6);
        sViewsWithIds.put(R.id.player_view, 7);
        sViewsWithIds.put(R.id.preview_image, 8);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: 0 to 3 hold the root and the three bound views, and 4 to 8
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the full-refresh bit, so the first pass sets
        // all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows this layout lacks the variable; a known id
        // with a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else if (BR.streamStatus == variableId) {
            setStreamStatus((Boolean) variable);
        }
        else if (BR.showBlackout == variableId) {
            setShowBlackout((Boolean) variable);
        }
        else if (BR.isLive == variableId) {
            setIsLive((Boolean) variable);
        }
        else if (BR.playbackLocked == variableId) {
            setPlaybackLocked((boolean) variable);
        }
        else if (BR.showPlayButton == variableId) {
            setShowPlayButton((Boolean) variable);
        }
        else if (BR.izSession == variableId) {
            setIzSession((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        dirty(0x1L, BR.video);
    }
    public void setStreamStatus(@Nullable Boolean StreamStatus) {
        this.mStreamStatus = StreamStatus;
        dirty(0x2L, BR.streamStatus);
    }
    public void setShowBlackout(@Nullable Boolean ShowBlackout) {
        this.mShowBlackout = ShowBlackout;
        dirty(0x4L, BR.showBlackout);
    }
    public void setIsLive(@Nullable Boolean IsLive) {
        this.mIsLive = IsLive;
        dirty(0x8L, BR.isLive);
    }
    public void setPlaybackLocked(boolean PlaybackLocked) {
        this.mPlaybackLocked = PlaybackLocked;
        dirty(0x10L, BR.playbackLocked);
    }
    public void setShowPlayButton(@Nullable Boolean ShowPlayButton) {
        this.mShowPlayButton = ShowPlayButton;
        dirty(0x20L, BR.showPlayButton);
    }
    public void setIzSession(@Nullable String IzSession) {
        this.mIzSession = IzSession;
        dirty(0x40L, BR.izSession);
    }

    /**
     * Shared by all seven setters. Each stores its value before calling here, so any pass that
     * sees the bit reads the new value. notifyPropertyChanged reaches listeners registered for
     * that property id.
     */
    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll ever set bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // its bit again and earns its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa0 is showPlayButton (0x20) plus full refresh (0x80). Boolean.TRUE.equals treats null
        // like false, so an unset flag hides the view with GONE.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView1.setVisibility(Boolean.TRUE.equals(mShowPlayButton) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Example: after setShowBlackout(true) the mask is 0x4. Because 0x4 & 0x84 is nonzero,
            // the blackout message shows; 0x4 & 0xa0 and 0x4 & 0x88 are zero, so the play icon and
            // live label are left untouched.
            this.mboundView2.setVisibility(Boolean.TRUE.equals(mShowBlackout) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView3.setVisibility(Boolean.TRUE.equals(mIsLive) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): streamStatus
        flag 2 (0x4L): showBlackout
        flag 3 (0x8L): isLive
        flag 4 (0x10L): playbackLocked
        flag 5 (0x20L): showPlayButton
        flag 6 (0x40L): izSession
        flag 7 (0x80L): null
    flag mapping end*/
}
