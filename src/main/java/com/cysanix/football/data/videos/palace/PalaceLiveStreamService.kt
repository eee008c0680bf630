/*
 * Retrofit endpoint with no parameters that loads all live stream entries as one list in an RxJava
 * 2 Single.
 */
package com.cysanix.football.data.videos.palace

import com.cysanix.football.data.videos.palace.model.PalaceLiveStreamResponseData
import io.reactivex.Single
import retrofit2.http.GET

interface PalaceLiveStreamService {

    @GET("live-stream")
    fun getLiveStreamInformation(): Single<List<PalaceLiveStreamResponseData>>
}
