/*
 * Binds a match-day takeover card from a Triple of fixture, news list and optional background URL:
 * kick-off countdown, score, crests, up to three headlines, background, a match-centre button and
 * live stream buttons. The countdown step splits the time to kick-off into the daysUntil to
 * secondsUntil fields, and the live-button step then reads them, so bind must run the countdown
 * first. Whether a button is enabled is fixed for each bind, and later timer ticks change only the
 * digits. The match-centre button fetches the full fixture over Retrofit and starts
 * MatchCentreActivity with it, while the live buttons send local broadcasts carrying the fixture.
 */
package io.velbetia.gamechanger.paging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.aggregate_latest_new.view_holders.AggregatedItemViewHolder;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.MatchDayTakeoverItemBinding;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;

import java.util.List;

import kotlin.Triple;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchDayTakeOverVH extends AggregatedItemViewHolder {

    private static final String TAG = "MatchDayTakeOverViewHol";

    View view;
    MatchDayTakeoverItemBinding binding;

    Context mContext;

    private CountDownTimer countDownTimer;
    /**
     * Time to kick-off split into whole days, hours within the day, minutes within the hour and
     * seconds within the minute; all four are zero once kick-off has passed.
     */
    private Long daysUntil = 0L, hoursUntil = 0L, minutesUntil = 0L, secondsUntil = 0L;
    private ConfigResponse config;
    /**
     * Set from a boolean resource on each bind; when true, even a signed-in user gets the sign-in
     * button instead of live buttons.
     */
    Boolean liveButtonsDisabled = false;
    /**
     * Copied from the fixture on each bind; when true it skips the today, postponed and abandoned
     * checks and the minutes-before-kick-off gate.
     */
    Boolean forceLiveButtons = false;
    /**
     * Minutes before kick-off that enable the video and audio buttons, as in the match centre.
     */
    Integer videoEnableButtonMins = 30, audioEnableButtonMins = 15;

    /**
     * The binding is created once here and reused by every bind, so each bind must reset any view
     * it shows or hides.
     */
    public MatchDayTakeOverVH(final View view, Context context) {
        super(view);
        this.view = view;
        binding = DataBindingUtil.bind(view);
        mContext = context;
    }

    @Override
    public void bind(Object object) {
        // Unchecked cast: the holder expects a fixture, a news list and a background URL string or
        // null, and other element types fail with ClassCastException when the elements are read.
        Triple<Fixture, List<News>, String> items = (Triple<Fixture, List<News>, String>) object;

        final Fixture fixture = items.getFirst();
        binding.setFixture(fixture);

        // Must come before setupLiveButtons, because it fills hoursUntil and minutesUntil, which
        // gate the buttons.
        showCountdownContainer(fixture);
        setScore(fixture);

        forceLiveButtons = fixture.getForceVideoAudioButtonsToAppear();
        liveButtonsDisabled = mContext.getResources().getBoolean(R.bool.disable_match_centre_live_buttons);

        config = StorageUtil.getInstance(mContext).getConfig();

        // Runs after setScore and overrides its visibility, so a fixture past PreMatch shows the
        // score layout even when setScore hid it for a missing score.
        if(!fixture.getPeriod().equals("PreMatch")) {
            binding.scoreLayout.setVisibility(View.VISIBLE);
        }else {
            binding.scoreLayout.setVisibility(View.GONE);
        }

        // Team data index 0 is drawn as home and index 1 as away, so the fixture needs at least
        // two entries; each crest path is appended to the image handler base URL.
        Glide.with(mContext).load(Uri.parse(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getTeamData().get(0).getTeamCrest())).into(binding.nextMatchHomeCrest);
        Glide.with(mContext).load(Uri.parse(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getTeamData().get(1).getTeamCrest())).into(binding.nextMatchAwayCrest);

        Log.d(TAG, "bind: " + fixture.getTeamData().get(1).getTeamCrest());

        // Headlines are filled in order, and the catch stops at the first missing item; two news
        // items, for example, fill headline1 and headline2, and headline3 is left as it was.
        if (!items.getSecond().isEmpty()) {
            try {
                List<News> news = items.getSecond();
                binding.headlineTitle.setVisibility(View.VISIBLE);
                binding.headline1Title.setText(news.get(0).getPostTitle());
                binding.headline1.setVisibility(View.VISIBLE);
                binding.headline2Title.setText(news.get(1).getPostTitle());
                binding.headline2.setVisibility(View.VISIBLE);
                binding.headline3Title.setText(news.get(2).getPostTitle());
                binding.headline3.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                Log.w(TAG, e);
            }
        }

        if (items.getThird() != null) {
            Glide.with(mContext).load(Uri.parse(items.getThird())).into(binding.background);
        } else {
            // getIdentifier returns 0 when no such mipmap exists, and then the background is left
            // untouched.
            int resource = mContext.getResources().getIdentifier("match_day_takeover_background", "mipmap", mContext.getPackageName());
            if (resource > 0) {
                binding.background.setImageResource(resource);
            }
        }

        binding.matchCenterButton.setOnClickListener(view -> {
            // A tap does nothing when the fixture hides the match centre or is Postponed or
            // Abandoned; otherwise the full fixture is fetched before the match centre opens.
            if(fixture.getHideAppMatchCentre() || fixture.getPeriod().equals("Postponed") || fixture.getPeriod().equals("Abandoned")) {
                //do nothing
            } else{
                getSingleMatch(fixture);
            }
        });

        setupLiveButtons(fixture);
    }

    /**
     * Shows both scores only when both are non-null; if either is missing the whole score layout
     * is hidden.
     */
    private void setScore(Fixture fixture) {
        String homeScore = fixture.getTeamData().get(0).getScore();
        String awayScore = fixture.getTeamData().get(1).getScore();

        if (homeScore != null && awayScore != null) {
            binding.homeScore.setText(homeScore);
            binding.awayScore.setText(awayScore);
        } else {
            binding.scoreLayout.setVisibility(View.GONE);
        }
    }

    private void setupLiveButtons(Fixture fixture) {
        // Hidden first, so the container stays hidden unless a branch below shows it, including a
        // signed-in user with neither entitlement.
        binding.buttonsContainer.setVisibility(View.GONE);
        if (!fixture.getPeriod().equals("FullTime") || DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())) {
            // && binds tighter than ||, so this reads (today and not Postponed and not Abandoned)
            // or forced; a FullTime fixture from another day still fails the outer check even when
            // forced.
            if (DateUtil.matchIsToday(mContext, fixture.getKickOffUTC()) && !fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned") || forceLiveButtons) {
                // Video entitlement wins and also brings audio; audio entitlement alone brings
                // only the audio button.
                if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn() && !liveButtonsDisabled) {
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasVideoEntitlements) {
                        activateLiveVideoAndAudio(fixture);
                    } else if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasAudioEntitlements) {
                        activateLiveAudio(fixture);
                    }
                } else {
                    // Reached when the user is signed out or live buttons are turned off by
                    // resource: only the sign-in button shows.
                    binding.signInBtn.setVisibility(View.VISIBLE);
                    binding.buttonsContainer.setVisibility(View.VISIBLE);
                    binding.watchLiveBtn.setVisibility(View.GONE);
                    binding.liveAudioBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    private void activateLiveAudio(Fixture fixture) {
        Log.d(TAG, "activateLiveAudio");
        binding.watchLiveBtn.setVisibility(View.GONE);
        binding.liveAudioBtn.setVisibility(View.VISIBLE);
        binding.buttonsContainer.setVisibility(View.VISIBLE);

        // Enabled within audioEnableButtonMins of kick-off, after PreMatch, or when forced; for
        // example, 12 minutes before kick-off gives hoursUntil 0 and minutesUntil 12 ≤ 15, so it
        // is enabled, while 20 minutes gives a dimmed button that only shows a toast.
        if ((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
            binding.liveAudioBtn.setAlpha(1f);
            binding.liveAudioBtn.setOnClickListener(view -> {
                // The player is reached through a local broadcast with this action, carrying the
                // fixture as "FIXTURE_DATA".
                Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                intent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            binding.liveAudioBtn.setAlpha(0.5f);
            binding.liveAudioBtn.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }
    }

    private void activateLiveVideoAndAudio(Fixture fixture) {
        Log.d(TAG, "activateLiveVideoAndAudio");

        binding.buttonsContainer.setVisibility(View.VISIBLE);
        binding.liveAudioBtn.setVisibility(View.VISIBLE);
        binding.watchLiveBtn.setVisibility(View.VISIBLE);

        // Video and audio have separate gates, 30 and 15 minutes, so at 20 minutes before kick-off
        // video is enabled while audio stays dimmed.
        if ((hoursUntil == 0 && minutesUntil <= videoEnableButtonMins) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
            binding.watchLiveBtn.setAlpha(1f);
            binding.watchLiveBtn.setOnClickListener(view -> {
                Log.d(TAG, "VIDEO CLICKED");

                Intent intent = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
                intent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            binding.watchLiveBtn.setAlpha(0.5f);
            binding.watchLiveBtn.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }

        if ((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || !fixture.getPeriod().equals("PreMatch") || forceLiveButtons) {
            binding.liveAudioBtn.setAlpha(1f);
            binding.liveAudioBtn.setOnClickListener(view -> {
                Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                intent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            binding.liveAudioBtn.setAlpha(0.5f);
            binding.liveAudioBtn.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }
    }

    // get single match in order to launch match centre
    private void getSingleMatch(Fixture fixture) {
        String teamId;

        // The team ID sent with the request is the home team's only when the fixture says "Home",
        // and the away team's for any other value.
        if (fixture.getHomeOrAway().equals("Home")) {
            teamId = fixture.getHomeTeamID();
        } else {
            teamId = fixture.getAwayTeamID();
        }

        RetrofitApiManager.INSTANCE.getGamechangerApi().getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, fixture.getMatchID(), String.valueOf(fixture.getSeasonID()), teamId).enqueue(new Callback<SingleFixtureResponse>() {
            @Override
            public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {
                Log.d(TAG, response.toString());

                // An unsuccessful response has a null body; then no match centre opens.
                if (response.body() == null || response.body().getBody() == null) {
                    return;
                }
                Fixture singleMatch = response.body().getBody();
                // The force flag from the listed fixture is carried onto the fetched one so the
                // match centre sees the same forced-button state.
                singleMatch.setForceVideoAudioButtonsToAppear(fixture.getForceVideoAudioButtonsToAppear());

                Intent i = new Intent(mContext, MatchCentreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIXTURE_DATA", singleMatch);
                i.putExtras(bundle);

                mContext.startActivity(i);
            }

            @Override
            public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                // Shown when the request fails without a response, such as a network or parsing
                // error.
                Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showCountdownContainer(final Fixture fixture) {
        long timeStamp = fixture.getKickOffUTCTimestamp();
        long currentTimeStamp = (System.currentTimeMillis());
        long timeDifference = timeStamp - currentTimeStamp;

        // calculate how much time left as long values and output timer
        long remaining = timeDifference;
        // Milliseconds are split by 86400000 per day, 3600000 per hour, 60000 per minute and 1000
        // per second; for example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second.
        daysUntil = remaining/86400000;
        remaining -= daysUntil*86400000;
        hoursUntil = remaining/3600000;
        remaining -= hoursUntil*3600000;
        minutesUntil = remaining/60000;
        remaining -= minutesUntil*60000;
        secondsUntil = remaining/1000;

        if (timeDifference > 0) {
            binding.matchCentreCountdownContainer.setVisibility(View.VISIBLE);

            // The holder is rebound for other items, so the earlier timer is cancelled to stop two
            // timers writing to the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Counts down from the time left in 1000 ms steps, and each tick recomputes the four
            // fields from the milliseconds still remaining.
            countDownTimer = new CountDownTimer(timeDifference, 1000) {
                public void onTick(long finished) {
                    long timeLeft = finished;

                    daysUntil = timeLeft/86400000;
                    timeLeft -= daysUntil*86400000;
                    hoursUntil = timeLeft/3600000;
                    timeLeft -= hoursUntil*3600000;
                    minutesUntil = timeLeft/60000;
                    timeLeft -= minutesUntil*60000;
                    secondsUntil = timeLeft/1000;

                    // %02d pads to two digits, so 5 shows as "05"; a count of 100 or more keeps
                    // all its digits.
                    String days = String.format("%02d", daysUntil);
                    binding.matchCentreCountdownTimerDays.setText(days);

                    String hours = String.format("%02d", hoursUntil);
                    binding.matchCentreCountdownTimerHours.setText(hours);

                    String minutes = String.format("%02d", minutesUntil);
                    binding.matchCentreCountdownTimerMinutes.setText(minutes);

                    String seconds = String.format("%02d", secondsUntil);
                    binding.matchCentreCountdownTimerSeconds.setText(seconds);
                }

                // At kick-off the countdown gives way to the score layout; the live buttons keep
                // the state set at bind.
                public void onFinish() {
                    binding.scoreLayout.setVisibility(View.VISIBLE);
                    binding.matchCentreCountdownContainer.setVisibility(View.GONE);
                }
            }.start();
        } else {
            // Reached when kick-off is now or past; zeroing replaces the negative splits computed
            // above, so hoursUntil == 0 and minutesUntil ≤ the limit both hold in the button
            // checks.
            daysUntil = 0L;
            hoursUntil = 0L;
            minutesUntil = 0L;
            secondsUntil = 0L;

            binding.matchCentreCountdownContainer.setVisibility(View.GONE);
        }
    }
}
