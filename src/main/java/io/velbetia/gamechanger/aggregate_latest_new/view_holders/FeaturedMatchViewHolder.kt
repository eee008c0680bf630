/*
 * Binds one Fixture to the featured-match card: date, venue and team names, then either the score
 * or a kick-off countdown, an extra-info line, competition and team crests loaded through Glide, a
 * background, a status label and the row of action buttons. bind drives everything and calls
 * showCountdownContainer before setScreenActions, because the countdown fills the
 * daysUntil…secondsUntil fields that activateLiveVideoAndAudio and activateLiveAudio read to
 * decide whether the watch and listen buttons are active. forceLiveButtons is copied from the
 * fixture at the start of bind and can open those buttons whatever the date or countdown. User
 * actions and match-start notices go out through mCallback, except audio-only playback, which goes
 * out as a local broadcast.
 */
package io.velbetia.gamechanger.aggregate_latest_new.view_holders

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.aggregate_latest_new.AggregatedListener
import io.velbetia.gamechanger.apis.GcApiUrls.IMAGE_HANDLER_URL
import io.velbetia.gamechanger.auth.LoginManager
import io.velbetia.gamechanger.databinding.AggregatedFeaturedMatchBinding
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.utils.DateUtil

import java.util.Locale

/**
 * Holds one CountDownTimer per holder. Because a recycled holder is bound again, state left over
 * from the previous fixture is reset or cancelled at the start of each bind.
 */
class FeaturedMatchViewHolder(val binding: AggregatedFeaturedMatchBinding, private val mCallback: AggregatedListener) : AggregatedItemViewHolder(binding.root)
{
    /**
     * Time left to kick-off, split into whole days, hours, minutes and seconds. The split is
     * computed only for PreMatch fixtures; it stays at -1 for other periods.
     */
    var daysUntil: Long = 0
    var hoursUntil: Long = 0
    var minutesUntil: Long = 0
    var secondsUntil: Long = 0
    /**
     * Kept so that a later bind can cancel the running countdown before starting a new one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Fixture flag that shows the live actions whatever the date or countdown, and enables the
     * watch and listen buttons.
     */
    var forceLiveButtons: Boolean = false

