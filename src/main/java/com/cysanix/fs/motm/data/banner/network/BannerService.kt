/*
 * Retrofit GET of motm/{team}, with the fileName argument filling the path, emitted once as a
 * Single.
 */
package com.cysanix.fs.motm.data.banner.network

import com.cysanix.fs.motm.data.banner.network.model.BannerNetworkModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerService {
    @GET("motm/{team}")
    fun getBanners(@Path("team") fileName: String): Single<BannerNetworkModel>
}
