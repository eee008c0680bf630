/*
 * Fronts the polls web service and adds the configured client id to every request. Poll reads call
 * the service directly. Answer posting and answer listing first take an auth token from
 * AuthRepository. Through flatMap, that token becomes the first argument of the service call.
 */
package com.cysanix.fanscore2.data.polls

import com.cysanix.fanscore2.FanScore
import com.cysanix.fs.auth.data.AuthRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class PollsRepository @Inject constructor(
    private val pollsService: PollsService,
    private val authRepository: AuthRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler) {

    fun getPolls(tags: String? = null): Observable<PollsResponse> {
        return pollsService.getPolls(
            clientId = FanScore.config.clientId,
            tags = tags
        )
    }

    /**
     * Like getPolls, this sets no scheduler, so the request runs on whatever thread subscribes.
     */
    fun getPoll(pollId: String): Observable<PollResponse> {
        return pollsService.getPoll(pollId = pollId, clientId = FanScore.config.clientId)
    }

    fun postAnswer(pollId: String, answerId: String): Observable<PollPostAnswerResponse> {
        return authRepository.getAuthToken()
            .flatMap {
                // Each token emitted triggers one post. The post runs on ioScheduler and delivers
                // its result on uiScheduler.
                pollsService.postAnswer(
                    it,
                    pollId,
                    PollAnswerBody(
                        answerId = answerId,
                        clientId = FanScore.config.clientId
                    ))
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
            }
    }

    fun getAnswers(): Observable<PollAnswersResponse> {
        return authRepository.getAuthToken()
            .flatMap {
                // The second argument is passed as null, and the client id comes last.
                pollsService.getPollAnswers(
                    it,
                    null,
                    FanScore.config.clientId)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
            }
    }
}
