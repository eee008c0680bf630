/*
 * Declares a Retrofit endpoint that fetches one InCrowdVideo by code as an RxJava Observable.
 */
package com.cysanix.football.data.videos.incrowd

import com.cysanix.football.data.videos.model.InCrowdVideo
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

interface IncrowdRippleVideoService {

    @GET("v1/villa/video/{code}")
    fun getVideo(@Path("code") code: String): Observable<InCrowdVideo>

}
