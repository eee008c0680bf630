/*
 * Loads the sponsor list from SponsorService, passing the client id and sponsors file read from
 * the app-wide FanScore config on every call.
 */
package com.cysanix.fanscore2.data.sponsor

import com.cysanix.fanscore2.FanScore
import io.reactivex.Observable
import javax.inject.Inject

class SponsorRepository @Inject constructor(private val sponsorService: SponsorService) {

    fun getSponsors(): Observable<SponsorModel> =
        sponsorService.getSponsors(FanScore.config.clientId, FanScore.config.sponsorsFile)
}
