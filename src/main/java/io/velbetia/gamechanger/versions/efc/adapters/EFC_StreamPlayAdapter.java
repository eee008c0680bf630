/*
 * Shows a list of stream fixtures as rows, each with match details, an "Upcoming …" label, a
 * thumbnail and a locked panel whose button reports to the caller's ClickListener. Binding resets
 * every row to a hidden-buttons state and ends with the locked panel shown. The holder also has
 * network paths that fill per-row state: pollLiveStatus reveals a button when its media is live,
 * getKSession stores a session key and re-arms the matching button, and getEntryProfile restyles
 * the locked button and arms buttons when entitlement checks pass. These responses arrive later
 * and write into whatever views and fields the holder holds at that moment.
 */
package io.velbetia.gamechanger.versions.efc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.auth0.android.jwt.JWT;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivolix.paymentsdk.models.PaymentResponse;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.VideoUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Only one view type exists, so every holder this adapter creates and binds is an ItemViewHolder.
 */
public class EFC_StreamPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "StreamPlayAdapter";

    /**
     * Used for resources, colours, Glide loads and URL strings, both at bind time and inside
     * network callbacks.
     */
    private Context mContext;
    /**
     * Receives every click; click handlers call it without a null check, so the constructor's
     * callback must be non-null.
     */
    private ClickListener mCallback;
    /**
     * Stored as passed, not copied, so later edits to the list reach the screen only after the
     * usual notify calls.
     */
    private List<StreamFixture> mData;

    public EFC_StreamPlayAdapter(Context context, List<StreamFixture> data, ClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View views = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.efc_stream_play_item, parent, false);
        return new ItemViewHolder(views);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast cannot fail, since onCreateViewHolder only ever returns ItemViewHolder.
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and onBindViewHolder never reads it.
        if (mData != null)
            return mData.size();
        return 0;
    }

    /**
     * The kSession passed to the watch and listen calls is null until a session request has
     * succeeded for that media.
     */
    public interface ClickListener {
        void StreamFixtureWatch(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession);
        void StreamFixtureListen(StreamFixture streamFixture, MediaDatum mediaDatum, String kSession);
        void StreamLocked();
    }

    /**
     * Caches the row's views once and keeps per-row media, session and live state that network
     * callbacks read and update.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        LottieAnimationView liveIndicator;
        AppCompatImageView image;
        LinearLayout watchButton, listenButton;
        AppCompatTextView upcomingText;
        LinearLayout lockedContainer, buttonsContainer;
        AppCompatButton lockedButton;
        RelativeLayout detailsContainer;
        AppCompatTextView compName, eventDate, eventLocation;
        AppCompatImageView homeCrest, awayCrest;

        /**
         * The first video and first audio entries of the fixture; set by the setup and check loops
         * and matched by entry id when responses return.
         */
        MediaDatum videoMediaData;
        MediaDatum audioMediaData;

        int pos;
        StreamFixture streamFixture;
        /**
         * Stay null until getKSession gets a valid response for the matching entry id.
         */
        String videoKsession = null;
        String audioKsession = null;
        /**
         * Set only to true, by a live poll; once true, later not-live responses no longer re-show
         * the upcoming label.
         */
        boolean buttonLive = false;

        /**
         * Looks up every child view once so bind and the callbacks don't search the tree again.
         */
        public ItemViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            this.liveIndicator = this.view.findViewById(R.id.stream_play_live);
            this.image = this.view.findViewById(R.id.stream_play_image);
            this.watchButton = this.view.findViewById(R.id.stream_play_button_video);
            this.listenButton = this.view.findViewById(R.id.stream_play_button_audio);
            this.upcomingText = this.view.findViewById(R.id.stream_play_upcoming);
            this.lockedContainer = this.view.findViewById(R.id.stream_play_locked);
            this.buttonsContainer = this.view.findViewById(R.id.stream_play_buttons_container);
            this.lockedButton = this.view.findViewById(R.id.stream_play_locked_button);
            this.detailsContainer = this.view.findViewById(R.id.stream_play_details_container);
            this.compName = this.view.findViewById(R.id.stream_play_competition);
            this.eventDate = this.view.findViewById(R.id.stream_play_date);
            this.eventLocation = this.view.findViewById(R.id.stream_play_stadium);
            this.homeCrest = this.view.findViewById(R.id.stream_play_home_crest);
            this.awayCrest = this.view.findViewById(R.id.stream_play_away_crest);
        }

        public void bind(StreamFixture streamFixture, int pos) {
            this.pos = pos;
            this.streamFixture = streamFixture;

            // Adds the Lottie colour callbacks again on every bind; each one returns a fixed
            // colour filter.
            setLiveIndicatorColours();

            // Build-time resource flags; with thumbnail-only set, the whole details block is
            // hidden and none of its fields are filled.
            boolean useThumbnailOnly = mContext.getResources().getBoolean(R.bool.stream_play_use_thumbnail_only);
            boolean hideDetailsBackground = mContext.getResources().getBoolean(R.bool.stream_play_hide_details_background);

            if (!useThumbnailOnly) {
                // Null fields leave the previous text in place, so a recycled row can still show
                // another fixture's name, stadium or date.
                if (streamFixture.getCompetition() != null && streamFixture.getCompetition().getName() != null) {
                    compName.setText(streamFixture.getCompetition().getName());
                }

                if (streamFixture.getStadium() != null && streamFixture.getStadium().getName() != null) {
                    eventLocation.setText(streamFixture.getStadium().getName());
                }

                if (streamFixture.getStartDate() != null) {
                    eventDate.setText(DateUtil.formatVideoDateTime(mContext, streamFixture.getStartDate()));
                }

                // With no home team the crest's visibility is left as it was; with a team but no
                // logo it becomes INVISIBLE, keeping its layout space.
                if (streamFixture.getHomeTeam() != null) {
                    if (streamFixture.getHomeTeam().getLogo() != null) {
                        homeCrest.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(streamFixture.getHomeTeam().getLogo()).into(homeCrest);
                    } else {
                        homeCrest.setVisibility(View.INVISIBLE);
                    }
                }

                if (streamFixture.getAwayTeam() != null) {
                    if (streamFixture.getAwayTeam().getLogo() != null) {
                        awayCrest.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(streamFixture.getAwayTeam().getLogo()).into(awayCrest);
                    } else {
                        awayCrest.setVisibility(View.INVISIBLE);
                    }
                }

                // There is no else branch, so the background is only ever made transparent, never
                // restored.
                detailsContainer.setVisibility(View.VISIBLE);

                if (hideDetailsBackground) {
                    detailsContainer.setBackgroundColor(Color.TRANSPARENT);
                }

            } else {
                detailsContainer.setVisibility(View.GONE);
            }

            String upcomingString = "Upcoming ";
            // Switching on a String throws on null, so getType() must be non-null for every
            // fixture.
            switch (streamFixture.getType()) {
                case "event":
                    if (streamFixture.getEventType() != null) {
                        // Capitalises only the first letter, so "match" gives "Upcoming Match"; an
                        // empty event type would throw here.
                        String event = streamFixture.getEventType().substring(0, 1).toUpperCase() + streamFixture.getEventType().substring(1);
                        upcomingString += event;
                    } else {
                        upcomingString += "Event";
                    }
                    break;
                default:
                    upcomingString += "Fixture";
                    break;
            }

            upcomingText.setText(upcomingString);

            // Every row starts with no buttons, no live indicator and no locked panel; only later
            // network responses show the buttons.
            watchButton.setVisibility(View.GONE);
            listenButton.setVisibility(View.GONE);
            upcomingText.setVisibility(View.VISIBLE);
            liveIndicator.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.GONE);
            lockedContainer.setVisibility(View.GONE);

            // Glide is always given the thumbnail, whatever the thumbnail-only flag says.
            Glide.with(mContext).load(streamFixture.getThumbnail()).into(image);

            // Runs last, so the upcoming label made visible above is hidden again and every bound
            // row ends up showing the locked panel.
            showLocked();
        }

        private void setLiveIndicatorColours() {
            // One text layer and four circle layers are tinted, each from its own colour resource.
            colourKeyPath("Live Text", ContextCompat.getColor(mContext, R.color.live_animation_text));
            String[] names = {"Circle", "Circle 2", "Circle 3", "Circle 4"};
            for (String name : names) {
                colourKeyPath(name,ContextCompat.getColor(mContext, R.color.live_animation_circle));
            }
        }

        private void colourKeyPath(String name, final int colour) {
            // The "**" wildcard matches the named layer and all its children; SRC_ATOP paints the
            // colour only where the layer has pixels, so its shape and alpha are kept.
            liveIndicator.addValueCallback(new KeyPath(name, "**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                @Override
                public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                    return new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP);
                }
            });
        }

        private void showLocked() {
            lockedContainer.setVisibility(View.VISIBLE);
            upcomingText.setVisibility(View.GONE);

            // A new listener replaces the old one on each bind; the click carries no fixture data,
            // only the locked signal.
            lockedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.StreamLocked();
                }
            });
        }

        /**
         * Takes only the first video and first audio entry, but the loop still runs over the whole
         * list; getMediaData() and each getMediaType() must be non-null or this throws.
         */
        private void setupButtons(StreamFixture streamFixture) {
            Log.d(TAG, "setupButtons");

            boolean videoSet = false;
            boolean audioSet = false;

            for (MediaDatum mediaDatum : streamFixture.getMediaData()) {
                if (!videoSet && mediaDatum.getMediaType().equals("video")) {
                    this.videoMediaData = mediaDatum;
                    setupVideoButton();
                    videoSet = true;
                }

                if (!audioSet && mediaDatum.getMediaType().equals("audio")) {
                    this.audioMediaData = mediaDatum;
                    setupAudioButton();
                    audioSet = true;
                }
            }
        }

        private void setupAudioButton() {
            Log.d(TAG, "setupAudioButton");
            // Every call starts another live poll and replaces the click listener; the click sends
            // whatever audio session is stored at click time, possibly null.
            pollLiveStatus(listenButton, this.audioMediaData);
            listenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioMediaData != null) {
                        mCallback.StreamFixtureListen(streamFixture, audioMediaData, audioKsession);
                    }
                }
            });
        }

        private void setupVideoButton() {
            Log.d(TAG, "getKSession: HERE 4");
            Log.d(TAG, "setupVideoButton");
            // Like the audio path, each call polls again; the watch button stays hidden until a
            // poll reports live.
            pollLiveStatus(watchButton, this.videoMediaData);
            watchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoMediaData != null) {
                        mCallback.StreamFixtureWatch(streamFixture, videoMediaData, videoKsession);
                    }
                }
            });
        }

        /**
         * Stores each media datum before its request goes out, so the response can match its entry
         * id against these fields.
         */
        private void checkEntitlements(StreamFixture streamFixture) {
            Log.d(TAG, "checkEntitlements");
            boolean videoChecked = false;
            boolean audioChecked = false;

            for (MediaDatum mediaDatum : streamFixture.getMediaData()) {
                if (!videoChecked && mediaDatum.getMediaType().equals("video")) {
                    this.videoMediaData = mediaDatum;
                    // Both video and audio go through the same call; the response is routed by
                    // comparing entry ids, not by which branch sent it.
                    getKSession(mContext, mediaDatum.getEntryId());
                    videoChecked = true;
                }

                if (!audioChecked && mediaDatum.getMediaType().equals("audio")) {
                    this.audioMediaData = mediaDatum;
                    getKSession(mContext, mediaDatum.getEntryId());
                    audioChecked = true;
                }
            }
        }

        /**
         * The live-status URL is set as an encoded path, so build().toString() returns the string
         * unchanged, with no re-encoding.
         */
        private void pollLiveStatus(final LinearLayout button, MediaDatum mediaDatum) {
            Log.d(TAG, "pollLiveStatus");

            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(mediaDatum.getIsLiveUrl());

            String url = builder.build().toString();
            Log.d(TAG, url);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, response.toString());
                            // A missing or non-boolean "isLive" counts as not live.
                            if (response.optBoolean("isLive", false)) {
                                // A live response shows this button, the live indicator and the
                                // buttons row and hides the locked panel, so the row switches from
                                // locked to playable.
                                button.setVisibility(View.VISIBLE);
                                upcomingText.setVisibility(View.GONE);
                                liveIndicator.setVisibility(View.VISIBLE);
                                buttonsContainer.setVisibility(View.VISIBLE);
                                lockedContainer.setVisibility(View.GONE);

                                buttonLive = true;
                            } else {
                                // Not-live responses never hide anything; they only bring back the
                                // upcoming label while no button has gone live.
                                if (!buttonLive) {
                                    upcomingText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged; the row keeps its current, usually locked, state.
                    Log.d(TAG, error.toString());
                }
            });

            // 5000 ms timeout with the library's default retry count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }

        /**
         * Uses the given context for the URL but mContext for the login lookup; a null entry id or
         * no validated token sends nothing and leaves both sessions null.
         */
        public void getKSession(Context context, final String entryId) {
            if (entryId != null) {
                Log.d(TAG, "getKSession: " + entryId);

                JWT jwt = LoginManager.INSTANCE.getAuthMethod(mContext).getValidatedToken();
                if (jwt != null) {
                    Uri.Builder builder = new Uri.Builder();
                    builder.encodedPath(context.getString(R.string.stream_ksession_url));
                    // appendQueryParameter encodes both values, so the entry id and token are sent
                    // safely as query text.
                    builder.appendQueryParameter("entryid", entryId);
                    builder.appendQueryParameter("apijwttoken", jwt.toString());

                    String url = builder.build().toString();

                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Gson gson = new Gson();
                                    // A response Gson cannot map to PaymentResponse throws here,
                                    // inside the response callback.
                                    PaymentResponse paymentResponse = gson.fromJson(response, PaymentResponse.class);

                                    // All four conditions must hold: status exactly -1, a customer
                                    // session, a customer id and a non-null kSession; otherwise
                                    // the response is dropped silently.
                                    if (paymentResponse.status == -1 && paymentResponse.currentCustomerSession != null && paymentResponse.currentCustomerSession.customerId != null
                                            && paymentResponse.kSession != null) {
                                        // If the video and audio entries share one id, a single
                                        // response sets both sessions and re-arms both buttons.
                                        if (videoMediaData != null && entryId.equals(videoMediaData.getEntryId())) {
                                            videoKsession = paymentResponse.kSession;
                                            setupVideoButton();
                                        }
                                        if (audioMediaData != null && entryId.equals(audioMediaData.getEntryId())) {
                                            audioKsession = paymentResponse.kSession;
                                            setupAudioButton();
                                        }
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, error.toString());
                        }
                    });

                    // Shorter 3000 ms timeout than the polls, with the same default retry count
                    // and backoff.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    OkHttpAdapter.INSTANCE.enqueueRequest(stringRequest);
                }
            }
        }

        /**
         * Same first-video/first-audio selection as checkEntitlements, but each entry leads to a
         * search request instead of a session request.
         */
        private void checkUserProfiles(@NonNull StreamFixture streamFixture) {
            Log.d(TAG, "checkProfiles");

            boolean videoChecked = false;
            boolean audioChecked = false;

            for (MediaDatum mediaDatum : streamFixture.getMediaData()) {
                if (!videoChecked && mediaDatum.getMediaType().equals("video")) {
                    this.videoMediaData = mediaDatum;
                    getEntryProfile(mediaDatum.getEntryId());
                    videoChecked = true;
                }

                if (!audioChecked && mediaDatum.getMediaType().equals("audio")) {
                    this.audioMediaData = mediaDatum;
                    getEntryProfile(mediaDatum.getEntryId());
                    audioChecked = true;
                }
            }
        }

        public void getEntryProfile(String entryId) {
            Log.d(TAG, "getEntryProfile");

            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
            // For entry id "abc" the query value is "(mediaData.entryId:abc)", which
            // appendQueryParameter then encodes.
            builder.appendQueryParameter("query", "(mediaData.entryId:" + entryId + ")");

            String url = builder.build().toString();
            Log.d(TAG, url);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG, response.toString());

                    // The JSONObject is turned back into a string so Gson can map it onto
                    // VideoFeed.
                    VideoFeed videoFeed = new Gson().fromJson(response.toString(), VideoFeed.class);
                    handleVideoFeed(videoFeed);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, error.toString());
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }

        private void handleVideoFeed(@Nullable VideoFeed videoFeed) {
            // Only the first search result is used; a null or empty feed changes nothing.
            if (videoFeed != null && videoFeed.getItemData() != null && videoFeed.getItemData().size() > 0) {
                BrivoLixVideoData videoData = videoFeed.getItemData().get(0);
                if (videoData != null) {

                    if (videoData.getMetaData() != null && videoData.getMetaData().getUserprofile() != null) {
                        // Only "Paid" and "Freemium" restyle the locked button; any other profile
                        // leaves its look and text as they were.
                        switch (videoData.getMetaData().getUserprofile()) {
                            case "Paid":
                                lockedButton.setBackgroundResource(R.drawable.button_stream_play_locked_paid);
                                lockedButton.setText("Official Membership Required");
                                break;
                            case "Freemium":
                                lockedButton.setBackgroundResource(R.drawable.button_stream_play_locked);
                                lockedButton.setText("Digital Membership Required");
                                break;
                        }
                    }

                    // The result's entry id is checked against both stored entries; its
                    // getMediaData() must be non-null, and passing the entitlement check arms the
                    // button, which also starts a new live poll.
                    if (videoMediaData != null && videoData.getMediaData().getEntryId().equals(videoMediaData.getEntryId())) {
                        if (VideoUtil.checkVideoEntitlements(mContext, videoData, null)) {
                            setupVideoButton();
                        }
                    }
                    if (audioMediaData != null && videoData.getMediaData().getEntryId().equals(audioMediaData.getEntryId())) {
                        if (VideoUtil.checkVideoEntitlements(mContext, videoData, null)) {
                            setupAudioButton();
                        }
                    }
                }
            }
        }
    }
}
