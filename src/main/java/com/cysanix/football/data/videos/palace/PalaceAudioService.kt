/*
 * Retrofit endpoint that asks whether a club's stream of a given type is live and answers with an
 * RxJava 2 Single.
 */
package com.cysanix.football.data.videos.palace

import com.cysanix.football.data.videos.model.IncrowdIsLiveResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PalaceAudioService {

    /**
     * The optaId argument fills the {optaID} path segment.
     */
    @GET("provider/stream/v1/club/{optaID}/islive")
    fun isLive(@Path("optaID") optaId: String,
               @Query("type") type: String): Single<IncrowdIsLiveResponse>
}
