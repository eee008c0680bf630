/*
 * The result of a stream login: a status string and a session id, both nullable.
 */
package com.cysanix.auth.providers.stream

class StreamLoginResponse(
    val status: String?,
    val sessionId: String?
)
