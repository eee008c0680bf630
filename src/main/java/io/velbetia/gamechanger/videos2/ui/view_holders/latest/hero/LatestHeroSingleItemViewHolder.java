/*
 * Binds one video tile of the hero carousel: its title and date, optional duration, category and
 * caption badges, its thumbnail and lock tag, and a click that forwards the video. The holder's
 * fixed heroMode may recolour the text on each bind.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroSingleItemBinding;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

public class LatestHeroSingleItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LatestHeroSingleItemVie";
    Videos2LatestHeroSingleItemBinding  binding;
    Context                             context;
    Videos2LatestCarouselAdapter.ClickListener
                                        callback;
    /**
     * Only "dark" or a value containing "club" changes colours; any other value keeps the layout's
     * colours.
     */
    String                              heroMode;

    // constructor
    public LatestHeroSingleItemViewHolder( Videos2LatestHeroSingleItemBinding binding,
                                           Context context, Videos2LatestCarouselAdapter.ClickListener callback,
                                           String heroMode ) {
        super( binding.getRoot() );
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.heroMode = heroMode;
    }

    /**
     * Each optional badge is explicitly shown or hidden because a recycled view keeps the
     * visibility of the item it showed before.
     */
    public void bind( Videos2Data datum ) {
        Log.d( TAG, "bind: " );

        if( this.heroMode != null ) {
            setHeroMode( this.heroMode );
        }

        binding.title.setText( datum.getTitle() );
        binding.date.setText( datum.getFormattedDate( context ) );
        if( datum.getDuration() != null ) {
            binding.duration.setText( datum.getDuration() );
            binding.duration.setVisibility( View.VISIBLE );
        } else {
            binding.duration.setVisibility( View.GONE );
        }
        if( datum.getCategory() != null ) {
            binding.category.setText( datum.getCategory() );
            binding.category.setVisibility( View.VISIBLE );
        } else {
            binding.category.setVisibility( View.GONE );
        }

        if( datum.hasSubtitles() ) {
            binding.closedCaptions.setVisibility( View.VISIBLE );
        } else {
            binding.closedCaptions.setVisibility( View.GONE );
        }

        // some items have no custom thumbnail
        if( datum.getStreamlineVideoData().getAttributes().getCustomThumbnail() != null ) {
            Glide.with( context )
                 .load( GcApiUrlsJvm.IMAGE_HANDLER_URL + datum.getStreamlineVideoData().getAttributes().getCustomThumbnail().getKey() )
                 .fitCenter().into( binding.image );
        } else {
            Glide.with( context )
                 .load( datum.getImageUrl( 400, 200 ) )
                 .fitCenter().into( binding.image );
        }

        // The lock badge's state is decided by the videos provider from the item.
        Videos2Manager.getInstance( context ).getVideosProvider().handleEntitlementTag( datum, binding.lock );

        // The listener is replaced on every bind so the click reports the item now shown, not a
        // recycled one.
        binding.getRoot().setOnClickListener( c -> {
            if( callback != null ) {
                callback.onVideoClicked( datum );
            }
        });
    }

    /**
     * "dark" must match exactly and is tested first, so a value like "darkclub" falls to the club
     * branch. Both modes use the dark duration colour.
     */
    private void setHeroMode( String mode ) {
        if( mode.equals( "dark" ) ) {
            binding.title.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_title_dark ) );
            binding.category.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_category_dark ) );
            binding.duration.setTextColor( ContextCompat.getColor( context, R.color.videos2_video_duration_text_dark ) );
            binding.date.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_date_dark ) );
        } else if( mode.contains( "club" ) ) {
            binding.title.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_title_club ) );
            binding.category.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_category_club ) );
            binding.duration.setTextColor( ContextCompat.getColor( context, R.color.videos2_video_duration_text_dark ) );
            binding.date.setTextColor( ContextCompat.getColor( context, R.color.videos2_latest_hero_carousel_date_club ) );
        }
     }
}
