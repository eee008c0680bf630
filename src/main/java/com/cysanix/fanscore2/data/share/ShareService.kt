/*
 * Declares a Retrofit GET that fetches the share settings from a JSON file named by the client id.
 */
package com.cysanix.fanscore2.data.share

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ShareService {
    @GET("fanscore/config/{clientId}.json")
    fun getShareConfig(
        @Path("clientId") clientId: String
    ): Observable<ShareConfigModel>
}
