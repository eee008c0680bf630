/*
 * Keeps the URL, stream id and session for one audio stream, and gets auth tokens and a session
 * through shared singletons. When set, kSession is added to streamUrl as a ks query parameter if
 * the config requires it.
 */
package com.cysanix.video.stream.core.data.data

import com.cysanix.auth.AuthConfig
import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo

import io.reactivex.Single

class StreamAudioRepository {

  var streamUrl: String = ""
    get() {
      // The field keeps the bare URL and the query is added on each read, so changing kSession
      // later changes what readers get.
      return if (ICStreamVideo.requiresKSessionOnFreeAudio) "$field?ks=$kSession" else field
    }
  var streamId: String = ""
  var kSession: String? = null

  fun getToken(): Single<String> = AuthConfig.getToken()
  fun getTokenType(): TokenType = AuthConfig.getTokenType()

  fun getSession(token: String, tokenType: TokenType? = null): Single<String> {
    return ICStreamVideo.sessionRepository.getSession(
      ICStreamVideo.optaId, streamId, token, tokenType
    )
  }
}
