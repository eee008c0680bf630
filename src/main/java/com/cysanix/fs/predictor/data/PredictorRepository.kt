/*
 * Turns FanScore predictor responses into domain questions and answers. Every question or summary
 * call first asks the service for the club's metadata to learn the season and competition, then
 * chains the real request on it. Calls that need the user also fetch a token from AuthRepository
 * first. toQuestions merges the full-time score questions of one match into a single
 * MultiQuestion.
 */
package com.cysanix.fs.predictor.data

import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.predictor.data.network.PredictorService
import com.cysanix.fs.predictor.data.network.model.AnswerNetworkModel
import com.cysanix.fs.predictor.data.network.model.AnswerRequestBody
import com.cysanix.fs.predictor.data.network.model.QuestionNetworkModel
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.predictor.domain.Team
import com.cysanix.fs.predictor.domain.question.MultiQuestion
import com.cysanix.fs.predictor.domain.question.Question
import com.cysanix.fs.predictor.domain.question.QuestionOption
import com.cysanix.fs.predictor.domain.question.SingleQuestion
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * The club's predictor: its current season and competition, their questions (a full-time score is
 * one MultiQuestion of the match's questions), the user's answers, and posting an answer.
 */
class PredictorRepository internal constructor(
    private val predictorService: PredictorService,
    private val authRepository: AuthRepository,
    private val clientId: String
) {

    class Season(val id: String)

    class PredictorConfig(val season: Season, val competitionId: String)

    /** The user's summary for a season: their points and answers. */
    class UserSummary(val userId: String?, val points: Int?, val answers: List<Answer>)

    /**
     * Each call fetches the metadata afresh. A missing data, seasonId or competitionId fails the
     * Single with a NullPointerException.
     */
    fun getCurrentPredictorConfig(): Single<PredictorConfig> =
        predictorService.getMetadata(clientId).map { PredictorConfig(Season(it.data!!.seasonId!!), it.data.competitionId!!) }

    fun getPredictorConfig(): Single<PredictorConfig> = getCurrentPredictorConfig()

    fun getQuestions(active: Boolean): Observable<List<Question>> =
        getCurrentPredictorConfig().toObservable().flatMap { config ->
            predictorService.getQuestions(clientId, config.season.id, config.competitionId, active)
        }.map { response -> toQuestions(response.data.orEmpty()) }

    /**
     * The seasonId passed in is used as given; only the competition id comes from the fetched
     * config.
     */
    fun getUserSummary(userId: String, seasonId: String): Observable<UserSummary> =
        getCurrentPredictorConfig().toObservable().flatMap { config ->
            authRepository.getAuthToken().flatMap { token ->
                predictorService.getUserSummary(token, clientId, userId, seasonId, config.competitionId)
            }
        }.map { response -> UserSummary(response.data?.userId, response.data?.points, response.data?.answers.orEmpty().map { toAnswer(it) }) }

    fun getFanScoreUser(userId: String, seasonId: String): Observable<UserSummary> = getUserSummary(userId, seasonId)

    /**
     * Posting needs only the token, not the config. A response without data fails with a
     * NullPointerException.
     */
    fun postAnswer(questionId: String, optionId: String): Observable<Answer> =
        authRepository.getAuthToken().flatMap { token ->
            predictorService.postAnswer(token, clientId, questionId, AnswerRequestBody(optionId))
        }.map { toAnswer(it.data!!) }

    /**
     * questionId and answerId must be present or the stream fails; id and sourceId may be null.
     */
    private fun toAnswer(answer: AnswerNetworkModel) =
        Answer(answer.id, answer.questionId!!, answer.answerId!!, Answer.Source(answer.sourceId))

    /**
     * Missing dates become the current time, and a missing label or option name becomes an empty
     * string. A null id, option id or type throws, and a type string not named in Question.Type
     * throws IllegalArgumentException from valueOf.
     */
    private fun toQuestion(question: QuestionNetworkModel) = SingleQuestion(
        question.id!!, question.sourceId, question.validFromDate ?: Date(), question.validToDate ?: Date(),
        question.active, question.correctAnswer, question.options.map { QuestionOption(it.id!!, it.name.orEmpty(), it.teamId) },
        Question.Type.valueOf(question.type!!), question.label.orEmpty(),
        question.homeSide?.let { Team(it.id, it.name) }, question.awaySide?.let { Team(it.id, it.name) }
    )

    /** A match's full-time score questions (home, away, ...) come as one MultiQuestion, in the place of the first. */
    private fun toQuestions(questions: List<QuestionNetworkModel>): List<Question> {
        // Every question is converted here, not only full-time ones, so one malformed entry fails
        // the whole list. Each group keeps the server's order.
        val fullTime = questions.map { toQuestion(it) }.filter { it.type == Question.Type.FULL_TIME_RESULT }.groupBy { it.sourceId }
        // Example: [A winner s1, B full-time s1, C full-time s1] gives [A, MultiQuestion(B, C)].
        // B's slot carries the group because its id matches the group's first, and C maps to null
        // and is dropped.
        return questions.mapNotNull { question ->
            if (question.type != Question.Type.FULL_TIME_RESULT.name) toQuestion(question)
            else fullTime[question.sourceId]?.takeIf { it[0].id == question.id }?.let { MultiQuestion(it) }
        }
    }
}
