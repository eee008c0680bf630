/*
 * Shows a live stream fixture with watch, listen and locked buttons. bind resets the holder, loads
 * the title and thumbnail, and sends a stream session request for each live video or audio media
 * entry; a granted reply enables the matching button. A Handler task runs one second after bind,
 * or one second after the view reattaches. While neither button is enabled, it shows the locked
 * button with login-required or package-required text and repeats every second. Detaching the view
 * or rebinding removes all pending Handler posts.
 */
package io.velbetia.gamechanger.versions.av.view_holders.streaming;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.jwt.JWT;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brivolix.paymentsdk.models.PaymentResponse;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.adapters.AV_StreamPlayAdapter;

public class LiveFixtureViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "LiveFixtureViewHolder";
    /**
     * Delay in milliseconds before the first locked-state check after bind or reattach; the repeat
     * delay inside mHandlerTask is a separate literal of 1000.
     */
    private static final int LOCKED_INTERVAL = 1000;

    private Context mContext;
    private View view;
    private AV_StreamPlayAdapter.ClickListener mCallback;

    private AppCompatImageView image;
    private AppCompatTextView title;
    private RelativeLayout watchButton;
    private RelativeLayout listenButton;
    private RelativeLayout lockedButton;
    private AppCompatTextView lockedButtonText;

    /**
     * These fields are cleared in bind, so a recycled holder does not keep the media and enabled
     * flags from the fixture it showed before.
     */
    MediaDatum videoMediaData;
    MediaDatum audioMediaData;

    /**
     * Set only by setupVideoButton and setupAudioButton; mHandlerTask stops repeating at its next
     * run once either is true.
     */
    boolean videoEnabled;
    boolean audioEnabled;

    /**
     * Fixture from the latest bind, null before the first one, which lets the attach listener skip
     * scheduling for a holder with nothing bound.
     */
    StreamFixture streamFixture;

    public LiveFixtureViewHolder(@NonNull Context context, @NonNull View v, AV_StreamPlayAdapter.ClickListener callback) {
        super(v);
        mContext = context;
        mCallback = callback;
        view = v;

        image = v.findViewById(R.id.stream_play_image);
        title = v.findViewById(R.id.stream_play_title);
        listenButton = v.findViewById(R.id.stream_play_listen_container);
        watchButton = v.findViewById(R.id.stream_play_watch_container);
        lockedButton = v.findViewById(R.id.stream_play_locked_container);
        lockedButtonText = v.findViewById(R.id.stream_play_locked_text);

        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                // Reattaching restarts the locked check, since detaching removed every pending
                // post; clearing first keeps at most one check pending.
                if (streamFixture != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(mHandlerTask, LOCKED_INTERVAL);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
                // Both calls are needed: stopRepeatingTask removes only mHandlerTask, while the
                // one-shot Runnable posted by bind is a different object that only
                // removeCallbacksAndMessages(null) removes.
                stopRepeatingTask();
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void bind(StreamFixture fixture) {
        // Removes checks still scheduled for the fixture this reused holder showed before, so they
        // cannot change the buttons after the new data is set.
        stopRepeatingTask();
        mHandler.removeCallbacksAndMessages(null);
        videoMediaData = null;
        audioMediaData = null;
        videoEnabled = false;
        audioEnabled = false;
        streamFixture = fixture;
        title.setText(fixture.getName());
        Glide.with(mContext)
                .load(fixture.getThumbnail())
                .into(image);

        // All three buttons start hidden; session replies and mHandlerTask decide which ones
        // appear.
        watchButton.setVisibility(View.GONE);
        listenButton.setVisibility(View.GONE);
        lockedButton.setVisibility(View.GONE);

        // Only live entries count. If several live entries share a type, each sends a request but
        // the last is stored. For example, two live video entries A then B leave videoMediaData as
        // B, so only B's reply can enable watching.
        for(MediaDatum mediaDatum : fixture.getMediaData()) {
            if(mediaDatum.isLive()) {
                if(mediaDatum.getMediaType().equals("video")) {
                    videoMediaData = mediaDatum;
                    checkLiveMediaDataEntitlements(mediaDatum);
                }
                if(mediaDatum.getMediaType().equals("audio")) {
                    audioMediaData = mediaDatum;
                    checkLiveMediaDataEntitlements(mediaDatum);
                }
            }
        }

        // The one-second delay gives session replies time to arrive before the locked button is
        // first shown; checkLockedButton then starts the repeating task.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLockedButton();
            }
        }, LOCKED_INTERVAL);
    }

    /**
     * Asks for the entry's session; a granted reply sets up its watch or listen button.
     */
    private void checkLiveMediaDataEntitlements(MediaDatum mediaDatum) {
        getKSession(mContext, mediaDatum.getEntryId());
    }

    /**
     * The session string is captured by the click listener and passed to StreamFixtureListen;
     * setting audioEnabled makes the repeating locked check stop at its next run.
     */
    private void setupAudioButton(String ksession) {
        audioEnabled = true;
        listenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioMediaData != null) {
                    mCallback.StreamFixtureListen(streamFixture, audioMediaData, ksession);
                }
            }
        });
        listenButton.setVisibility(View.VISIBLE);
        lockedButton.setVisibility(View.GONE);
    }

    /**
     * Same as setupAudioButton but for video, passing the session to StreamFixtureWatch.
     */
    private void setupVideoButton(String ksession) {
        videoEnabled = true;
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoMediaData != null) {
                    mCallback.StreamFixtureWatch(streamFixture, videoMediaData, ksession);
                }
            }
        });
        watchButton.setVisibility(View.VISIBLE);
        lockedButton.setVisibility(View.GONE);
    }

    /**
     * Nothing is requested when the entry id is null or no validated token is available, so that
     * entry's button stays hidden and the locked check keeps repeating.
     */
    public void getKSession(Context context, final String entryID) {
        if (entryID != null) {
            Log.d(TAG, "getKSession: " + entryID);
            JWT jwt = LoginManager.INSTANCE.getAuthMethod(mContext).getValidatedToken();
            if (jwt != null) {

                Uri.Builder builder = new Uri.Builder();
                // The string resource supplies the endpoint path; entryid and apijwttoken are
                // appended as encoded query parameters.
                builder.encodedPath(context.getString(R.string.stream_ksession_url));
                builder.appendQueryParameter("entryid", entryID);
                builder.appendQueryParameter("apijwttoken", jwt.toString());
                String url = builder.build().toString();

                StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                PaymentResponse responseObj = new Gson().fromJson(response, PaymentResponse.class);
                                // Only status -1 with a customer session holding a customerId and
                                // a non-null kSession counts as granted; any other reply leaves
                                // the buttons unchanged.
                                if (responseObj.status == -1) {
                                    if (responseObj.currentCustomerSession != null && responseObj.currentCustomerSession.customerId != null) {
                                        if (responseObj.kSession != null) {
                                            // Replies are matched against the media data the
                                            // holder holds now, so a reply that arrives after a
                                            // rebind to another fixture is ignored. If video and
                                            // audio share an entry id, one reply enables both
                                            // buttons.
                                            if(videoMediaData != null && entryID.equals(videoMediaData.getEntryId())) {
                                                String ksessionurl = responseObj.kSession;
                                                setupVideoButton(ksessionurl);
                                            }
                                            if(audioMediaData != null && entryID.equals(audioMediaData.getEntryId())) {
                                                String ksessionurl = responseObj.kSession;
                                                setupAudioButton(ksessionurl);
                                            }
                                        }
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, and the repeating check keeps showing the
                        // locked button.
                        Log.e(TAG, error.toString());
                    }
                });
                // Each attempt times out after 3000 ms, with the library's default retry count and
                // backoff multiplier.
                getRequest.setRetryPolicy(new DefaultRetryPolicy(
                        3000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                OkHttpAdapter.INSTANCE.enqueueRequest(getRequest);
            }
        }
    }

    void checkLockedButton() {
        // Runs the task at once on the calling thread instead of posting it; the task reposts
        // itself while still locked.
        mHandlerTask.run();
    }

    Handler mHandler = new Handler();
    boolean isRunning = false;

    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            isRunning = true;
            // Example: bind at 0 ms and a video reply at 2500 ms. The runs at 1000 and 2000 ms
            // show the locked button, the reply hides it and shows watch, and the run at 3000 ms
            // finds videoEnabled and stops.
            if (!videoEnabled && !audioEnabled) {
                // Logged-in users are told a package is required, and everyone else that a login
                // is required.
                if(LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                    lockedButtonText.setText(mContext.getString(R.string.streaming_locked_package_required));
                } else {
                    lockedButtonText.setText(mContext.getString(R.string.streaming_locked_login_required));
                }
                lockedButton.setVisibility(View.VISIBLE);
                lockedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.StreamLocked();
                    }
                });
                // The task repeats until a session enables a button, so a holder that never gets
                // one keeps rescheduling while its view is attached.
                mHandler.postDelayed(mHandlerTask, 1000);
            } else {
                stopRepeatingTask();
            }
        }
    };

    /**
     * Removes only pending mHandlerTask posts, not other Runnables on mHandler.
     */
    void stopRepeatingTask() {
        isRunning = false;
        mHandler.removeCallbacks(mHandlerTask);
    }

}
