/*
 * Declares two Retrofit GET endpoints that each emit one CloudMatrixFeedResponse through an RxJava
 * Single: one fetches a feed by id, the other runs a text search.
 */
package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.CloudMatrixFeedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for [CloudMatrixService]
 */
interface CloudMatrixService {

    /**
     * apiUser, apiTarget and feedId go into the path without Retrofit encoding them, so callers
     * must pass them already encoded; apiKey is encoded.
     */
    @GET("api/v1/{apiUser}/{apiKey}/{apiTarget}/en/feed/{feedId}")
    fun getFeed(
            @Path("apiUser", encoded = true) apiUser: String,
            @Path("apiKey") apiKey: String,
            @Path("apiTarget", encoded = true) apiTarget: String,
            @Path("feedId", encoded = true) feedId: String
    ): Single<CloudMatrixFeedResponse>

    /**
     * The query value is sent exactly as given, so the caller must encode it.
     */
    @GET("api/v1/{apiUser}/{apiKey}/en/search")
    fun searchFeed(
            @Path("apiUser") apiUser: String,
            @Path("apiKey") apiKey: String,
            @Query("query", encoded = true) query: String
    ): Single<CloudMatrixFeedResponse>

}
