/*
 * Fetches a workspace's releases over HTTP and converts each returned view object into
 * ReleaseData. Only retrieveAll does real work; retrieve, upsert, delete and deleteAll just log a
 * not-supported code and return a failure. Every failure, including thrown errors, comes back as
 * MXOResult.Failure instead of escaping.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.objects.ReleaseViewObject
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponse
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import com.zalbetia.mxo.internal.toMxoException

internal class ReleaseDatasourceHttp(
    private val api: ReleaseApiRetrofit,
    private val base64: Base64,
    private val logger: Logger
) :
    WritableDataSource<ReleaseData, ReleaseDataSourceKey> {

    /**
     * Passed as the source name in the not-supported log entries and exceptions.
     */
    private val name = "ReleaseDatasourceHttp"

    override suspend fun retrieve(key: ReleaseDataSourceKey): MXOResult<ReleaseData?, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieve")

        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieve"))
    }

    override suspend fun retrieveAll(key: ReleaseDataSourceKey?): MXOResult<List<ReleaseData>?, MXOException> {
        // A null key or a null workspace id skips the request and falls through to the
        // missing-workspace failure at the end.
        return key?.workspaceId?.let {
            try {
                // On success, a null data list yields an empty Success rather than a failure;
                // includeLaunchpad comes from the key, which defaults it to true.
                when (val response = api.getAll(it.toString(), key.includeLaunchpad)) {
                    is HttpResponse.Success -> {
                        // Convert ViewObject(s) to Data
                        MXOResult.Success(
                            response.body.data?.map { viewObject ->
                                viewObject.toReleaseData()
                            } ?: emptyList()
                        )
                    }

                    is HttpResponse.ApiError,
                    is HttpResponse.ApiErrorNoBody,
                    is HttpResponse.NetworkError,
                    is HttpResponse.SuccessNoBody,
                    is HttpResponse.UnknownError -> {
                        // SuccessNoBody counts as an error too; only the HTTP code is logged and
                        // carried in the exception.
                        logger.log(SystemCodeConfiguration.ERROR_FETCH_ALL_RELEASES_HTTP_CODE, null, response.code.value)
                        MXOResult.Failure(
                            MXOException(
                                null,
                                SystemCodeConfiguration.ERROR_FETCH_ALL_RELEASES_HTTP_CODE,
                                response.code.value
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                // Errors thrown by the call or by mapping a view object end here, so one bad entry
                // fails the whole list.
                logger.log(SystemCodeConfiguration.ERROR_FETCH_ALL_RELEASES, e)
                MXOResult.Failure(e.toMxoException())
            }
        } ?: MXOResult.Failure(NullPointerException("Missing Workspace Id").toMxoException())
    }

    override suspend fun upsert(key: ReleaseDataSourceKey, value: ReleaseData?): MXOResult<ReleaseData?, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "upsert")

        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "upsert"))
    }

    override suspend fun delete(key: ReleaseDataSourceKey): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")

        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "delete"))
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")

        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll"))
    }

    private fun ReleaseViewObject.toReleaseData(): ReleaseData {
        // An id that is missing, not valid Base64 or not a number becomes 0, which lands in
        // ARCHIVED below.
        val id = id?.value?.decodeId() ?: 0L

        // Order matters: launchpad wins over live, and only releases with neither flag fall back
        // to the id's sign, e.g. decoded -7 gives IN_THE_WORKS, while 7 or 0 gives ARCHIVED.
        val releaseType = if (isLaunchpad.value) {
            ReleaseType.LAUNCHPAD
        } else if (isLive.value) {
            ReleaseType.LIVE
        } else if (id < 0) {
            ReleaseType.IN_THE_WORKS
        } else {
            ReleaseType.ARCHIVED
        }

        // The original encoded id is kept, not the decoded number.
        return ReleaseData(
            this.id?.let { ReleaseData.id(it.value) },
            releaseType,
            lastModifiedDate?.value,
            name?.let { Name(it.value) },
            this.lastModifiedBy?.name?.let { Name(it.value) }
        )
    }

    /**
     * Returns null when decoding yields nothing or text that is not a Long; decode errors are
     * logged and also return null, so a bad id cannot fail the mapping.
     */
    private fun String.decodeId(): Long? {
        return try {
            base64.decodeToString(this)?.toLongOrNull()
        } catch (e: Throwable) {
            logger.error(e)

            null
        }
    }
}
