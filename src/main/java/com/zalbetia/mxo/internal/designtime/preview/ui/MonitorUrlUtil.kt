/*
 * Uses Android's Uri.Builder, which percent-encodes the four query values but inserts the host and
 * path as given.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.net.Uri

/**
 * Builds the text of the preview monitor URL: the workspace's monitor page on the thinstance host
 * for one tid, release and release type (the type's query argument).
 */
internal object MonitorUrlUtil {
    fun getUrl(host: String, workspaceId: String, tid: String, releaseId: String, queryArg: String): String =
        Uri.Builder()
            .scheme("https")
            .encodedAuthority(host)
            .appendEncodedPath("one/monitor")
            .appendQueryParameter("workspace", workspaceId)
            .appendQueryParameter("tid", tid)
            .appendQueryParameter("release", releaseId)
            .appendQueryParameter("type", queryArg)
            .build()
            .toString()
}