    override fun bind(item: Any)
    {
        Log.d("AGG_FEAT", "bind")
        // The cast throws ClassCastException if the adapter passes anything other than a Fixture.
        val fixture = item as Fixture
        forceLiveButtons = fixture.forceVideoAudioButtonsToAppear

        // Reset to -1 so that countdown values from a previously bound fixture cannot open the
        // live-button windows. Only showCountdownContainer overwrites them, and only for PreMatch.
        daysUntil = -1
        hoursUntil = -1
        minutesUntil = -1
        secondsUntil = -1

        // Tapping anywhere on the card opens the match centre for this fixture.
        binding.root.setOnClickListener {
            mCallback.FeaturedMatchCentre(fixture)
        }

        binding.featuredMatchDate.text = DateUtil.formatFixtureDate(binding.root.context, fixture.kickOffUTC, fixture.kickOffTZ, "HH:mm, EEE dd MMM")
        binding.featuredMatchLocation.text = fixture.venue
        // teamData must hold at least two entries, home at index 0 and away at index 1. A shorter
        // list throws IndexOutOfBoundsException here.
        binding.featuredMatchHomeTeam.text = fixture.teamData[0].shortTeamName
        binding.featuredMatchAwayTeam.text = fixture.teamData[1].shortTeamName

        Log.d("AGG_FEAT", "PERIOD: ${fixture.period}")

        // Every period other than PreMatch shows the score, including FullTime, Postponed and
        // Abandoned. Only PreMatch starts the countdown.
        if (fixture.period != "PreMatch")
        {
            // Show score
            binding.featuredMatchScoreContainer.visibility = View.VISIBLE
            binding.featuredMatchHomeScore.text = fixture.teamData[0].score
            binding.featuredMatchAwayScore.text = fixture.teamData[1].score
        } else {
            binding.featuredMatchScoreContainer.visibility = View.GONE

            showCountdownContainer(fixture)
        }

        // Hidden first, then up to three rules set it in turn, and the last one that applies wins.
        // For example, a penalty result followed by a non-null additionalInfo shows the
        // additionalInfo text.
        binding.featuredMatchExtraInfo.visibility = View.GONE

        if (fixture.teamData[0].penaltyShootOutScore != null && fixture.teamData[1].penaltyShootOutScore != null)
        {
            val homeScore = fixture.teamData[0].penaltyShootOutScore.toInt()
            val awayScore = fixture.teamData[1].penaltyShootOutScore.toInt()

            if (homeScore > awayScore)
            {
                // The winner's score is printed first. With home 5 and away 4 this reads "<home>
                // win 5-4 on penalties". The else branch puts the away score first.
                binding.featuredMatchExtraInfo.text = "${fixture.teamData[0].shortTeamName} win $homeScore-$awayScore on penalties"

            } else {
                binding.featuredMatchExtraInfo.text = "${fixture.teamData[1].shortTeamName} win $awayScore-$homeScore on penalties"
            }

            binding.featuredMatchExtraInfo.visibility = View.VISIBLE
        }

        if (fixture.period == "Abandoned" || fixture.period == "Postponed")
        {
            // Shows the period in upper case, replacing any penalty text set above.
            binding.featuredMatchExtraInfo.text = fixture.period.uppercase(Locale.getDefault())
            binding.featuredMatchExtraInfo.visibility = View.VISIBLE
        }

        if (fixture.additionalInfo != null)
        {
            binding.featuredMatchExtraInfo.visibility = View.VISIBLE
            binding.featuredMatchExtraInfo.text = fixture.additionalInfo
        }

        if (fixture.competitionIcons != null)
        {
            // A resource flag picks the white pill icon. If the flag is off, or the white icon is
            // null, the full-colour icon is used when present.
            if (binding.root.context!!.resources.getBoolean(R.bool.use_white_comp_logo_in_featured_match) && fixture.competitionIcons!!.pillWhiteColour != null)
            {
                Glide.with(binding.root.context)
                    .load(IMAGE_HANDLER_URL + fixture.competitionIcons!!.pillWhiteColour)
                    .fitCenter()
                    .into(binding.featuredMatchCompetitionCrest)

            } else if (fixture.competitionIcons!!.pillFullColour != null)
            {
                Glide.with(binding.root.context)
                    .load(IMAGE_HANDLER_URL + fixture.competitionIcons!!.pillFullColour)
                    .fitCenter()
                    .into(binding.featuredMatchCompetitionCrest)
            }
        }

        // Loaded after the standard icon into the same view. Glide replaces the earlier request on
        // that target, so the custom icon wins when both are set. Custom names have ".png"
        // appended; standard names are used as they are.
        if (fixture.competitionIconCustom != null)
        {
            Glide.with(binding.root.context)
                .load(IMAGE_HANDLER_URL + fixture.competitionIconCustom + ".png")
                .fitCenter()
                .into(binding.featuredMatchCompetitionCrest)
        }

        if (fixture.teamData[0].teamCrest != null)
        {
            Glide.with(binding.root.context)
                .load(IMAGE_HANDLER_URL + fixture.teamData[0].teamCrest)
                .fitCenter()
                .into(binding.featuredMatchHomeCrest)
        }

        if (fixture.teamData[1].teamCrest != null)
        {
            Glide.with(binding.root.context)
                .load(IMAGE_HANDLER_URL + fixture.teamData[1].teamCrest)
                .fitCenter()
                .into(binding.featuredMatchAwayCrest)
        }

        // As with the competition icon, a custom crest loaded later replaces the standard crest on
        // the same view.
        if (fixture.teamData[0].teamCrestCustom != null)
        {
            Glide.with(binding.root.context)
                .load(IMAGE_HANDLER_URL + fixture.teamData[0].teamCrestCustom + ".png")
                .fitCenter()
                .into(binding.featuredMatchHomeCrest)
        }

        if (fixture.teamData[1].teamCrestCustom != null)
        {
            Glide.with(binding.root.context)
                .load(IMAGE_HANDLER_URL + fixture.teamData[1].teamCrestCustom + ".png")
                .fitCenter()
                .into(binding.featuredMatchAwayCrest)
        }

        // Reports every in-play period to the listener. A PreMatch fixture whose kick-off time has
        // already passed is reported from showCountdownContainer instead.
        if (fixture.period != "PreMatch" && fixture.period != "FullTime" && fixture.period != "Postponed" && fixture.period != "Abandoned")
        {
            mCallback.FeaturedMatchStarted(fixture)
        }

        // A resource flag controls the background image. When it is on, the image is chosen by
        // whether the fixture is Home or Away.
        if (binding.root.context!!.resources.getBoolean(R.bool.featured_match_show_background_image))
        {
            binding.featuredMatchBackgroundImage.visibility = View.VISIBLE

            if (fixture.homeOrAway == "Home")
            {
                binding.featuredMatchBackgroundImage.setImageDrawable(binding.root.context.getDrawable(R.mipmap.match_centre_background_home))
            } else {
                binding.featuredMatchBackgroundImage.setImageDrawable(binding.root.context.getDrawable(R.mipmap.match_centre_background_away))
            }
        } else {
            binding.featuredMatchBackgroundImage.visibility = View.GONE
        }

        // Set the status
        when (fixture.period)
        {
            "PreMatch" ->
            {
                // The status label follows the period. The else branch treats every period not
                // listed as live and shows the match minute when one is present.
                binding.featuredMatchStatus.visibility = View.GONE
            }

            "Postponed" ->
            {
                binding.featuredMatchStatus.text = "POSTPONED"
                binding.featuredMatchStatus.visibility = View.VISIBLE
            }

            "Abandoned" ->
            {
                binding.featuredMatchStatus.text = "ABANDONED"
                binding.featuredMatchStatus.visibility = View.VISIBLE
            }

            "FullTime" ->
            {
                binding.featuredMatchStatus.text = "FT"
                binding.featuredMatchStatus.visibility = View.VISIBLE
            }

            else ->
            {
                binding.featuredMatchStatus.text = "LIVE"
                binding.featuredMatchStatus.visibility = View.VISIBLE

                if (fixture.matchMinute != null)
                {
                    binding.featuredMatchMinutes.text = "${fixture.matchMinute}' MINS"
                    binding.featuredMatchMinutes.visibility = View.VISIBLE
                }
            }
        }

        // Runs after showCountdownContainer so that the live-button checks see this fixture's
        // countdown values.
        setScreenActions(fixture)

        // getIdentifier returns 0 when no mipmap with that name exists in the package. In that
        // case the drawable background_featured_match is used instead.
        val itemBackground = binding.root.context.resources.getIdentifier("match_item_background", "mipmap", binding.root.context.packageName)
        if (itemBackground > 0)
        {
            binding.container.setBackgroundResource(itemBackground)
        } else {
            binding.container.setBackgroundResource(binding.root.context.resources.getIdentifier("background_featured_match", "drawable", binding.root.context.packageName))
        }
    }

