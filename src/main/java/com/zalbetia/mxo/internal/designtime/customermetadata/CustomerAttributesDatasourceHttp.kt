/*
 * Reads, creates and deletes customer attributes over an HTTP API, and turns each outcome into an
 * MXOResult instead of letting it escape as an exception. Each public method checks the key fields
 * it needs and calls the api. It then sorts the HttpResponse. Network errors become a
 * NETWORK_ERROR failure. Other non-success responses are logged with their code and mapped through
 * toMXOFailure, with a fallback code for each method. Success bodies pass through the private
 * toCustomerAttribute mapper. Only creation can repeat requests: a 409 conflict hands the request
 * to retryNameConflict, which resends it under suffixed names.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.Description
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.toMXOFailure
import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributeRequestObject
import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributeTypeObject
import com.zalbetia.mxo.internal.designtime.objects.DataAdapterAttributeViewObject
import com.zalbetia.mxo.internal.designtime.objects.DescriptionObject
import com.zalbetia.mxo.internal.designtime.objects.NameObject
import com.zalbetia.mxo.internal.designtime.objects.TransformationTypeObject
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCustomerMetadata
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork

/**
 * Http implementation of [CustomerAttribute] `WritableDataSource`
 */
internal class CustomerAttributesDatasourceHttp(
    private val api: CustomerAttributesApiRetrofit,
    private val logger: Logger
) : WritableDataSource<CustomerAttribute, CustomerAttributeDataSourceKey> {

    /**
     * Class simple name, passed as a message parameter by deleteAll so the log and the failure
     * name the class that refused the call.
     */
    private val name = this::class.simpleName

    /**
     * Both the workspace id and the attribute id must be present; if either is null the method
     * fails before any network call. A Success may still hold null, because the mapper returns
     * null when the response body's data is null.
     */
    override suspend fun retrieve(key: CustomerAttributeDataSourceKey): MXOResult<CustomerAttribute?, out MXOException> {
        return try {
            // The early return leaves the function directly with a failure; the
            // NullPointerException is only constructed, never thrown, so the catch block below
            // does not log it.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())
            val customerAttributeId = key.customerAttributeId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Attribute Id").toMxoException())

            val response = api.get(workspaceId, customerAttributeId)
            // This when is the value of the try and has no else branch, so the Kotlin compiler
            // requires these branches to cover every HttpResponse type.
            when (response) {
                is HttpResponse.NetworkError -> {
                    // A network error has no HTTP code or cause to report, so the failure carries
                    // only a fixed message.
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            messageParams = *arrayOf("A failure was returned by the API")
                        )
                    )
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> {
                    // Logging happens before mapping, so every non-success code is recorded,
                    // including ones toMXOFailure recognises. SuccessNoBody lands here too, so a
                    // bodiless success counts as a failure for a read.
                    logger.log(
                        systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                        error = null,
                        messageParams = *arrayOf(response.code.value)
                    )
                    // The elvis fallback shows that toMXOFailure can return null; in that case the
                    // generic retrieval failure is built with the raw code value as its parameter.
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE,
                                messageParams = *arrayOf(response.code.value)
                            )
                        )
                }
                is HttpResponse.Success -> MXOResult.Success(response.body.data.toCustomerAttribute())
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers exceptions thrown during mapping, such as an unknown
            // enum name in toCustomerAttribute, so those come back as a failure rather than
            // propagating.
            logger.log(systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE, error = e)
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * The key is nullable here; a null key and a key without a workspace id both yield the same
     * "Workspace Id" failure.
     */
    override suspend fun retrieveAll(key: CustomerAttributeDataSourceKey?): MXOResult<List<CustomerAttribute>?, out MXOException> {
        return try {
            val workspaceId = key?.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())

            val response = api.getAll(workspaceId)
            when (response) {
                is HttpResponse.NetworkError -> {
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            messageParams = *arrayOf("A failure was returned by the API")
                        )
                    )
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> {
                    logger.log(
                        systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES_HTTP_CODE,
                        error = null,
                        messageParams = *arrayOf(response.code.value)
                    )
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE,
                                messageParams = *arrayOf(response.code.value)
                            )
                        )
                }
                is HttpResponse.Success -> {
                    // Null data or a null attributes list gives Success(null), not an empty list.
                    // mapNotNull drops only null elements; for example, attributes [a, null, b]
                    // produce two CustomerAttribute values.
                    MXOResult.Success(response.body.data?.attributes?.mapNotNull { it.toCustomerAttribute() })
                }
            }
        } catch (e: Throwable) {
            logger.log(systemCode = SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES, error = e)
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Only creation is supported: any key carrying a non-empty attribute id is rejected. An id
     * whose string form is empty is treated as a create.
     */
    override suspend fun upsert(key: CustomerAttributeDataSourceKey, value: CustomerAttribute?): MXOResult<CustomerAttribute?, out MXOException> {
        return try {
            val customerAttributeId = key.customerAttributeId?.toString()
            if (customerAttributeId != null && customerAttributeId.isNotEmpty()) {
                return MXOResult.Failure(MXOException(IllegalStateException("Update not supported")))
            }

            val customerAttribute = value
            // The attribute must be present and have a non-null, non-empty name value, since the
            // request cannot be built without a name.
            if (customerAttribute == null || customerAttribute.name?.value.isNullOrEmpty()) {
                return MXOResult.Failure(NullPointerException("Customer Attribute").toMxoException())
            }

            // Checks run in this order: attribute id, then value, then workspace. When several
            // inputs are bad, only the first failing check is reported.
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())

            // The name cannot be null here because the check above has already returned. The enums
            // are converted by name through valueOf; a name with no match throws
            // IllegalArgumentException, which the catch below reports as
            // ERROR_CREATING_CUSTOMER_ATTRIBUTE.
            val request = DataAdapterAttributeRequestObject(
                name = NameObject(customerAttribute.name!!.value),
                keyApiName = customerAttribute.externalApiKeyName?.let { NameObject(it.value) },
                transformationType = TransformationTypeObject.valueOf(customerAttribute.transformationType.name),
                type = DataAdapterAttributeTypeObject.valueOf(customerAttribute.type.name),
                description = customerAttribute.description?.let { DescriptionObject(it.value) }
            )

            val response = api.create(workspaceId = workspaceId, request = request)
            // Only an ApiError with code 409 starts the rename retries. A 409 delivered as
            // ApiErrorNoBody falls through to the else branch and fails.
            if (response is HttpResponse.ApiError && response.code == HttpResponseCode.CODE_409_CONFLICT) {
                // The unchanged request is passed on, so each suffix is appended to the caller's
                // original name.
                retryNameConflict(workspaceId, request)
            } else {
                // This when has an else branch, which handles ApiErrorNoBody, SuccessNoBody and
                // UnknownError the same way.
                when (response) {
                    is HttpResponse.NetworkError -> {
                        MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeNetwork.NETWORK_ERROR,
                                messageParams = *arrayOf("A failure was returned by the API")
                            )
                        )
                    }
                    is HttpResponse.ApiError -> {
                        logger.log(
                            systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                            error = null,
                            messageParams = *arrayOf(response.code.value)
                        )
                        // For ApiError the fallback keeps the HTTP_CODE system code, whereas the
                        // else branch below falls back to ERROR_CREATING_CUSTOMER_ATTRIBUTE.
                        response.code.toMXOFailure()
                            ?: MXOResult.Failure(
                                MXOException(
                                    cause = null,
                                    systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                                    messageParams = *arrayOf(response.code.value)
                                )
                            )
                    }
                    is HttpResponse.Success -> MXOResult.Success(response.body.data.toCustomerAttribute())
                    else -> {
                        logger.log(
                            systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                            error = null,
                            messageParams = *arrayOf(response.code.value)
                        )
                        response.code.toMXOFailure()
                            ?: MXOResult.Failure(
                                MXOException(
                                    cause = null,
                                    systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE,
                                    messageParams = *arrayOf(response.code.value)
                                )
                            )
                    }
                }
            }
        } catch (e: Throwable) {
            // Exceptions thrown inside retryNameConflict also reach this catch, because it runs
            // within this try.
            logger.log(systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE, error = e)
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Success maps to true without reading the body; a bodiless success goes through the error
     * branch and fails.
     */
    override suspend fun delete(key: CustomerAttributeDataSourceKey): MXOResult<Boolean, out MXOException> {
        return try {
            val workspaceId = key.workspaceId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Workspace Id").toMxoException())
            val customerAttributeId = key.customerAttributeId?.toString()
                ?: return MXOResult.Failure(NullPointerException("Attribute Id").toMxoException())

            val response = api.delete(workspaceId, customerAttributeId)
            when (response) {
                is HttpResponse.NetworkError -> {
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeNetwork.NETWORK_ERROR,
                            messageParams = *arrayOf("A failure was returned by the API")
                        )
                    )
                }
                is HttpResponse.ApiError,
                is HttpResponse.ApiErrorNoBody,
                is HttpResponse.SuccessNoBody,
                is HttpResponse.UnknownError -> {
                    logger.log(
                        systemCode = SystemCodeCustomerMetadata.ERROR_DELETING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                        error = null,
                        messageParams = *arrayOf(response.code.value)
                    )
                    // The same two-step mapping as retrieve: first the shared code mapping, then a
                    // delete-specific failure carrying the raw code value.
                    response.code.toMXOFailure()
                        ?: MXOResult.Failure(
                            MXOException(
                                cause = null,
                                systemCode = SystemCodeCustomerMetadata.ERROR_DELETING_CUSTOMER_ATTRIBUTE,
                                messageParams = *arrayOf(response.code.value)
                            )
                        )
                }
                is HttpResponse.Success -> MXOResult.Success(true)
            }
        } catch (e: Throwable) {
            logger.log(systemCode = SystemCodeCustomerMetadata.ERROR_DELETING_CUSTOMER_ATTRIBUTE, error = e)
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Never calls the api: it always logs METHOD_NOT_SUPPORTED and then returns the same code as a
     * failure, with the class name and "deleteAll" as parameters.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, out MXOException> {
        logger.log(
            systemCode = SystemCodeCommon.METHOD_NOT_SUPPORTED,
            error = null,
            name,
            "deleteAll"
        )
        return MXOResult.Failure(
            MXOException(
                cause = null,
                systemCode = SystemCodeCommon.METHOD_NOT_SUPPORTED,
                messageParams = *arrayOf(name, "deleteAll")
            )
        )
    }

    /**
     * Converts a view object, and its child attributes recursively, into the domain model; a null
     * receiver gives null. Missing fields get defaults: no id gives NEW_ID, no data type gives
     * BOOLEAN, no transformation type gives AS_PROVIDED. The name comes from the alias field. A
     * type or transformation name with no matching enum constant throws, and the calling method's
     * catch handles it.
     */
    private fun DataAdapterAttributeViewObject?.toCustomerAttribute(): CustomerAttribute? {
        return this?.let {
            CustomerAttribute(
                id = CustomerAttribute.id(it.id?.value) ?: CustomerAttribute.NEW_ID,
                childCustomerAttributes = it.attributes?.mapNotNull { customerAttribute -> customerAttribute.toCustomerAttribute() },
                type = it.dataType?.name?.let { type -> CustomerAttributeType.valueOf(type) }
                    ?: CustomerAttributeType.BOOLEAN,
                name = it.alias?.let { name -> Name(name.value) },
                description = it.description?.let { description -> Description(description.value) },
                externalApiKeyName = it.keyApiName?.let { keyApiName -> Name(keyApiName.value) },
                enabled = it.isEnabled.value,
                transformationType = it.transformationType?.name?.let { transform ->
                    CustomerAttributeTransformationType.valueOf(transform)
                } ?: CustomerAttributeTransformationType.AS_PROVIDED
            )
        }
    }

    // Retrying Naming Conflicts by appending a version counter to the end of the name
    // Such that the resulting name is "Name - 1" if the passed request name is "Name"
    private suspend fun retryNameConflict(
        workspaceId: String,
        request: DataAdapterAttributeRequestObject,
        attemptCount: Int = 1
    ): MXOResult<CustomerAttribute?, out MXOException> {
        // attemptCount starts at 1 and goes up by one per conflict. Names "X - 1" to "X - 5" are
        // tried, and the sixth call fails with NETWORK_409 without sending a request. Together
        // with the first create in upsert, that makes at most six create calls.
        if (attemptCount > 5) {
            return MXOResult.Failure(
                MXOException(
                    cause = null,
                    systemCode = SystemCodeNetwork.NETWORK_409,
                    messageParams = *arrayOf("A failure was returned by the API")
                )
            )
        }
        // The suffix is built from the unmodified request each time, so the names stay "Name - 1",
        // "Name - 2" and do not pile up as "Name - 1 - 2".
        val newRequest = request.copy(name = NameObject("${request.name.value} - $attemptCount"))
        val response = api.create(workspaceId = workspaceId, request = newRequest)
        return if (response is HttpResponse.ApiError && response.code == HttpResponseCode.CODE_409_CONFLICT) {
            // Trace: "Name" conflicts in upsert, "Name - 1" conflicts here, "Name - 2" succeeds,
            // and the attribute created as "Name - 2" is returned.
            retryNameConflict(workspaceId, request, attemptCount + 1)
        } else {
            // Unlike upsert, this branch does not call toMXOFailure, so a non-conflict error
            // always uses the HTTP_CODE system code.
            when (response) {
                is HttpResponse.ApiError -> {
                    logger.log(
                        systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                        error = null,
                        messageParams = *arrayOf(response.code.value)
                    )
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                            messageParams = *arrayOf(response.code)
                        )
                    )
                }
                is HttpResponse.Success -> {
                    // The mapped body reflects the suffixed name the server accepted, not the name
                    // the caller asked for.
                    MXOResult.Success(response.body.data.toCustomerAttribute())
                }
                else -> {
                    // The else branch takes NetworkError as well as ApiErrorNoBody, SuccessNoBody
                    // and UnknownError. A network failure during a retry is therefore logged and
                    // reported as a creation error, not as NETWORK_ERROR.
                    logger.log(
                        systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                        error = null,
                        messageParams = *arrayOf(response.code.value)
                    )
                    MXOResult.Failure(
                        MXOException(
                            cause = null,
                            systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE_HTTP_CODE,
                            messageParams = *arrayOf(response.code)
                        )
                    )
                }
            }
        }
    }
}
