/*
 * Shows one football fixture as a condensed list row, choosing a pre-match countdown, a full-time
 * score or a live score from the fixture's period and live flag. bind resets the row, picks the
 * state and wires the click handlers. A pre-match countdown hands over to the live display when it
 * runs out. The live display starts a once-a-minute poll that fetches the fixture again and
 * redraws the scores. The same fetch, called without the score flag, opens the match centre screen
 * instead. The timer and poll job are kept in fields so each new bind can cancel them first.
 */
package io.velbetia.gamechanger.aggregate_latest_new.view_holders

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.AggregatedCondensedMatchItemBinding
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.ImageUtil
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AggregatedCondensedMatchItem(internal val binding: AggregatedCondensedMatchItemBinding,
                                   private val ticketLink: Uri? = null,
                                   private val onClickBuyTickets: (view: View) -> Unit): AggregatedItemViewHolder(binding.root) {
    /**
     * Kept so that bind and showCountdownContainer can cancel a running countdown before starting
     * another.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * The coroutine that polls live scores; it is replaced each time showLiveInfo runs.
     */
    private var pollJob: Job? = null
    /**
     * These four fields hold the latest whole days, hours, minutes and seconds until kick-off,
     * rewritten on every countdown tick.
     */
    var daysUntil: Long = 0
    var hoursUntil: Long = 0
    var minutesUntil: Long = 0
    var secondsUntil: Long = 0

    override fun bind(item: Any) {
        binding.fixture = item as Fixture

        // The holder may be bound again for a different fixture, so the old timer, the old poll
        // and every status section are cleared first; otherwise the previous fixture's countdown
        // or score could stay on screen.
        countDownTimer?.cancel()
        pollJob?.cancel()
        binding.prematchInfo.visibility = View.GONE
        binding.fulltimeInfo.visibility = View.GONE
        binding.liveInfo.visibility = View.GONE
        binding.scoreContainer.visibility = View.GONE
        binding.countdownContainer.visibility = View.GONE

        // PreMatch is checked before FullTime and then isLive; a fixture matching none of these
        // shows no status section and no score.
        if (item.period == "PreMatch") {
            binding.prematchInfo.visibility = View.VISIBLE
            binding.kickoffTime.text = DateUtil.formatFixtureDate(binding.root.context, item.kickOffUTC, item.kickOffTZ, "HH:mm") + " KO"
            showCountdownContainer(item)
        } else if (item.period == "FullTime") {
            showFullTimeInfo()
            getScores(item)
        } else if (item.isLive) {
            showLiveInfo(item)
            getScores(item)
        }

        val useAltCrest = binding.root.context.resources.getBoolean(R.bool.match_centre_use_alt_crest)
        // Team index 0 supplies the home crest and index 1 the away crest, and both use the same
        // alt-crest resource flag.
        Glide.with(binding.root.context).load(ImageUtil.getTeamCrestUri(binding.root.context, item, 0, useAltCrest)).into(binding.homeTeamCrest)
        Glide.with(binding.root.context).load(ImageUtil.getTeamCrestUri(binding.root.context, item, 1, useAltCrest)).into(binding.awayTeamCrest)

        // Set visibility of buy tickets and open match centre button
        if (ticketLink != null) {
            binding.btnViewMatchCentre.visibility = View.VISIBLE
            binding.btnBuyTickets.setOnClickListener(onClickBuyTickets)
        }

        // When the match centre is hidden, no click listener is set by this bind.
        if (item.hideAppMatchCentre) {
            binding.btnViewMatchCentre.visibility = View.GONE
        } else {
            binding.root.setOnClickListener {
                getSingleMatch(item, false)
            }
            binding.btnViewMatchCentre.setOnClickListener {
                getSingleMatch(item, false)
            }
        }

        // The cast requires the background view to be an ImageView.
        item.setFixtureBackground(binding.root.context, binding.background as ImageView, null)

    }

    /**
     * Uses the same two colours as showLiveInfo but in the opposite roles, so a final score looks
     * different from a live one.
     */
    private fun showFullTimeInfo() {
        binding.fulltimeInfo.visibility = View.VISIBLE
        binding.scoreContainer.setCardBackgroundColor(binding.root.context.resources.getColor(R.color.condensed_match_score))
        binding.homeScore.setTextColor(binding.root.context.resources.getColor(R.color.condensed_match_text))
        binding.awayScore.setTextColor(binding.root.context.resources.getColor(R.color.condensed_match_text))
    }

    internal fun showLiveInfo(item: Fixture) {
        binding.liveInfo.visibility = View.VISIBLE
        binding.scoreContainer.setCardBackgroundColor(binding.root.context.resources.getColor(R.color.condensed_match_text))
        binding.homeScore.setTextColor(binding.root.context.resources.getColor(R.color.condensed_match_score))
        binding.awayScore.setTextColor(binding.root.context.resources.getColor(R.color.condensed_match_score))

        // Poll the score once a minute while the match is live or on today
        pollJob?.cancel()
        // The loop rechecks the original item's live flag and date, which the polled response does
        // not replace. It fetches, then waits 60,000 ms, so the first fetch happens as soon as the
        // live display appears.
        pollJob = CoroutineScope(Dispatchers.IO).launch {
            while (item.isLive || DateUtil.matchIsToday(binding.root.context, item.kickOffUTC)) {
                getSingleMatch(item, true)
                delay(60*1000)

                // If the match is neither live nor on today after the wait, the job cancels
                // itself, and the loop condition is false as well.
                if (!item.isLive && !DateUtil.matchIsToday(binding.root.context, item.kickOffUTC)) {
                    cancel()
                }
            }
        }

    }

    /**
     * Assumes teamData has at least two entries: home at index 0 and away at index 1. A missing
     * score is shown as "0".
     */
    private fun getScores(item: Fixture) {
        binding.scoreContainer.visibility = View.VISIBLE
        if (item.teamData[0].score != null) {
            binding.homeScore.text = item.teamData[0].score;
        } else {
            binding.homeScore.text = "0"
        }

        if (item.teamData[1].score != null) {
            binding.awayScore.text = item.teamData[1].score;
        } else {
            binding.awayScore.text = "0"
        }

        // When matchMinute is null, the minute text is not cleared and keeps whatever it showed
        // before.
        if (item.matchMinute != null) {
            binding.matchMinute.text = item.matchMinute + "\'"
        }
    }

    private fun showCountdownContainer(item: Fixture) {
        // The remaining milliseconds are split by whole units. For example, 90,061,000 ms gives 1
        // day, leaving 3,661,000; then 1 hour, leaving 61,000; then 1 minute, leaving 1,000; then
        // 1 second.
        val timeUntilKickOff = item.kickOffUTCTimestamp - System.currentTimeMillis()
        var timeUntil = timeUntilKickOff
        daysUntil = (timeUntil / (24*60*60*1000))

        timeUntil -= daysUntil * (24*60*60*1000)
        hoursUntil = (timeUntil / (60*60*1000))

        timeUntil -= hoursUntil * (60*60*1000)
        minutesUntil = (timeUntil / (60*1000))

        timeUntil -= minutesUntil * (60*1000)

        secondsUntil = timeUntil / 1000

        // A kick-off time already passed gives a negative split, so the else branch zeroes the
        // fields and goes straight to the live display.
        if (timeUntilKickOff > 0) {
            binding.countdownContainer.visibility = View.VISIBLE

            countDownTimer?.cancel()
            // The countdown ticks every second from the remaining time and repeats the same day,
            // hour, minute and second split, with each value padded to two digits.
            countDownTimer = object : CountDownTimer(timeUntilKickOff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    daysUntil = (millisUntilFinished / (24*60*60*1000))

                    var timeUntil = millisUntilFinished - (daysUntil * (24*60*60*1000))
                    hoursUntil = (timeUntil / (60*60*1000))

                    timeUntil -= hoursUntil * (60*60*1000)
                    minutesUntil = (timeUntil / (60*1000))

                    timeUntil -= minutesUntil * (60*1000)
                    secondsUntil = timeUntil / 1000

                    binding.days.text = String.format("%02d", daysUntil)
                    binding.hours.text = String.format("%02d", hoursUntil)
                    binding.minutes.text = String.format("%02d", minutesUntil)
                    binding.seconds.text = String.format("%02d", secondsUntil)
                }

                // When the countdown reaches zero it hides itself and starts the live display and
                // its poll.
                override fun onFinish() {
                    binding.countdownContainer.visibility = View.GONE
                    showLiveInfo(item)
                }
            }.start()
        } else {
            daysUntil = 0
            hoursUntil = 0
            minutesUntil = 0
            secondsUntil = 0
            binding.countdownContainer.visibility = View.GONE

            showLiveInfo(item)
        }
    }

    /**
     * With loadScore true, the response redraws the row's scores. With it false, the response
     * opens the match centre. If the season, side or either team ID is null, no request is sent
     * and nothing happens.
     */
    internal fun getSingleMatch(fixture: Fixture, loadScore: Boolean) {

        if (fixture.seasonID != null && fixture.homeOrAway != null && fixture.homeTeamID != null && fixture.awayTeamID != null) {

            // Asks for the fixture from the club's point of view: the home team ID when homeOrAway
            // is "Home", and the away team ID otherwise.
            val teamId = if ((fixture.homeOrAway == "Home")) fixture.homeTeamID else fixture.awayTeamID

            val call = RetrofitApiManager.getGamechangerApi()?.getFixture(
                    GcApiUrls.FIXTURE_SINGLE_URL!!, fixture.matchID, fixture.seasonID!!.toString(), teamId)

            call?.enqueue(object : Callback<SingleFixtureResponse> {
                override fun onResponse(call: Call<SingleFixtureResponse?>,
                                        response: Response<SingleFixtureResponse?>) {

                    Log.d(TAG, "onResponse: ")
                    try {
                        val fixtureResponse = response.body()
                        val fixtureData = fixtureResponse?.body

                        // A null body is ignored in both modes.
                        if(loadScore && fixtureData != null) {
                            binding.fixture = fixtureData
                            getScores(fixtureData)

                        }else if(fixtureData != null) {
                            // Copies the list fixture's forceVideoAudioButtonsToAppear flag onto
                            // the fetched data, which is then passed serialized under
                            // "FIXTURE_DATA". The row's context must be an Activity for the launch
                            // to work.
                            fixtureData.forceVideoAudioButtonsToAppear = fixture.forceVideoAudioButtonsToAppear
                            val intent = Intent(binding.root.context as Activity, MatchCentreActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("FIXTURE_DATA", fixtureData)
                            intent.putExtras(bundle)
                            (binding.root.context as Activity).startActivity(intent)
                        }

                    } catch (e: JSONException) {
                        Log.d(TAG, "onResponse: " + e.message)
                    }

                }

                // A network failure is only logged, so the row keeps its last shown values.
                override fun onFailure(call: Call<SingleFixtureResponse?>, t: Throwable) {
                    Log.d(TAG, "onFailure: $t")
                }
            })
        }
    }
}
