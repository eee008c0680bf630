/*
 * Fetches a match's votes and posts the user's vote, recording each successful vote in memory by
 * vote id.
 */
package com.cysanix.fs.motm.data.motm

import com.cysanix.fs.motm.data.motm.network.MotmService
import com.cysanix.fs.motm.data.motm.network.model.MotmNetworkModel
import com.cysanix.fs.motm.data.motm.network.model.VoteRequestBody
import io.reactivex.Completable
import io.reactivex.Single

/**
 * A match's Man of the Match votes (one a team) and the user's votes, which are remembered here for
 * the life of the process so a vote already cast shows its live result.
 */
class MotmRepository(private val motmService: MotmService, private val clientId: String) {

    /**
     * Maps a vote id to the chosen option id; it is not persisted, so it empties when the process
     * restarts.
     */
    private val votes = mutableMapOf<String, Int>()

    fun getMotm(matchId: String): Single<List<MotmNetworkModel>> =
        motmService.getMotm(clientId, matchId).map { it.data }

    fun getVote(motmId: String): Int? = votes[motmId]

    /**
     * The map is written only on completion, so after a failed vote the user can still vote.
     */
    fun vote(motmId: String, answerId: Int): Completable =
        motmService.vote(clientId, motmId, VoteRequestBody(answerId)).doOnComplete { votes[motmId] = answerId }
}
