/*
 * Builds manifest URLs for one partner and fetches live coverage data for a country code.
 * getLiveCoverage returns the data but does not store it. Callers assign liveCoverageData, which
 * the live URL methods and the three id getters read. Each of these falls back to an empty string
 * while it is null.
 */
package com.cysanix.video.stream.core.data.main

import com.cysanix.auth.AuthConfig
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.models.StreamLiveCoverageData

import io.reactivex.Single

class LiveStreamRepository {

  val partnerId = ICStreamVideo.streamPartnerId
  /**
   * The sub-partner path segment is the partner id with "00" added, so 123 becomes 12300.
   */
  private val subPartnerId = "${partnerId}00"
  var liveCoverageData: StreamLiveCoverageData? = null
  val requiresLoginOnFreeVideos = ICStreamVideo.requiresLoginOnFreeVideos

  fun getToken(): Single<String> = AuthConfig.getToken()

  fun getLiveCoverage(countryCode: String): Single<StreamLiveCoverageData> {
    // A response with null data maps to an empty StreamLiveCoverageData instead of an error.
    return ICStreamVideo.videoService.getLiveCoverageDetails(
      ICStreamVideo.optaId, countryCode
    ).map { it.data ?: StreamLiveCoverageData() }
  }

  fun getVideoStreamUrl(videoId: String): String {
    return "https://open.http.mp.brivolix.com/p/$partnerId/" +
             "sp/$subPartnerId/playManifest/entryId/$videoId/format/applehttp/protocol/https/a.m3u8"
  }

  fun getLiveVideoStreamUrl(): String {
    // A non-null wideVineURL selects the DASH .mpd manifest. Otherwise the HLS .m3u8 manifest is
    // used.
    return liveCoverageData?.let { data ->
      if (data.wideVineURL != null) {
        "https://open.http.mp.brivolix.com/p/$partnerId/" +
          "sp/$subPartnerId/playManifest/entryId/${data.video}/format/mpegdash/protocol/https/a.mpd"
      } else {
        "https://open.http.mp.brivolix.com/p/$partnerId/" +
          "sp/$subPartnerId/playManifest/entryId/${data.video}/format/applehttp/protocol/https/a.m3u8"
      }
    } ?: ""
  }

  fun getLiveAudioStreamUrl(): String =
    liveCoverageData?.let { data ->
      "https://open.http.mp.brivolix.com/p/$partnerId/" +
        "sp/$subPartnerId/playManifest/entryId/${data.audio}/format/applehttp/protocol/https/a.m3u8"
    } ?: ""

  val videoId: String get() = liveCoverageData?.video ?: ""
  val audioId: String get() = liveCoverageData?.audio ?: ""
  val wideVineUrl: String get() = liveCoverageData?.wideVineURL ?: ""
}
