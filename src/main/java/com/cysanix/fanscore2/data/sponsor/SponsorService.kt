/*
 * The Retrofit endpoint for the sponsor banners, with SponsorModel as its payload.
 */
package com.cysanix.fanscore2.data.sponsor

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** The club's FanScore sponsors file (FanScoreConfig.sponsorsFile) in FanScore storage. */
interface SponsorService {

    /**
     * The client id and file name become the two path segments under the storage URL.
     */
    @GET("{clientId}/{file}")
    fun getSponsors(@Path("clientId") clientId: String, @Path("file") file: String): Observable<SponsorModel>
}

/** The sponsor's header and footer banners: colour, image and link. */
class SponsorModel(
    val headerBackgroundColour: String? = null,
    val headerImage: String? = null,
    val headerLink: String? = null,
    val footerBackgroundColour: String? = null,
    val footerImage: String? = null,
    val footerLink: String? = null
)
