/*
 * Declares the Retrofit GET that loads the pundit list JSON.
 */
package com.cysanix.fanscore2.data.pundits

import io.reactivex.Observable
import retrofit2.http.GET

interface PunditService {

    @GET("fanscore/world-cup/pundits/pundits.json")
    fun getPundits(): Observable<PunditResponse>
}
