/*
 * Binds one optional BroadcastInfo to a layout of 45 slotted views: the constructor places the
 * views into an array, hands most of them to the base class and keeps the four untagged ones at
 * slots 0 to 3. setBroadcastInfo stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later snapshots and clears those bits under the
 * object's lock. If either bit was set, it shows or hides the views at slots 1 and 3 together and
 * passes the image view at slot 2 to BroadcastInfo.loadBroadcastIcon. Only variable id 1 is
 * accepted, and no observable fields are watched.
 */
package io.velbetia.gamechanger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public class FfcFixturesItemNextMatchBindingImpl extends FfcFixturesItemNextMatchBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array, so mapBindings puts the
        // view with that ID there; slots 0 to 3 are absent because they are the four views this
        // class keeps itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featured_match_divider_bottom, 4);
        sViewsWithIds.put(R.id.featured_match_background_image, 5);
        sViewsWithIds.put(R.id.next_match_container, 6);
        sViewsWithIds.put(R.id.next_match_competition_logo, 7);
        sViewsWithIds.put(R.id.next_match_home_crest, 8);
        sViewsWithIds.put(R.id.next_match_home_team, 9);
        sViewsWithIds.put(R.id.next_match_date_time, 10);
        sViewsWithIds.put(R.id.next_match_time, 11);
        sViewsWithIds.put(R.id.next_match_location, 12);
        sViewsWithIds.put(R.id.next_match_status, 13);
        sViewsWithIds.put(R.id.next_match_minutes, 14);
        sViewsWithIds.put(R.id.next_match_score_container, 15);
        sViewsWithIds.put(R.id.next_match_home_score, 16);
        sViewsWithIds.put(R.id.next_match_away_score, 17);
        sViewsWithIds.put(R.id.next_match_away_crest, 18);
        sViewsWithIds.put(R.id.next_match_away_team, 19);
        sViewsWithIds.put(R.id.next_match_extra_info, 20);
        sViewsWithIds.put(R.id.next_match_extra_info_reason, 21);
        sViewsWithIds.put(R.id.next_match_listen_live_container, 22);
        sViewsWithIds.put(R.id.next_match_subscriber_actions_splitter, 23);
        sViewsWithIds.put(R.id.next_match_watch_live_container, 24);
        sViewsWithIds.put(R.id.next_match_packages_container, 25);
        sViewsWithIds.put(R.id.next_match_packages_text, 26);
        sViewsWithIds.put(R.id.next_match_packages_button, 27);
        sViewsWithIds.put(R.id.next_match_actions, 28);
        sViewsWithIds.put(R.id.next_match_subscribe_container, 29);
        sViewsWithIds.put(R.id.next_match_login, 30);
        sViewsWithIds.put(R.id.next_match_actions_splitter, 31);
        sViewsWithIds.put(R.id.next_match_buy_tickets_container, 32);
        sViewsWithIds.put(R.id.next_match_subscriber_actions, 33);
        sViewsWithIds.put(R.id.next_match_listen_live, 34);
        sViewsWithIds.put(R.id.next_match_watch_live, 35);
        sViewsWithIds.put(R.id.next_match_match_centre_button, 36);
        sViewsWithIds.put(R.id.broadcaster_container, 37);
        sViewsWithIds.put(R.id.ffc_btn, 38);
        sViewsWithIds.put(R.id.tv_logo, 39);
        sViewsWithIds.put(R.id.next_match_ecal_container, 40);
        sViewsWithIds.put(R.id.next_match_ecal_button, 41);
        sViewsWithIds.put(R.id.sponsor_container, 42);
        // The slot number counts, not the order of the put calls: the constructor casts slot 44 to
        // an image view and slot 43 to a text view, so exchanging these numbers would break those
        // casts.
        sViewsWithIds.put(R.id.sponsor_logo, 44);
        sViewsWithIds.put(R.id.sponsor_supporting_text, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FfcFixturesItemNextMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array length, one more than the highest slot used (44).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FfcFixturesItemNextMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange never asks for a rebind. Each slot must match the base constructor's
        // parameter order; a wrong slot fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Starts with only bit 0x2 set, so the first pass updates the views even if
        // setBroadcastInfo is never called; with no info, both views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which does no harm because 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id passed to notifyPropertyChanged below; any other id returns false so
        // the caller can tell the variable does not belong to this layout. An object of another
        // type under id 1 fails the cast.
        if (1 == variableId) {
            setBroadcastInfo((io.velbetia.gamechanger.models.match_centre.BroadcastInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcastInfo(@Nullable io.velbetia.gamechanger.models.match_centre.BroadcastInfo BroadcastInfo) {
        // The field is written before the dirty bit is set, so by the time executeBindings sees
        // 0x1 the new value is in place.
        this.mBroadcastInfo = BroadcastInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change first; the views change only later, when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again afterwards, so the next pass picks up its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three view updates below use the same value.
        io.velbetia.gamechanger.models.match_centre.BroadcastInfo broadcastInfo = mBroadcastInfo;
        boolean broadcastInfoIsNull = false;
        int broadcastInfoIsNullViewGONEViewVISIBLE = 0;

        // 0x3 covers both a new BroadcastInfo (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read broadcastInfo == null
                broadcastInfoIsNull = (broadcastInfo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(broadcastInfoIsNull) {
                        // These branch bits go only into the local copy, because mDirtyFlags was
                        // already cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read broadcastInfo == null ? View.GONE : View.VISIBLE
                broadcastInfoIsNullViewGONEViewVISIBLE = ((broadcastInfoIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null BroadcastInfo gives View.GONE for both the container at slot 1 and
            // the view at slot 3; any non-null value gives View.VISIBLE for both.
            this.mboundView1.setVisibility(broadcastInfoIsNullViewGONEViewVISIBLE);
            // The icon loader is called even when broadcastInfo is null, so it receives null in
            // that case.
            io.velbetia.gamechanger.models.match_centre.BroadcastInfo.loadBroadcastIcon(this.mboundView2, broadcastInfo);
            this.mboundView3.setVisibility(broadcastInfoIsNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcastInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): broadcastInfo == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): broadcastInfo == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
