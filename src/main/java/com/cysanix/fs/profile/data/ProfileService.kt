/*
 * Retrofit declarations of the FanScore user endpoints. Paths are relative to the base URL given
 * to ICNetwork, and each endpoint takes the caller's token as the Authorization header.
 */
package com.cysanix.fs.profile.data

import com.cysanix.fs.predictor.data.network.model.FanScoreResponse
import com.cysanix.fs.profile.domain.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface ProfileService {

    /**
     * These request bodies are serialized by the service's converter; avatar may be null.
     */
    class ProfileBody(val screenName: String, val firstName: String, val lastName: String, val avatar: String?)

    class PreferencesBody(val email: Boolean, val selectedOptionIds: List<Int>?)

    @GET("v1/users/me")
    fun getUserProfile(@Header("Authorization") bearerToken: String): Observable<FanScoreResponse<UserProfile>>

    @PUT("v1/users/me")
    fun updateUserProfile(@Header("Authorization") bearerToken: String, @Body body: ProfileBody): Completable

    @PUT("v1/clients/{clientId}/users/me/preferences")
    fun updatePreferences(@Header("Authorization") bearerToken: String, @Path("clientId") clientId: String,
                          @Body body: PreferencesBody): Completable
}
