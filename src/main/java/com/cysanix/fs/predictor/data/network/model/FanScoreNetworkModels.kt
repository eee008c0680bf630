/*
 * Response shapes of the FanScore API. Fields are nullable or defaulted, and PredictorRepository
 * asserts the ones it needs with !!.
 */
package com.cysanix.fs.predictor.data.network.model

import java.util.Date

/**
 * Wraps a single object under data, which is null when the server sends none.
 */
class FanScoreResponse<T>(val data: T?)

class FanScoreListResponse<T>(val data: List<T>?)

class FanscoreMetaDataModel(
    val clientId: String? = null,
    val seasonId: String? = null,
    val competitionId: String? = null
)

/**
 * Only userId, points and answers are read by PredictorRepository; the others may stay null.
 */
class FanScoreUserNetworkModel(
    val userId: String? = null,
    val screenName: String? = null,
    val points: Int? = null,
    val position: Int? = null,
    val answers: List<AnswerNetworkModel>? = null
)

class AnswerNetworkModel(
    val id: String? = null,
    val questionId: String? = null,
    val answerId: String? = null,
    val sourceId: String? = null
)

class QuestionOptionNetworkModel(
    val id: String? = null,
    val name: String? = null,
    val teamId: String? = null
)

class TeamNetworkModel(
    val id: String? = null,
    val name: String? = null
)

/**
 * Defaults are inactive and no options, with every other field null.
 */
class QuestionNetworkModel(
    val id: String? = null,
    val sourceId: String? = null,
    val type: String? = null,
    val label: String? = null,
    val validFromDate: Date? = null,
    val validToDate: Date? = null,
    val active: Boolean = false,
    val correctAnswer: String? = null,
    val options: List<QuestionOptionNetworkModel> = listOf(),
    val homeSide: TeamNetworkModel? = null,
    val awaySide: TeamNetworkModel? = null
)
