/*
 * Retrofit endpoints for fetching purchase packages and posting a purchase for validation; callers
 * supply each URL.
 */
package com.brivolix.brivolix_sdk_purchases.network

import com.brivolix.brivolix_sdk_purchases.models.PurchasePackagesResponse
import com.brivolix.brivolix_sdk_purchases.models.PurchasesValidationRequest
import com.brivolix.brivolix_sdk_purchases.models.PurchasesValidationResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PurchasesAPI {
    @GET
    fun getPackages(@Url url: String): Call<PurchasePackagesResponse>

    @POST
    fun getValidation(@Url url: String,
                      @Body validationRequest: PurchasesValidationRequest): Call<PurchasesValidationResponse>
}
