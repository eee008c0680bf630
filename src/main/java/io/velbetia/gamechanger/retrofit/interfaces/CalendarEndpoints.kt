/*
 * A single Retrofit GET on the relative path calendar, resolved against the client's base URL,
 * with excludePastEvents sent as true or false.
 */
package io.velbetia.gamechanger.retrofit.interfaces

import io.velbetia.gamechanger.videos2.streamline.models.StreamLineData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarEndpoints {

    @GET("calendar")
    fun getCalendarEvents(
        @Query("excludePastEvents") excludePastEvents: Boolean
    ): Call<StreamLineData>
}