    /**
     * Show / hide the correct action items
     */
    private fun setScreenActions(f: Fixture?)
    {
        // Every action container and splitter is hidden first, so that a recycled view starts from
        // a known state. The branches below then show only what applies.
        if (f != null)
        {
            binding.featuredMatchActions.visibility = View.GONE
            binding.featuredMatchSubscriberActions.visibility = View.GONE

            binding.featuredMatchPackagesContainer.visibility = View.GONE
            binding.featuredMatchLoginContainer.visibility = View.GONE
            binding.featuredMatchBuyTicketsContainer.visibility = View.GONE

            binding.featuredMatchListenLiveContainer.visibility = View.GONE
            binding.featuredMatchWatchLiveContainer.visibility = View.GONE

            binding.featuredMatchActionsSplitter.visibility = View.GONE
            binding.featuredMatchSubscriberActionsSplitter.visibility = View.GONE

            binding.featuredMatchBuyTickets.setOnClickListener {
                mCallback.FeaturedMatchBuy()
            }

            binding.featuredMatchSignIn.setOnClickListener {
                mCallback.FeaturedMatchLogin()
            }

            binding.featuredMatchMatchCentreButton.setOnClickListener {
                if (f != null)
                {
                    mCallback.FeaturedMatchCentre(f)
                }
            }

            // The actions row is shown unless the match is FullTime on a day other than today.
            if (f.period != "FullTime" || DateUtil.matchIsToday(binding.root.context, f.kickOffUTC))
            {
                binding.featuredMatchActions.visibility = View.VISIBLE

                // A logged-in user never sees the login entry. A logged-out user sees it only when
                // the app has a login system.
                if (LoginManager.getAuthMethod(binding.root.context).isUserLoggedIn)
                {
                    binding.featuredMatchLoginContainer.visibility = View.GONE
                    binding.featuredMatchActionsSplitter.visibility = View.GONE
                    binding.featuredMatchBuyTicketsContainer.visibility = View.GONE
                } else {

                    if (binding.root.context.resources.getBoolean(R.bool.has_login_system))
                    {
                        binding.featuredMatchLoginContainer.visibility = View.VISIBLE
                    }

                    binding.featuredMatchBuyTicketsContainer.visibility = View.GONE
                    binding.featuredMatchActionsSplitter.visibility = View.GONE
                }

                if (f.period != "PreMatch")
                {
                    binding.featuredMatchBuyTicketsContainer.visibility = View.GONE
                    binding.featuredMatchActionsSplitter.visibility = View.GONE
                }

                // This is the live branch: the match is today and neither postponed nor abandoned,
                // or the fixture forces the live buttons. Entitlements then decide what shows:
                // video gives watch and listen, audio only gives listen, and neither falls to
                // showPackages.
                if ((DateUtil.matchIsToday(binding.root.context, f.kickOffUTC) && f.period != "Postponed" && f.period != "Abandoned") || forceLiveButtons) // Check if it's today and the correct period
                {
                    if (!f.hideAppMatchCentre)
                    {
                        binding.featuredMatchMatchCentreButton.visibility = View.VISIBLE
                    } else {
                        binding.featuredMatchMatchCentreButton.visibility = View.GONE
                    }

                    if (LoginManager.getAuthMethod(binding.root.context).isUserLoggedIn)
                    {
                        if (LoginManager.getAuthMethod(binding.root.context).userHasVideoEntitlements)
                        {
                            activateLiveVideoAndAudio(f)

                        } else if (LoginManager.getAuthMethod(binding.root.context).userHasAudioEntitlements)
                        {
                            activateLiveAudio(f, binding)

                        } else {
                            showPackages()
                        }
                    } else {
                        binding.featuredMatchActions.visibility = View.VISIBLE

                        if (binding.root.context.resources.getBoolean(R.bool.has_login_system))
                        {
                            binding.featuredMatchLoginContainer.visibility = View.VISIBLE
                        }
                    }
                } else {

                    // Any other day shows only the login entry, if it applies. The subscriber
                    // actions and the match-centre button stay hidden.
                    binding.featuredMatchActions.visibility = View.VISIBLE
                    binding.featuredMatchSubscriberActions.visibility = View.GONE

                    binding.featuredMatchMatchCentreButton.visibility = View.GONE

                    if (LoginManager.getAuthMethod(binding.root.context).isUserLoggedIn)
                    {
                        binding.featuredMatchLoginContainer.visibility = View.GONE
                        binding.featuredMatchActionsSplitter.visibility = View.GONE
                        binding.featuredMatchBuyTicketsContainer.visibility = View.GONE
                    } else {

                        if (binding.root.context.resources.getBoolean(R.bool.has_login_system))
                        {
                            binding.featuredMatchLoginContainer.visibility = View.VISIBLE
                        }

                        binding.featuredMatchBuyTicketsContainer.visibility = View.GONE
                        binding.featuredMatchActionsSplitter.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Start the kick-off countdown, or report the match as started when kick-off has passed
     */
    private fun showCountdownContainer(f: Fixture)
    {
        // The !! throws if the fixture has no timestamp. The difference is split with integer
        // division. For example, 93,784,000 ms gives 1 day (86,400,000), then 2 hours (7,200,000
        // of the 7,384,000 left), then 3 minutes (180,000 of 184,000), then 4 seconds.
        val diff = f.kickOffUTCTimestamp!! - System.currentTimeMillis()
        daysUntil = diff / (1000 * 60 * 60 * 24)
        val afterDays = diff - (1000 * 60 * 60 * 24 * daysUntil)
        hoursUntil = afterDays / (1000 * 60 * 60)
        val afterHours = afterDays - (1000 * 60 * 60 * hoursUntil)
        minutesUntil = afterHours / (1000 * 60)
        secondsUntil = (afterHours - (1000 * 60 * minutesUntil)) / 1000

        if (diff > 0)
        {
            binding.featuredMatchCountdownContainer.visibility = View.VISIBLE

            // Cancels the timer from an earlier bind, so that two timers are not writing to the
            // same views after recycling.
            if (countDownTimer != null)
            {
                countDownTimer?.cancel()
            }

            // Ticks every 1000 ms until kick-off. onTick keeps the fields current, but the button
            // windows are checked only when bind runs.
            countDownTimer = object : CountDownTimer(diff, 1000) {
                override fun onTick(millisUntilFinished: Long)
                {
                    daysUntil = millisUntilFinished / (1000 * 60 * 60 * 24)
                    val afterDays = millisUntilFinished - (1000 * 60 * 60 * 24 * daysUntil)
                    hoursUntil = afterDays / (1000 * 60 * 60)
                    val afterHours = afterDays - (1000 * 60 * 60 * hoursUntil)
                    minutesUntil = afterHours / (1000 * 60)
                    val afterMinutes = afterHours - (1000 * 60 * minutesUntil)
                    secondsUntil = afterMinutes / 1000

                    // %02d pads single digits, so 4 is shown as "04".
                    binding.featuredMatchCountdownTimerDays.text = String.format("%02d", daysUntil)
                    binding.featuredMatchCountdownTimerHours.text = String.format("%02d", hoursUntil)
                    binding.featuredMatchCountdownTimerMinutes.text = String.format("%02d", minutesUntil)
                    binding.featuredMatchCountdownTimerSeconds.text = String.format("%02d", secondsUntil)
                }

                // Only hides the countdown. It does not call mCallback, so the match is reported
                // as started only when a later bind finds kick-off has passed.
                override fun onFinish()
                {
                    binding.featuredMatchCountdownContainer.visibility = View.GONE
                }
            }

            countDownTimer?.start()

        } else {
            // Zeroing the fields puts a started match inside both button windows: hoursUntil is 0
            // and minutesUntil is 0, which is within 30 and within 15.
            daysUntil = 0
            hoursUntil = 0
            minutesUntil = 0
            secondsUntil = 0

            binding.featuredMatchCountdownContainer.visibility = View.GONE
            mCallback.FeaturedMatchStarted(f)
        }
    }

    private fun showPackages()
    {
        binding.root.context!!.resources.getBoolean(R.bool.match_centre_show_packages)
    }

    /**
     * Forwards a packages tap to the listener.
     */
    private fun showPackagesClick(v: View)
    {
        mCallback.FeaturedMatchPackages()
    }

    private fun activateLiveVideoAndAudio(f: Fixture)
    {
        // Show the watch and listen live actions
        binding.featuredMatchSubscriberActions.visibility = View.VISIBLE
        binding.featuredMatchSubscriberActionsSplitter.visibility = View.VISIBLE
        binding.featuredMatchWatchLiveContainer.visibility = View.VISIBLE
        binding.featuredMatchListenLiveContainer.visibility = View.VISIBLE

        // Watch opens 30 minutes before kick-off, or at once when the match is under way or
        // forced. At 0 h 25 m, watch is enabled and listen (15-minute window) is dimmed. For
        // periods other than PreMatch the fields stay at -1, and the period check alone enables
        // the button.
        if ((hoursUntil == 0L && minutesUntil <= 30) || (f.period != "PreMatch" || forceLiveButtons))
        {
            binding.featuredMatchWatchLive.isEnabled = true
            binding.featuredMatchWatchLive.alpha = 1.0f
            binding.featuredMatchWatchLive.setOnClickListener {
                mCallback.FeaturedMatchWatch(f)
            }
        } else {
            // Dimmed buttons stay clickable and show a "not yet live" toast instead of starting
            // playback.
            binding.featuredMatchWatchLive.alpha = 0.3f

            binding.featuredMatchWatchLive.setOnClickListener {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show()
            }
        }

        if ((hoursUntil == 0L && minutesUntil <= 15) || (f.period != "PreMatch" || forceLiveButtons))
        {
            binding.featuredMatchListenLive.isEnabled = true
            binding.featuredMatchListenLive.alpha = 1.0f
            binding.featuredMatchListenLive.setOnClickListener {
                mCallback.FeaturedMatchListen(f)
            }
        } else {
            binding.featuredMatchListenLive.alpha = 0.3f
            binding.featuredMatchListenLive.setOnClickListener {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The binding parameter hides the property of the same name. setScreenActions passes in the
     * holder's own binding.
     */
    private fun activateLiveAudio(f: Fixture, binding: AggregatedFeaturedMatchBinding)
    {
        // Show only the listen live action
        binding.featuredMatchSubscriberActions.visibility = View.VISIBLE
        // Audio-only users get the listen button alone, so the watch container and its splitter
        // are hidden.
        binding.featuredMatchWatchLiveContainer.visibility = View.GONE
        binding.featuredMatchSubscriberActionsSplitter.visibility = View.GONE
        binding.featuredMatchListenLiveContainer.visibility = View.VISIBLE

        // Same 15-minute listen window as in the video-and-audio path.
        if ((hoursUntil == 0L && minutesUntil <= 15) || (f.period != "PreMatch" || forceLiveButtons))
        {
            binding.featuredMatchListenLive.isEnabled = true
            binding.featuredMatchListenLive.alpha = 1.0f
            binding.featuredMatchListenLive.setOnClickListener {
                // Playback is requested by a local broadcast that carries the fixture, rather than
                // through mCallback as in the video-and-audio path.
                val audioIntent = Intent("MESSAGE_LIVE_AUDIO_PLAYER")

                // Any receiver must listen for the action "MESSAGE_LIVE_AUDIO_PLAYER" and read the
                // fixture under the key "FIXTURE_DATA".
                audioIntent.putExtra("FIXTURE_DATA", f)

                // A LocalBroadcastManager broadcast is delivered only to receivers registered with
                // LocalBroadcastManager inside this app's process.
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(audioIntent)
            }
        } else {
            binding.featuredMatchListenLive.alpha = 0.3f
            binding.featuredMatchListenLive.setOnClickListener {
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
