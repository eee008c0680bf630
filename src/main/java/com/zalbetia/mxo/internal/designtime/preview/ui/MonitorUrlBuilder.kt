/*
 * Collects monitor-link parameters through chainable setters and turns them into an HttpURL only
 * when every one is present. build() returns null if the host authority, workspace id, tid or
 * release id is null or empty, or the release type is null. Otherwise it passes them, with the
 * release type's monitorQueryArg, to MonitorUrlUtil.getUrl and parses the resulting string with
 * the HTTP URL factory found through ServiceLocator.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.ReleaseType
import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.network.http.HttpURLFactory
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

internal class MonitorUrlBuilder {
    var hostAuthority: String? = null
    var workspaceId: String? = null
    var tid: String? = null
    var releaseId: String? = null
    var releaseType: ReleaseType? = null

    fun hostAuthority(hostAuthority: String?): MonitorUrlBuilder = apply {
        this.hostAuthority = hostAuthority
    }

    fun workspaceId(workspaceId: String?): MonitorUrlBuilder = apply {
        this.workspaceId = workspaceId
    }

    fun tid(tid: String?): MonitorUrlBuilder = apply {
        this.tid = tid
    }

    fun releaseId(releaseId: String?): MonitorUrlBuilder = apply {
        this.releaseId = releaseId
    }

    fun releaseType(releaseType: ReleaseType?): MonitorUrlBuilder = apply {
        this.releaseType = releaseType
    }

    /**
     * Also yields null when ServiceLocator has no instance or its factory entry is not an
     * HttpURLFactory; inside with(hostAuthority), this is the host authority.
     */
    fun build(): HttpURL? {
        return with(hostAuthority) {
            if (isNullOrEmpty() ||
                workspaceId.isNullOrEmpty() ||
                tid.isNullOrEmpty() ||
                releaseId.isNullOrEmpty() ||
                releaseType == null
            ) {
                null
            } else {
                (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY) as? HttpURLFactory)?.parse(
                    MonitorUrlUtil.getUrl(
                        this,
                        workspaceId!!,
                        tid!!,
                        releaseId!!,
                        releaseType!!.monitorQueryArg
                    )
                )
            }
        }
    }
}
