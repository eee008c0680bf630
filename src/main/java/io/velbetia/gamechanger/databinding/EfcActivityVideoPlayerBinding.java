/*
 * Binds the video player screen layout to typed view fields so callers can reach each widget
 * without their own lookups. Either inflate method builds the view tree from
 * R.layout.efc_activity_video_player, attaches it to a parent if asked, and hands the root to
 * bind. Bind finds every required child by id in a fixed order and stops at the first one that is
 * absent by throwing the exception built by missing. Only when all lookups succeed does it call
 * the private constructor, so a returned binding never holds a null field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivolix.amg_playkit.AMGPlayKit;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for the efc_activity_video_player.xml layout
 */
public final class EfcActivityVideoPlayerBinding implements ViewBinding {

    /**
     * The root view
     */
    private final LinearLayout rootView;
    
    /**
    * The appbar
    */
    public final AppBarLayout appbar;

    /**
    * The membership freemium container
    */
    public final LinearLayout membershipFreemiumContainer;

    /**
    * The membership freemium sign in
    */
    public final AppCompatButton membershipFreemiumSignIn;

    /**
    * The membership logo
    */
    public final AppCompatImageView membershipLogo;

    /**
    * The membership paid container
    */
    public final LinearLayout membershipPaidContainer;

    /**
    * The membership paid find out more
    */
    public final AppCompatButton membershipPaidFindOutMore;

    /**
    * The playkit
    */
    public final AMGPlayKit playkit;

    /**
    * The swipe refresh
    */
    public final SwipeRefreshLayout swipeRefresh;

    /**
    * The toolbar
    */
    public final Toolbar toolbar;

    /**
    * The toolbar back
    */
    public final AppCompatImageButton toolbarBack;

    /**
    * The toolbar title
    */
    public final AppCompatTextView toolbarTitle;

    /**
    * The video details category
    */
    public final AppCompatTextView videoDetailsCategory;

    /**
    * The video details container
    */
    public final LinearLayout videoDetailsContainer;

    /**
    * The video details date
    */
    public final AppCompatTextView videoDetailsDate;

    /**
    * The video details title
    */
    public final AppCompatTextView videoDetailsTitle;

    /**
    * The video player container
    */
    public final RelativeLayout videoPlayerContainer;

    /**
    * The video player thumbnail
    */
    public final AppCompatImageView videoPlayerThumbnail;

    /**
    * The video related container
    */
    public final LinearLayout videoRelatedContainer;

