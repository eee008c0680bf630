/*
 * Sends package and validation requests asynchronously through the shared purchasesAPI and routes
 * each result to overridable hooks that do nothing by default, so a subclass receives outcomes by
 * overriding them. A successful response body goes to the model overload, while a non-2xx response
 * becomes a BrivoLixError carrying the HTTP code and message. Network failures reach no hook.
 * purchasesAPI must be assigned before either request method runs.
 */
package com.brivolix.brivolix_sdk_purchases.network

import com.brivolix.brivolix_sdk_purchases.models.PurchasePackagesResponse
import com.brivolix.brivolix_sdk_purchases.models.PurchasesValidationRequest
import com.brivolix.brivolix_sdk_purchases.models.PurchasesValidationResponse
import com.brivolix.streamapi_core.models.BrivoLixError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class PurchasesCall {

    companion object {
        /**
         * Shared by every instance; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var purchasesAPI: PurchasesAPI
    }

    internal fun validatePurchase(request: PurchasesValidationRequest,
                                  url: String) {

        val callback = object : Callback<PurchasesValidationResponse> {
            override fun onResponse(call: Call<PurchasesValidationResponse>,
                                    response: Response<PurchasesValidationResponse>) {
                when {
                    // A 2xx response with a null body is dropped silently by the safe call.
                    response.isSuccessful -> response.body()?.let {
                        this@PurchasesCall.response(response = it)
                    }
                    else -> this@PurchasesCall.response(response = BrivoLixError(code = response.code(), message = response.message()))
                }
            }

            override fun onFailure(call: Call<PurchasesValidationResponse>, t: Throwable) {
                // Failures are ignored
            }
        }

        purchasesAPI.getValidation(
            url = url,
            validationRequest = request).enqueue(callback)
    }

    internal fun callPackages(url: String) {
        val callback = object: Callback<PurchasePackagesResponse> {
            override fun onResponse(call: Call<PurchasePackagesResponse>,
                                    response: Response<PurchasePackagesResponse>) {

                when {
                    response.isSuccessful -> response.body()?.let {
                        this@PurchasesCall.productResponse(response = it)
                    }
                    else -> this@PurchasesCall.productResponse(response =
                        BrivoLixError(code = response.code(), message = response.message()))
                }
            }

            override fun onFailure(call: Call<PurchasePackagesResponse>, t: Throwable) {
                // Failures are ignored
            }
        }

        purchasesAPI.getPackages(url).enqueue(callback)
    }

    /**
     * These hooks are called from Retrofit's Callback, so they run on its callback executor's
     * thread.
     */
    internal open fun response(response: PurchasesValidationResponse) {
        // Default empty
    }

    internal open fun response(response: BrivoLixError) {
        // Default empty
    }

    internal open fun productResponse(response: PurchasePackagesResponse) {
        // Default empty
    }

    /**
     * Receives HTTP error statuses from callPackages; a 404, for example, arrives as code 404 with
     * the response's status message.
     */
    internal open fun productResponse(response: BrivoLixError) {
        // Default empty
    }

}
