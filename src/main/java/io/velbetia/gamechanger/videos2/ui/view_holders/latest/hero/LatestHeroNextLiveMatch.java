/*
 * Builds a hero card that pairs the next live match with a carousel of related videos. bind sorts
 * the incoming list so live items come first and keeps the first item that links a match as
 * calendarData. That match's fixture is then fetched to fill the card and its images, and watch or
 * listen buttons appear for active video and audio assets. Separately, bind runs a video search
 * from the widget's query and fills the horizontal carousel with the results. Listen presses pass
 * an entitlement check: signed assets need a logged-in user and an asynchronously fetched token,
 * which returns through VideoTokenSuccess and is routed by asset id to the watch or listen
 * callback.
 */
package io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.Videos2NextLiveMatchHeroBinding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2Filter;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.streamline.models.PlaybackId;
import io.velbetia.gamechanger.videos2.streamline.models.StreamingAssetData;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineMatch;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestAdapter;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2LatestCarouselAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own callback for three things: search results, carousel item clicks and token
 * responses.
 */
public class LatestHeroNextLiveMatch extends RecyclerView.ViewHolder
    implements VideosProvider.VideoSearchCallback,
               Videos2LatestCarouselAdapter.ClickListener,
               VideosProvider.VideoTokenCallback {

    private static final String         TAG = "LatestNextLiveMatchHero";
    Videos2NextLiveMatchHeroBinding     binding;
    FragmentActivity                    mActivity;
    Context                             context;
    /**
     * Receives every outward event: watch, listen, login prompt, live error and carousel clicks.
     */
    private Videos2LatestAdapter.ClickListener callback;
    /**
     * The first bound item that links a match; set only in bind and read by the button, content
     * lookup and title code.
     */
    Videos2Data                         calendarData;
    /**
     * Active content for the last video asset found in calendarData; audioContent below is the
     * audio counterpart.
     */
    StreamlineContent                   videoContent;
    StreamlineContent                   audioContent;
    /**
     * The search result list, handed back whole with each carousel click.
     */
    private List<Videos2Data>           relatedVids;

    // Constructor
    public LatestHeroNextLiveMatch( FragmentActivity            activity,
                                    View                        itemView,
                                    Videos2NextLiveMatchHeroBinding binding,
                                    Videos2LatestAdapter.ClickListener callback ) {
        super( itemView );
        this.mActivity = activity;
        this.context = activity.getApplicationContext();
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * The match card and the carousel are filled independently, so either can appear without the
     * other.
     */
    public void bind( Videos2HeroContent    videoContent,
                      List<Videos2Data>     data ) {

        // The sort reverses the operands so true sorts before false, and Collections.sort is
        // stable, so [A idle, B live, C idle] becomes [B, A, C]; the caller's list is reordered in
        // place.
        if( data != null ) {
            // first sort by availability - LIVE NOW should always be TOP OF CAROUSEL
            Collections.sort( data, ( o1, o2 ) ->
                    Boolean.compare( o2.isLiveNow( context ), o1.isLiveNow( context ) )
            );

            // find the first item that has a linked match
            for( Videos2Data r : data ) {
                // Each link of the chain is null-checked so items with no relationships or no
                // matches are skipped rather than throwing.
                if( r.getStreamlineVideoData() != null
                        && r.getStreamlineVideoData().getRelationships() != null
                        && r.getStreamlineVideoData().getRelationships().getMatches() != null
                        && r.getStreamlineVideoData().getRelationships().getMatches().size() > 0 ) {
                    calendarData = r;
                    handleVideoData();
                    //break out of loop and just take the first matching instance
                    break;
                }
            }
        }

        // Runs even when data is null; getJSONObject throws if "query" is absent, and the
        // exception is only printed, so the carousel stays hidden.
        try {
            handleQuery( videoContent.getWidgetDataObject().getJSONObject( "query" ) );
        } catch( JSONException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first linked match is used; the fixture request completes later, while the buttons
     * are set up immediately.
     */
    private void handleVideoData() {
        StreamlineMatch match =
                calendarData.getStreamlineVideoData().getRelationships().getMatches().get( 0 );
        if( match != null ) {
            getSingleMatch( match );
        }
        setupStreamingButtons();
    }

    /**
     * A NullPointerException anywhere in the asset chain, including a null media type, stops the
     * loop, so later assets get no button.
     */
    private void setupStreamingButtons() {
        try {
            for( StreamingAssetData sad :
                    calendarData.getStreamlineVideoData().getAttributes().getStreamingData().getAssetData() ) {
                Log.d( TAG, "handleData: 1" );
                if( sad.getMediaType().equals( "video" ) ) {
                    Log.d( TAG, "handleData: 2" );
                    // only active content is returned
                    StreamlineContent content = getStreamlineContentByAssetId( sad.getAssetID() );
                    if( content != null ) {
                        videoContent = content;
                        setupVideoButton();
                    }
                }
                if( sad.getMediaType().equals( "audio" ) ) {
                    Log.d( TAG, "handleData: 3" );
                    // only active content is returned
                    StreamlineContent content = getStreamlineContentByAssetId( sad.getAssetID() );
                    if( content != null ) {
                        audioContent = content;
                        setupAudioButton();
                    }
                }
            }
        } catch( NullPointerException npe ) {
            Log.w( TAG, npe );
        }
    }

    /**
     * The click reads audioContent at press time, so it uses whatever content the last audio asset
     * set.
     */
    public void setupAudioButton() {
        Log.d( TAG, "setupAudioButton: " );
        binding.listenButton.setVisibility( View.VISIBLE );
        binding.liveTag.setVisibility( View.VISIBLE );
        binding.listenButton.setOnClickListener( v -> {
            if( audioContent != null ) {
                checkEntitlements( audioContent );
            }
        });
    }

    /**
     * This path passes the video straight to onWatchLive with a null token and does not go through
     * checkEntitlements.
     */
    public void setupVideoButton() {
        Log.d( TAG, "setupVideoButton: " );
        binding.watchButton.setVisibility( View.VISIBLE );
        binding.liveTag.setVisibility( View.VISIBLE );
        binding.watchButton.setOnClickListener( v -> {
            if( videoContent != null ) {
                Videos2Data data = new Videos2Data( videoContent, "STREAMLINE_LIVE" );
                callback.onWatchLive( data, data.getId(), null );
            }
        });
    }

    /**
     * Only the first playback id's policy is read, so the content must carry at least one.
     * "signed" needs a logged-in user and starts a token request answered through
     * VideoTokenSuccess or VideoTokenError; any other policy is sent on at once with a null token.
     */
    private void checkEntitlements( StreamlineContent content ) {
        Log.d( TAG, "checkEntitlements: " );
        if( content != null ) {
            String policy =
                    content.getAttributes().getAssetData().getPlaybackIds().get( 0 ).getPolicy();
            String assetId = content.getId();
            String mediaType = content.getAttributes().getMediaType();
            Log.d( TAG, "checkEntitlements: " + mediaType );
            if( policy.equals( "signed" ) ) {
                if( LoginManager.INSTANCE.getAuthMethod( context ).isUserLoggedIn() ) {
                    Videos2Manager.getInstance( context ).getVideosProvider()
                                   .getVideoToken( assetId, this, mediaType );
                } else {
                    callback.showLogin();
                }
            } else {
                sendActions( null, content.getId() );
            }
        }
    }

    /**
     * Routes by asset id: a match with videoContent goes to onWatchLive, one with audioContent to
     * onListenLive; the two checks are independent.
     */
    private void sendActions( String token, String assetId ) {
        if( videoContent != null && assetId.equals( videoContent.getId() ) ) {
            Videos2Data data = new Videos2Data( videoContent, "STREAMLINE_LIVE" );
            callback.onWatchLive( data, assetId, token );
        }
        if( audioContent != null && assetId.equals( audioContent.getId() ) ) {
            // The audio content's own title is overwritten with the card item's title before it is
            // wrapped.
            audioContent.getAttributes().setTitle( calendarData.getTitle() );
            Videos2Data data = new Videos2Data( audioContent, "STREAMLINE_LIVE" );
            callback.onListenLive( data, assetId, token ); // this needs to be identifiable by the assetId
        }
    }

    /**
     * Returns the first related content whose id equals assetId and whose status is "active"; a
     * NullPointerException anywhere is logged and yields null.
     */
    private StreamlineContent getStreamlineContentByAssetId( String assetId ) {
        try{
            for( StreamlineContent c :
                    calendarData.getStreamlineVideoData().getRelationships().getContent() ) {
                if( c.getId().equals( assetId ) && c.getAttributes().getAssetData().getStatus().equals( "active" ) ) {
                    return c;
                }
            }
        } catch( NullPointerException npe ) {
            Log.w( TAG, npe );
        }
        return null;
    }

    /**
     * A null query does nothing. isNull is true for both a missing key and JSON null, so either
     * leaves that value null.
     */
    private void handleQuery( JSONObject query ) throws JSONException {
        if( query != null ) {
            String searchText = null;
            String category = null;

            if( !query.isNull( "searchString" ) ) {
                searchText = query.optString( "searchString", null );
            }
            if( !query.isNull( "category" ) ) {
                category = query.optString( "category", null );
            }

            HashMap<String, Videos2Filter> filters = new HashMap<>();
            // An unknown category yields no filter, and the search still runs on the text alone.
            if( category != null ) {
                Videos2Filter f = Videos2Manager.getInstance( context )
                                                .getVideosProvider()
                                                .getFilterByNameAndValue( "Category", category );
                if( f != null ) {
                    filters.put( "Category", f );
                }
            }

            // Matches the text against title and both tag fields; results come back through
            // VideoSearchSuccess or VideoSearchError.
            Videos2Manager.getInstance( context )
                          .getVideosProvider()
                          .videoSearch( context, searchText, new String[]{ "title",
                                                                           "tagData.searchTags",
                                                                           "tagData.tags"
                                  }, filters, this, 0, 12 );
        }
    }

    /**
     * Each call builds a fresh layout manager and adapter, replacing any earlier carousel content.
     */
    private void addVideosToCarousel( List<Videos2Data> data ) {
        this.relatedVids = data; // passed back when a video in the carousel is clicked
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false );
        binding.recycler.setLayoutManager( layoutManager );
        Videos2LatestCarouselAdapter adapter = new Videos2LatestCarouselAdapter( context,
                                                             this, null );

        // add new videos to adapter dataset
        if( data != null && data.size() > 0 ) {
            for( Videos2Data videos2Data : data ) {
                adapter.addVideo( videos2Data );
            }
        }

        binding.recycler.setAdapter( adapter );
        SnapHelper snapHelper = new LinearSnapHelper();
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, which a rebound holder's recycler would still carry, so it is cleared
        // first.
        binding.recycler.setOnFlingListener( null );
        snapHelper.attachToRecyclerView( binding.recycler );

        // The section is shown even when the search returned no videos.
        binding.relatedVids.setVisibility( View.VISIBLE );
    }

    // Hero Video clicked
    @Override
    public void onVideoClicked( Videos2Data data ) {
        if( callback != null ) {
            // This must send back the ENTIRE list of videos that are shown in the Hero carousel
            callback.onVideoClicked( data, relatedVids );
        }
    }

    @Override
    public void VideoSearchSuccess( List<Videos2Data> data, int totalResults ) {
        addVideosToCarousel( data );
    }

    @Override
    public void VideoSearchError() { }

    /**
     * The team id sent is the one on the side the fixture names: home id when it reads "Home",
     * otherwise the away id.
     */
    private void getSingleMatch( StreamlineMatch m ) {
        Log.d( TAG, "getSingleMatch: " );
        // Query the backend to show some extra data on the card
        Fixture f = m.getFixture();
        String teamId = null;
        if( f.getHomeOrAway().equals( "Home" ) ) {
            teamId = f.getHomeTeamID();
        } else {
            teamId = f.getAwayTeamID();
        }

        RetrofitApiManager.INSTANCE.getGamechangerApi()
                      .getFixture( GcApiUrlsJvm.FIXTURE_SINGLE_URL, m.getMatchID(), String.valueOf( f.getSeasonID() ), teamId ).enqueue( new Callback<SingleFixtureResponse>() {

            @Override
            public void onResponse( Call<SingleFixtureResponse> call,
                                    Response<SingleFixtureResponse> response ) {
                Log.d( TAG, response.toString() );
                // Both the response body and its inner fixture must be present;
                // executePendingBindings applies the fixture at once so the container is shown
                // already populated. A failed request only logs, and the container is not made
                // visible.
                if( response.body() != null && response.body().getBody() != null ) {
                    Fixture fixture = response.body().getBody();
                    // set the Fixture Object - this is used to populate the card views correctly
                    binding.setFixture( fixture );
                    binding.executePendingBindings();
                    binding.container.setVisibility( View.VISIBLE );
                    loadImages( fixture );
                }
            }

            @Override
            public void onFailure( Call<SingleFixtureResponse> call, Throwable t ) {
                Log.d( TAG, "onFailure: " + t );
            }
        } );
    }

    /**
     * The background key comes from config for the fixture's side; a null key falls back to the
     * bundled home or away image, otherwise it is appended to the image handler URL.
     */
    public void loadImages( Fixture fixture ) {
        String imageUrl;
        String compLogoUrl = null;

        if( fixture.getHomeOrAway().equals( "Home" ) ) {
            imageUrl = StorageUtil.getInstance( context ).getConfig().getSport().getFootball().getMatchCentreHomeBackgroundKey();
            if( imageUrl == null ) {
                binding.image.setImageResource( R.mipmap.match_centre_background_home );
            } else {
                Glide.with( context )
                     .load( GcApiUrlsJvm.IMAGE_HANDLER_URL + imageUrl )
                     .into( binding.image );
            }
        } else {
            imageUrl = StorageUtil.getInstance( context ).getConfig().getSport().getFootball().getMatchCentreAwayBackgroundKey();
            if( imageUrl == null ) {
                binding.image.setImageResource( R.mipmap.match_centre_background_away );
            } else {
                Glide.with( context )
                     .load( GcApiUrlsJvm.IMAGE_HANDLER_URL + imageUrl )
                     .into( binding.image );
            }
        }

        // set comp logo
        if( fixture.getCompetitionIcons() != null ) {
            // Competition icons are preferred over the custom competition image; with neither, the
            // logo view is left untouched.
            compLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL +
                    fixture.getCompetitionIcons().getCrestFullColour();
        } else if( fixture.getCompetitionImage_Custom() != null ) {
            compLogoUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL +
                    fixture.getCompetitionImage_Custom().getKey();
        }

        if( compLogoUrl != null ) {
            Glide.with( context )
                 .load( compLogoUrl )
                 .into( binding.competitionLogo );
        }
    }

    // Token has been retrieved from API so do stuff with that now
    @Override
    public void VideoTokenSuccess( String token, String assetId, String mediaType ) {
        Log.d( TAG, "videoTokenResponse: " + assetId + ": " + token );
        sendActions( token, assetId );
    }

    @Override
    public void VideoTokenError( String assetId, JSONObject error ) {
        Log.e( TAG, "videoTokenError: " );
        callback.onLiveError( error );
    }
}
