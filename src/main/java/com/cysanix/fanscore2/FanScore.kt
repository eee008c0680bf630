/*
 * Builds the app-wide dependency graph and feature providers once, forwards tracker events to a
 * broadcast channel, and offers three Rx queries that decide what the fan-score bar shows. Every
 * member lives in the companion object. init must run before any query, because the queries read
 * the lateinit fields and the providers that init sets up. Each query combines repository streams
 * and emits Boolean answers.
 */
package com.cysanix.fanscore2

import android.annotation.SuppressLint
import android.app.Application
import com.cysanix.fanscore2.di.DaggerFanScoreComponent
import com.cysanix.fanscore2.di.FanScoreComponent
import com.cysanix.fanscore2.di.FanScoreModule
import com.cysanix.fanscore2.ui.common.FanScoreConfig
import com.cysanix.fs.auth.AuthenticationProvider
import com.cysanix.fs.betting.BettingProvider
import com.cysanix.fs.leaderboard.data.LeaderboardProvider
import com.cysanix.fs.leagues.LeaguesProvider
import com.cysanix.fs.navigator.NavigatorProvider
import com.cysanix.fs.predictor.PredictorRepositoryProvider
import com.cysanix.fs.profile.UserProfileProvider
import com.cysanix.fs.settings.SettingsProvider
import com.cysanix.fs.tracker.EventPublisher
import com.cysanix.fs.tracker.ScreenViewEvent
import com.cysanix.fs.tracker.ShareEvent
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.BroadcastShare
import com.cysanix.tracker.core.models.Screen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FanScore {

    companion object {

        /**
         * The Application is held in a static field for the life of the process, so the lint
         * warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var app: Application
        lateinit var config: FanScoreConfig

        lateinit var fanScoreComponent: FanScoreComponent

        /**
         * The config and app fields are assigned before anything else, so that the component and
         * providers built below can read them. Calling a query before init throws
         * UninitializedPropertyAccessException.
         */
        fun init(config: FanScoreConfig, app: Application) {
            this.config = config
            this.app = app

            this.fanScoreComponent = DaggerFanScoreComponent.builder()
                .fanScoreModule(FanScoreModule(app))
                .build()

            AuthenticationProvider.init(app)
            PredictorRepositoryProvider.init(app)
            LeaguesProvider.init(app)
            // Reads the auth repository from AuthenticationProvider, whose init call is on the
            // line above.
            UserProfileProvider.init(app, AuthenticationProvider.authRepository())
            NavigatorProvider.init(app)
            SettingsProvider.init(app)
            LeaderboardProvider.init(app)
            BettingProvider.init(app, null)

            // The subscription is never disposed, so forwarding lasts as long as the process.
            // Event types other than the two matched are ignored. Under Rx rules, an error ends
            // the stream after it is logged, and no later events are forwarded.
            EventPublisher.events().subscribe({ event ->
                when (event) {
                    is ScreenViewEvent -> {
                        val screen = Screen(
                            event.name(),
                            screenClass = event.screenClass()
                        )
                        // The duration is narrowed with toInt before it is broadcast.
                        ChannelPublishPointManager.instance().broadcast(
                            BroadcastScreenView(screen, event.duration().toInt())
                        )
                    }
                    is ShareEvent -> {
                        ChannelPublishPointManager.instance().broadcast(
                            BroadcastShare(event.contentType(), "", event.contentId(), "")
                        )
                    }
                }
            }, { throwable -> Timber.e(throwable) })

        }

        /**
         * Uses only the first active poll of the four MOTM types. It emits true if none of the
         * user's answers refer to that poll, and false if no such poll exists. For example, an
         * active HOME_TEAM_MOTM poll with id 7 and answers with pollId 3 give true; an answer with
         * pollId 7 gives false.
         */
        fun fanscoreBarShouldShowMotm(): Observable<Boolean> {
            val motmTypes = listOf("MOTM", "MANUAL_MOTM", "HOME_TEAM_MOTM", "AWAY_TEAM_MOTM")

            return fanScoreComponent.pollsRepository().getPolls().flatMap {
                val activePoll = it.data.firstOrNull { poll ->
                    motmTypes.contains(poll.type) && poll.active
                }

                if (activePoll != null) {
                    fanScoreComponent.pollsRepository()
                        .getAnswers()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { answers -> answers.data.none { answer -> answer.pollId == activePoll.id } }
                } else {
                    Observable.just(false)
                }
            }
        }

        fun fanscoreBarShouldShowPredictor(): Observable<Boolean> {
            val predictorRepo = PredictorRepositoryProvider.predictorRepository()

            // isLoggedIn().value can be null, and null == false is false, so an unknown login
            // state takes the logged-in branch.
            return predictorRepo.getQuestions(true).flatMap { questions ->
                if (AuthenticationProvider.authRepository().isLoggedIn().value == false) {
                    Observable.just(questions.isNotEmpty())
                } else {
                    val profile = UserProfileProvider.profileRepository().getUserProfile()
                    val config = predictorRepo.getCurrentPredictorConfig().toObservable()

                    // zipWith pairs the first profile with the first config. The user summary is
                    // then fetched for that user's id and that config's season.
                    profile.zipWith(config)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap {
                            val (user, config) = it
                            predictorRepo.getUserSummary(user.id.toString(), config.season.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { matchPredictions ->
                                    val answeredQuestions = matchPredictions.answers
                                        .filter { answer -> questions.any { question -> answer.questionId == question.id } }

                                    // For example, questions with ids 1, 2 and 3 and answers for
                                    // questions 2 and 5 give answered [2] and unanswered [1, 3],
                                    // so the result is true.
                                    val unansweredQuestions = questions
                                        .filter { question -> answeredQuestions.none { answer -> question.id == answer.questionId } }

                                    // true when at least one question has no matching answer
                                    unansweredQuestions.isNotEmpty()
                                }
                        }
                }
            }
        }

        /**
         * With the default empty matchId, the result is true if any MANUAL_MOTM poll is active or
         * its validToDate passes finishedWithinOneHour. With a matchId, the result is true if any
         * MANUAL_MOTM poll has that sourceId, whether or not it is active.
         */
        fun isMotmAvailable(matchId: String = ""): Observable<Boolean> {
            return fanScoreComponent.pollsRepository()
                .getPolls()
                .map { response ->
                    if (matchId.isEmpty()) {
                        response.data.filter { poll -> poll.type == "MANUAL_MOTM" }
                            .any { poll -> poll.active || poll.validToDate.finishedWithinOneHour() }
                    } else {
                        response.data.any { poll -> poll.type == "MANUAL_MOTM" && poll.sourceId == matchId }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
