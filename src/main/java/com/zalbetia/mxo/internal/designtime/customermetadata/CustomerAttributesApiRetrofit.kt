/*
 * Declares the Retrofit endpoints that list, fetch, create and delete customer attributes in a
 * workspace, each as a suspend call. Every path takes the workspace id, and the single-attribute
 * calls also take the attribute id. Because the path values are marked encoded, they go into the
 * URL as given, with no percent-encoding. Each response is wrapped in HttpResponse with the same
 * object type in both type positions. Listing reads from a CustomerMetaDataAdapter path, while
 * fetch, create and delete use the customer path.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributeRequestObject
import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributeResponseObject
import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributesResponseObject
import com.zalbetia.mxo.internal.network.http.HttpResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CustomerAttributesApiRetrofit {
    /**
     * Returns every attribute of the workspace in one attributes response object.
     */
    @GET("one/oauth2/services/api/workspaces/{workspace-id}/dataadapters/attributes/CustomerMetaDataAdapter")
    suspend fun getAll(
        @Path("workspace-id", encoded = true) workspaceId: String,
    ): HttpResponse<DataAdapterAttributesResponseObject, DataAdapterAttributesResponseObject>

    @GET("one/oauth2/services/api/workspaces/{workspace-id}/dataadapters/attributes/customer/{attribute-id}")
    suspend fun get(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("attribute-id", encoded = true) customerAttributeId: String,
    ): HttpResponse<DataAdapterAttributeResponseObject, DataAdapterAttributeResponseObject>

    /**
     * Sends the request object as the JSON body; there is no attribute id in this path.
     */
    @POST("one/oauth2/services/api/workspaces/{workspace-id}/dataadapters/attributes/customer")
    suspend fun create(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Body request: DataAdapterAttributeRequestObject,
    ): HttpResponse<DataAdapterAttributeResponseObject, DataAdapterAttributeResponseObject>

    /**
     * Uses the same path as get, but with DELETE, and answers with a single-attribute response
     * shape.
     */
    @DELETE("one/oauth2/services/api/workspaces/{workspace-id}/dataadapters/attributes/customer/{attribute-id}")
    suspend fun delete(
        @Path("workspace-id", encoded = true) workspaceId: String,
        @Path("attribute-id", encoded = true) customerAttributeId: String,
    ): HttpResponse<DataAdapterAttributeResponseObject, DataAdapterAttributeResponseObject>
}