    /**
    * The video related recycler
    */
    public final RecyclerView videoRelatedRecycler;

    
    /**
     * Creates this binding from its views
     */
    private EfcActivityVideoPlayerBinding(LinearLayout rootView, 
            AppBarLayout appbar, 
            LinearLayout membershipFreemiumContainer, 
            AppCompatButton membershipFreemiumSignIn, 
            AppCompatImageView membershipLogo, 
            LinearLayout membershipPaidContainer, 
            AppCompatButton membershipPaidFindOutMore, 
            AMGPlayKit playkit, 
            SwipeRefreshLayout swipeRefresh, 
            Toolbar toolbar, 
            AppCompatImageButton toolbarBack, 
            AppCompatTextView toolbarTitle, 
            AppCompatTextView videoDetailsCategory, 
            LinearLayout videoDetailsContainer, 
            AppCompatTextView videoDetailsDate, 
            AppCompatTextView videoDetailsTitle, 
            RelativeLayout videoPlayerContainer, 
            AppCompatImageView videoPlayerThumbnail, 
            LinearLayout videoRelatedContainer, 
            RecyclerView videoRelatedRecycler
    ) {
        // Only bind calls this constructor, after each lookup has been checked for null, so every
        // field assigned here is non-null for the life of the binding.
        this.rootView = rootView;
        this.appbar = appbar;
        this.membershipFreemiumContainer = membershipFreemiumContainer;
        this.membershipFreemiumSignIn = membershipFreemiumSignIn;
        this.membershipLogo = membershipLogo;
        this.membershipPaidContainer = membershipPaidContainer;
        this.membershipPaidFindOutMore = membershipPaidFindOutMore;
        // The player widget is stored like any other view; this class only locates it and does not
        // configure or start it.
        this.playkit = playkit;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.videoDetailsCategory = videoDetailsCategory;
        this.videoDetailsContainer = videoDetailsContainer;
        this.videoDetailsDate = videoDetailsDate;
        this.videoDetailsTitle = videoDetailsTitle;
        this.videoPlayerContainer = videoPlayerContainer;
        this.videoPlayerThumbnail = videoPlayerThumbnail;
        this.videoRelatedContainer = videoRelatedContainer;
        this.videoRelatedRecycler = videoRelatedRecycler;
    }
    
    
    /**
     * @inheritDoc 
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view that bind received, cast to LinearLayout, so it is the top of the
        // inflated tree and not any parent it was added to.
        return rootView;
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @return The inflated binding class
     */
    public static EfcActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means no parent supplies layout parameters and the
        // addView branch below is skipped, so the null parent is never touched.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding class
     * @param inflater The inflater to use
     * @param parent The view group to attach to
     * @param attachToParent True to attach to parent
     * @return The inflated binding class
     */
    public static EfcActivityVideoPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, which is the view bind expects; the parent still supplies layout
        // parameters when it is non-null.
        View root = inflater.inflate(R.layout.efc_activity_video_player, parent, false);
        // A caller that passes true must also pass a non-null parent, because this branch calls
        // addView on it directly.
        if(attachToParent) {
            // Attaching here, before bind, does not change the lookups, since bind searches only
            // below root, which is the same tree either way.
            parent.addView(root);
        }
        // Any failure in bind after a successful addView leaves the inflated root attached to the
        // parent, because nothing here removes it.
        return bind(root);
    }

    /**
     * Binds this class to the given view.
     * @param rootView The root view
     * @return The bound view
     */
    public static EfcActivityVideoPlayerBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so that each throw reports the id of the
        // lookup that just failed.
        int id;
        id = R.id.appbar;
        // The lookup searches the descendants of rootView; the generic return is cast to the
        // declared type on assignment, so a view with this id but a different class fails with a
        // ClassCastException instead of a null.
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        // The method stops at the first missing view, and no later lookup runs. For example, if
        // appbar is present but membership_freemium_container is absent, the exception names only
        // the container.
        if(appbar == null) throw missing(rootView,id);

        id = R.id.membership_freemium_container;
        LinearLayout membershipFreemiumContainer = ViewBindings.findChildViewById(rootView, id);
        if(membershipFreemiumContainer == null) throw missing(rootView,id);

        id = R.id.membership_freemium_sign_in;
        AppCompatButton membershipFreemiumSignIn = ViewBindings.findChildViewById(rootView, id);
        if(membershipFreemiumSignIn == null) throw missing(rootView,id);

        id = R.id.membership_logo;
        AppCompatImageView membershipLogo = ViewBindings.findChildViewById(rootView, id);
        if(membershipLogo == null) throw missing(rootView,id);

        id = R.id.membership_paid_container;
        LinearLayout membershipPaidContainer = ViewBindings.findChildViewById(rootView, id);
        if(membershipPaidContainer == null) throw missing(rootView,id);

        id = R.id.membership_paid_find_out_more;
        AppCompatButton membershipPaidFindOutMore = ViewBindings.findChildViewById(rootView, id);
        if(membershipPaidFindOutMore == null) throw missing(rootView,id);

        // The player view is required like the plain widgets, so a layout variant without it
        // cannot be bound at all.
        id = R.id.playkit;
        AMGPlayKit playkit = ViewBindings.findChildViewById(rootView, id);
        if(playkit == null) throw missing(rootView,id);

        // Both the refresh layout and the views nested inside it are found from rootView, because
        // the search covers all descendants and not only direct children.
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if(swipeRefresh == null) throw missing(rootView,id);

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if(toolbar == null) throw missing(rootView,id);

        id = R.id.toolbar_back;
        AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
        if(toolbarBack == null) throw missing(rootView,id);

        id = R.id.toolbar_title;
        AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if(toolbarTitle == null) throw missing(rootView,id);

        id = R.id.video_details_category;
        AppCompatTextView videoDetailsCategory = ViewBindings.findChildViewById(rootView, id);
        if(videoDetailsCategory == null) throw missing(rootView,id);

        id = R.id.video_details_container;
        LinearLayout videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
        if(videoDetailsContainer == null) throw missing(rootView,id);

        id = R.id.video_details_date;
        AppCompatTextView videoDetailsDate = ViewBindings.findChildViewById(rootView, id);
        if(videoDetailsDate == null) throw missing(rootView,id);

        id = R.id.video_details_title;
        AppCompatTextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
        if(videoDetailsTitle == null) throw missing(rootView,id);

        // The thumbnail and the player container are looked up separately, so the thumbnail only
        // needs to be somewhere under rootView, not necessarily inside that container.
        id = R.id.video_player_container;
        RelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
        if(videoPlayerContainer == null) throw missing(rootView,id);

        id = R.id.video_player_thumbnail;
        AppCompatImageView videoPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
        if(videoPlayerThumbnail == null) throw missing(rootView,id);

        id = R.id.video_related_container;
        LinearLayout videoRelatedContainer = ViewBindings.findChildViewById(rootView, id);
        if(videoRelatedContainer == null) throw missing(rootView,id);

        // The recycler is only located here; its adapter and layout manager are left for the
        // caller to set.
        id = R.id.video_related_recycler;
        RecyclerView videoRelatedRecycler = ViewBindings.findChildViewById(rootView, id);
        if(videoRelatedRecycler == null) throw missing(rootView,id);

        // The cast runs only after every child lookup has passed, so a root that is not a
        // LinearLayout fails here with a ClassCastException and not with the missing-view
        // exception.
        return new EfcActivityVideoPlayerBinding((LinearLayout) rootView,
                appbar,
                membershipFreemiumContainer,
                membershipFreemiumSignIn,
                membershipLogo,
                membershipPaidContainer,
                membershipPaidFindOutMore,
                playkit,
                swipeRefresh,
                toolbar,
                toolbarBack,
                toolbarTitle,
                videoDetailsCategory,
                videoDetailsContainer,
                videoDetailsDate,
                videoDetailsTitle,
                videoPlayerContainer,
                videoPlayerThumbnail,
                videoRelatedContainer,
                videoRelatedRecycler
        );
    }

    /**
     * Gets a NullPointerException with a name for the missing view
     * The binding requires that this view is available, so the root
     * view does not match what is expected by the layout.
     * @param view The view that does not match the layout
     * @param id The id of that view
     * @return The fully formatted NPE exception.
     */
    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric id into the form package:type/entry, for example
        // io.velbetia.gamechanger:id/appbar, so the message names the view readably; an id unknown
        // to these resources throws Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        // The exception is returned rather than thrown so that each call site reads throw
        // missing(...), which lets the compiler see that control does not continue past the failed
        // lookup.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
