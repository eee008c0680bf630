/*
 * Declares the Retrofit endpoints for train station lookups. Each one returns an RxJava Observable
 * that wraps its payload in TrainServiceResponse. The geo search takes coordinates, while the
 * other two calls are addressed by a crsCode path segment.
 */
package com.cysanix.football.data.travel.train

import com.cysanix.football.data.travel.train.model.TrainServiceResponse
import com.cysanix.football.data.travel.train.model.TrainStation
import com.cysanix.football.data.travel.train.model.TrainStationSearch
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface TrainService {
    /**
     * When the caller leaves out radius and pageSize, they are sent as 2000.0 and 3.
     */
    @GET("/provider/transport/v1/stations/geo")
    fun trainStationSearch(@Query("latitude") latitude: Double,
                           @Query("longitude") longitude: Double,
                           @Query("radius") radius: Double = 2000.0,
                           @Query("pageSize") pageSize: Int = 3)
            : Observable<TrainServiceResponse<List<TrainStationSearch>>>

    @GET("/provider/transport/v1/stations/{crsCode}")
    fun trainStationInfo(@Path("crsCode") crsCode: String)
            : Observable<TrainServiceResponse<TrainStation>>

    /**
     * The return type gives the model class's full path because its simple name clashes with this
     * interface's name.
     */
    @GET("/provider/transport/v1/stations/{crsCode}/{serviceId}")
    fun trainServiceInfo(@Path("crsCode") crsCode: String,
                         @Path("serviceId") serviceId: String)
            : Observable<TrainServiceResponse<com.cysanix.football.data.travel.train.model.TrainService>>
}
