/*
 * Fetches the signed-in user's predictor answers for the current predictor season. When logged in,
 * the user's profile and the predictor config are zipped together. Their ids then drive a request
 * to the predictor service, whose answers are emitted. Otherwise an empty list is emitted at once.
 */
package com.cysanix.fanscore2.data.fanscore

import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.profile.data.ProfileRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject

class FanScoreRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val predictorRepository: PredictorRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {

    fun getAnswers(): Observable<List<Answer>> {
        // Login state is read once, when getAnswers is called. A null or false value takes the
        // empty branch, and later login changes do not alter the returned stream.
        return if (authRepository.isLoggedIn().value == true) {
            // Pairs the user's profile with the predictor config
            profileRepository.getUserProfile()
                .zipWith(predictorRepository.getPredictorConfig().toObservable())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .flatMap { (profile, config) ->
                    PredictorClients
                        .getService()
                        .getFanScoreUser(profile.id.toString(), config.season.id)
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .map { it.answers }
                }
        } else {
            // Emits one empty list and completes, so subscribers handle the logged-out case like
            // an ordinary result.
            Observable.just(listOf())
        }
    }

}
