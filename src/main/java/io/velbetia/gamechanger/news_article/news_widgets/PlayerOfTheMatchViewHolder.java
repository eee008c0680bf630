/*
 * Runs the player-of-the-match voting widget inside a news article. bind parses the row's
 * "content" JSON into potmData, starts an asynchronous GET for the vote state, fills the sponsor
 * block and decides whether to show the login prompt. The GET's callback stores potmVote and hands
 * control to handlePOTMVote, which shows either a message or the player grid. A tap on submit
 * posts the adapter's selected player, and a successful post records the vote through StorageUtil
 * and re-runs handlePOTMVote. potmData and potmVote are the state shared by these steps, so bind
 * must run before any callback or click that reads them.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.SponsorManager;
import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.models.potm.POTMData;
import io.velbetia.gamechanger.models.potm.POTMPlayer;
import io.velbetia.gamechanger.models.potm.POTMVote;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.POTMVoteAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder is also the click listener for both the login button and the submit button, and
 * onClick tells them apart by view id.
 */
public class PlayerOfTheMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = "PlayerOfTheMatch";

    View view;
    Activity mActivity;
    NewsContentAdapter.ClickListener mCallback;
    LinearLayout sponsorContainer, loginContainer;
    RecyclerView mRecyclerView;
    GridLayoutManager mGridLayoutManager;
    /**
     * Grid column count, chosen in displayPOTMPlayers from the device type and orientation.
     */
    int columns;
    POTMVoteAdapter mAdapter;
    /**
     * Match, season and squad ids from the row content; both requests read them, and they are
     * passed to StorageUtil for the local vote record.
     */
    POTMData potmData;
    /**
     * Latest vote state from the server; null until the GET succeeds.
     */
    POTMVote potmVote;
    AppCompatButton submitButton, loginButton;
    AppCompatTextView messageBox;
    RelativeLayout loadingContainer;
    AppCompatImageView sponsorLogo;
    AppCompatTextView sponsorSupportingText;

    public PlayerOfTheMatchViewHolder(Activity activity, View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        view = itemView;
        mActivity = activity;
        mCallback = callback;
        mRecyclerView = itemView.findViewById(R.id.potm_vote_recycler);
        submitButton = itemView.findViewById(R.id.potm_submit);
        messageBox = itemView.findViewById(R.id.potm_message);
        sponsorContainer = itemView.findViewById(R.id.sponsor_container);
        sponsorSupportingText = itemView.findViewById(R.id.sponsor_supporting_text);
        sponsorLogo = itemView.findViewById(R.id.sponsor_logo);
        loginContainer = itemView.findViewById(R.id.potm_login_container);
        loginButton = itemView.findViewById(R.id.potm_login_button);
        loadingContainer = itemView.findViewById(R.id.potm_loading_container);
    }

    public void bind(NewsContent row) {
        try {
            JSONObject objData = row.getRowData().getWidgetDataObject();
            // getString throws when "content" is absent, so none of the three setup steps run and
            // the catch only logs the exception.
            String json = objData.getString("content");
            Log.d(TAG, json);

            if (json != null) {
               potmData = new Gson().fromJson(json, POTMData.class);
               // The vote request is only queued here; the sponsor and login views are set up
               // straight away without waiting for its answer.
               getPOTMVote();
               displaySponsor();
               checkLoginStatus();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    private void checkLoginStatus() {
        if (potmData != null) {
            // The prompt appears only when the match requires login and the current auth method
            // reports no signed-in user; in every other case it is hidden, which also resets a
            // recycled holder.
            if (potmData.getRequireLogin() && !LoginManager.INSTANCE.getAuthMethod(mActivity).isUserLoggedIn()) {
                loginContainer.setVisibility(View.VISIBLE);
                // The listener is attached only when the prompt is shown; onClick sends the tap to
                // the login UI.
                loginButton.setOnClickListener(this);
            }
            else {
                loginContainer.setVisibility(View.GONE);
            }
        }
    }

    private void displaySponsor() {
        // The sponsor is looked up by a fixed placement key; with no sponsor the container's
        // visibility is left as it is.
        Sponsor sponsor = SponsorManager.getInstance(mActivity).getSponsor("playerOfTheMatch_App");
        if (sponsor != null) {
            sponsorContainer.setVisibility(View.VISIBLE);
            if (sponsor.getSupportingText() != null) {
                sponsorSupportingText.setText(sponsor.getSupportingText());
            }
            if (sponsor.getImageKey() != null) {
                Glide.with(mActivity)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey())
                        .fitCenter()
                        .into(sponsorLogo);
            }
            if (sponsor.getLink() != null) {
                // A tap on the logo opens the sponsor link in a custom tab through
                // ChromeTabLauncher.
                sponsorLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChromeTabLauncher.getInstance(mActivity).launchChromeTab(Uri.parse(sponsor.getLink()));
                    }
                });
            }
        }
    }

    private void getPOTMVote() {
        // The spinner is shown before the checks and is hidden again by the response or error
        // callback.
        loadingContainer.setVisibility(View.VISIBLE);
        if (potmData != null) {
            String api = mActivity.getString(R.string.potm_api);
            if (!api.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                // encodedPath takes the configured endpoint as it is, while appendQueryParameter
                // encodes each value; with match "M1", season 7 and squad "S9" the URL ends
                // "?matchID=M1&seasonID=7&teamID=S9".
                builder.encodedPath(api);
                builder.appendQueryParameter("matchID", potmData.getMatchID());
                builder.appendQueryParameter("seasonID", String.valueOf(potmData.getSeasonID()));
                builder.appendQueryParameter("teamID", potmData.getSquadID());

                String url = builder.build().toString();
                Log.d(TAG, url);
                // Request a JSON object response from the provided URL.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                // Result handling
                                Log.d(TAG, jsonObject.toString());
                                Gson gson = new Gson();
                                // The response object is turned back into text so Gson can map it
                                // onto POTMVote.
                                potmVote = gson.fromJson(jsonObject.toString(), POTMVote.class);
                                handlePOTMVote();
                                // The spinner is hidden once the vote state has been handled.
                                loadingContainer.setVisibility(View.GONE);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Error handling
                        Log.d(TAG, error.toString());
                        loadingContainer.setVisibility(View.GONE);
                        // The message replaces the player list and submit button, so the user sees
                        // why no vote is shown.
                        displayMessage("Unable to load the vote right now - please try again later");
                    }
                });
                // Add the request to the RequestQueue.

                request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                request.setTag(TAG);
                OkHttpAdapter.INSTANCE.enqueueRequest(request);
            }
        }
    }

    // Handle the status of the POTM voting
    private void handlePOTMVote() {
        StorageUtil storage = StorageUtil.getInstance(mActivity);
        //If user has already submitted vote, then display vote recorded message
        if (storage.POTMVoteSubmitted(potmData, false)) {
            displayMessage("Your vote has been counted - We will announce the winner soon");
        }
        else {
            if (potmVote != null) {
                Log.d(TAG, "Status:" + potmVote.getVoteStatus());
                // Statuses other than the four listed leave the views as they are, and COMPLETE
                // and CLOSED share one message; a null status would make the string switch throw
                // NullPointerException.
                switch (potmVote.getVoteStatus()) {
                    case "PRE":
                        //Show Vote not ready yet
                        displayMessage("Vote not ready yet");
                        break;
                    case "OPEN":
                        //Show the players to vote for
                        displayPOTMPlayers();
                        break;
                    case "COMPLETE":
                    case "CLOSED":
                        //Show vote completed
                        displayMessage("Vote completed");
                        break;
                }
            }
        }
    }

    private void displayPOTMPlayers() {
        if (potmVote != null && potmVote.getMatchPlayers() != null) {
            // Tablets get 3 columns in landscape and 2 in portrait; anything else, including a
            // phone in either orientation, gets 1.
            boolean isTablet = mActivity.getResources().getBoolean(R.bool.is_tablet);
            int orientation = mActivity.getResources().getConfiguration().orientation;
            if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns = 3;
            } else if (isTablet && orientation == Configuration.ORIENTATION_PORTRAIT) {
                columns = 2;
            } else {
                // Phones
                columns = 1;
            }
            // A new layout manager and adapter are built on every call, so the grid always uses
            // the latest potmVote player list.
            mGridLayoutManager = new GridLayoutManager(mActivity, columns);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mAdapter = new POTMVoteAdapter(mActivity, potmVote.getMatchPlayers());
            mRecyclerView.setAdapter(mAdapter);
            // Showing the button and hiding the message undoes what displayMessage did to these
            // two views.
            submitButton.setOnClickListener(this);
            submitButton.setVisibility(View.VISIBLE);
            messageBox.setVisibility(View.GONE);
        }
    }

    private void submitPOTM(POTMPlayer selectedPlayer) {
        // Disabling the button first blocks a second tap while the post is in flight; only the
        // error callback enables it again.
        submitButton.setEnabled(false);
        loadingContainer.setVisibility(View.VISIBLE);
        if (selectedPlayer != null) {
            // vote - request potm_api_vote
            Uri.Builder builder = new Uri.Builder();
            // The vote endpoint takes no query parameters; the ids travel in the JSON body
            // instead.
            builder.encodedPath(mActivity.getString(R.string.potm_api_vote));

            String url = builder.build().toString();
            Log.d(TAG, url);
            JSONObject body = new JSONObject();
            try {
                // put throws only for values such as a null name or a non-finite number; if it
                // does, the body keeps the fields added before the failure.
                body.put("matchID", potmData.getMatchID());
                body.put("playerID", selectedPlayer.getPlayerID());
                body.put("seasonID", potmData.getSeasonID());
                body.put("teamID", potmData.getSquadID());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loadingContainer.setVisibility(View.GONE);
                            // Records the vote through StorageUtil before handlePOTMVote reads
                            // that record back with false.
                            StorageUtil.getInstance(mActivity).POTMVoteSubmitted(potmData, true);
                            handlePOTMVote();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadingContainer.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        }
                    }) {
                // These two overrides make this POST carry the JSON body built above under a JSON
                // content type.
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=UTF-8";
                }

                @Override
                public byte[] getBody() {
                    // String.valueOf gives the object's compact JSON text, and getBytes uses the
                    // platform default charset, which is UTF-8 on Android and matches the declared
                    // content type.
                    String bodyText = String.valueOf(body);
                    Log.d(TAG, bodyText);
                    return bodyText.getBytes();

                }
            };
            // Each attempt times out after 5000 ms, with the default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            OkHttpAdapter.INSTANCE.enqueueRequest(stringRequest);
        }
    }

    //Display relevant message
    private void displayMessage(String message) {
        // Any message hides the player list and submit button, so the message and the grid are not
        // shown together.
        messageBox.setText(message);
        messageBox.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.potm_login_button:
                // Starts the current auth method's login UI from the hosting activity, passing
                // request code 1099.
                LoginManager.INSTANCE.getAuthMethod(mActivity).showLoginUI(mActivity, 1099);
                break;
            case R.id.potm_submit:
                // Submitting needs an adapter created by displayPOTMPlayers and a player selected
                // in it; otherwise a toast asks for a selection.
                if (mAdapter != null && mAdapter.selectedPlayer != null) {
                    submitPOTM(mAdapter.selectedPlayer);
                } else {
                    Toast.makeText(mActivity, "Please select a player", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
