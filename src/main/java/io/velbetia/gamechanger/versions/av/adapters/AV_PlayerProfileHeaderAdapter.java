/*
 * Feeds a ViewPager with one header page per player in the supplied list, and builds each page
 * fresh in instantiateItem from the av_player_profile_header layout. A page shows the player's
 * photo, name, captain and loan tags, position, shirt number and a favourite star, styled with the
 * two fonts named by string resources. The photo URL is the image-handler base plus a 600x900 size
 * segment, and the app profile key is preferred over the squad key. Favourites are read from
 * StorageUtil each time a page is built, so the star reflects storage at that moment. destroyItem
 * removes the same root view that instantiateItem added to the container.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.List;
import java.util.Objects;

public class AV_PlayerProfileHeaderAdapter extends PagerAdapter {

    private static final String TAG = "av_PlayerProfileHeader";

    private Context mContext;
    LayoutInflater mLayoutInflater;
    private List<Player> mPlayerList;
    private String teamID;

    public AV_PlayerProfileHeaderAdapter(Context context, List<Player> requiredList, String teamID){
        this.mContext = context;
        this.mPlayerList = requiredList;
        this.teamID = teamID;
        // The inflater is fetched once from the context's system service and reused for every
        // page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The caller's list is held by reference, so adding or removing players outside the
        // adapter changes this count; the pager then has to be told through notifyDataSetChanged.
        return mPlayerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root as the page key, so this cast relies on that
        // root being a RelativeLayout; any other root type would throw ClassCastException here and
        // in destroyItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container explicitly at the end,
        // after all fields are filled.
        View itemView = mLayoutInflater.inflate(R.layout.av_player_profile_header, container, false);
        Player player = mPlayerList.get(position);

        //find views
        AppCompatImageView profileImage = itemView.findViewById(R.id.player_profile_image);
        AppCompatTextView firstNameText = itemView.findViewById(R.id.player_detail_firstname);
        AppCompatTextView surNameText = itemView.findViewById(R.id.player_detail_surname);
        AppCompatTextView positionText = itemView.findViewById(R.id.player_detail_position);
        AppCompatTextView ageText = itemView.findViewById(R.id.player_detail_age);
        AppCompatTextView loanedText = itemView.findViewById(R.id.player_detail_loaned_in_tag);
        AppCompatTextView captainText = itemView.findViewById(R.id.player_detail_captain_tag);
        AppCompatTextView numberText = itemView.findViewById(R.id.player_detail_number);
        AppCompatImageView favouriteStar = itemView.findViewById(R.id.player_detail_favourite_star);

        // Fonts
        Typeface primary =
                Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.primary_font));
        // Both typefaces are created from assets on every page build, with the asset paths taken
        // from string resources.
        Typeface secondary =
                Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.secondary_font));

        // Set font styling
        firstNameText.setTypeface(primary, Typeface.NORMAL);
        surNameText.setTypeface(primary, Typeface.NORMAL);
        captainText.setTypeface(primary, Typeface.NORMAL);
        loanedText.setTypeface(primary, Typeface.NORMAL);
        numberText.setTypeface(secondary, Typeface.NORMAL);
        positionText.setTypeface(secondary, Typeface.NORMAL);
        ageText.setTypeface(secondary, Typeface.NORMAL);

        // Load player image
        if (player.getPlayerProfileData() != null) {
            // The image source is chosen in order: the app profile key if present, else the squad
            // key, else the placeholder. For example, a player with only a squad key loads handler
            // URL + "600x900/" + that key.
            if (player.getPlayerProfileData().getAppProfileImageKey() != null) {
                Log.d(TAG, GcApiUrlsJvm.IMAGE_HANDLER_URL + player.getPlayerProfileData().getAppProfileImageKey());
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + "600x900/" + player.getPlayerProfileData().getAppProfileImageKey())
                        .into(profileImage);
            } else if (player.getPlayerProfileData().getSquadImageKey() != null) {
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + "600x900/" + player.getPlayerProfileData().getSquadImageKey())
                        .into(profileImage);
            } else {
                // The placeholder is set only when profile data exists but both keys are null;
                // with no profile data at all, the image view keeps whatever the layout defines.
                profileImage.setImageResource(R.drawable.squad_placeholder);
            }
        }

        // Build name
        if (player.getKnownName() != null) {
            // A known name replaces both parts: it goes into the surname field, and the first-name
            // field collapses with GONE so it takes no space.
            firstNameText.setVisibility(View.GONE);
            firstNameText.setText("");
            surNameText.setText(player.getKnownName());
        } else {
            firstNameText.setVisibility(View.VISIBLE);
            firstNameText.setText(player.getFirstName());
            surNameText.setText(player.getSurname());
        }

        // Build tags
        if (player.getPlayerProfileData() != null && player.getPlayerProfileData().getSquadCaptain())
            captainText.setVisibility(View.VISIBLE);
        else
            captainText.setVisibility(View.GONE);
        if (player.getLoan())
            loanedText.setVisibility(View.VISIBLE);
        else
            loanedText.setVisibility(View.GONE);

        // Add number + position
        positionText.setText(player.getPosition());
        numberText.setText(player.getShirtNumber());

        // Show the favourite star if the player is one of the user's favourites
        favouriteStar.setVisibility(View.GONE);
        // Favourites are read again for every page, so a change in storage shows up on pages built
        // afterwards.
        List<Player> favPlayers = StorageUtil.getInstance(mContext).getFavouritePlayers();
        if (favPlayers != null) {
            for (Player favouritePlayer : favPlayers) {
                // Players are matched by ID with equals rather than by object identity, so a
                // stored copy of the same player still lights the star. There is no early exit,
                // but the result is the same.
                if (favouritePlayer.getPlayerID().equals(player.getPlayerID())) {
                    favouriteStar.setVisibility(View.VISIBLE);
                }
            }
        }

        // Add to view
        Objects.requireNonNull(container).addView(itemView);
        // The returned view is the key that the pager later hands back to isViewFromObject and
        // destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout)object);
    }
}
