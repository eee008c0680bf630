package com.cysanix.football.data.videos

import android.content.Context
import com.cysanix.football.data.login.GarlavoLoginRepo
import com.garlavo.services.request.NLSPublishPointRequest

/** Garlavo videos, through the NLS client the login repo holds once it is set up. */
class GarlavoRepo(private val garlavoLoginRepo: GarlavoLoginRepo) {

    /** The stream path of the video with this program id, or null without a client or a publish point (blocks). */
    fun publishPointPath(context: Context, pid: Int): String? =
            garlavoLoginRepo.nlsClient?.getPublishPoint(NLSPublishPointRequest(context, NLSPublishPointRequest.Type.VIDEO, pid.toString()))?.path
}
