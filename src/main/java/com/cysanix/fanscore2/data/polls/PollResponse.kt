/*
 * Holds a poll fetch result: status text and an optional poll.
 */
package com.cysanix.fanscore2.data.polls

class PollResponse(
    val status: String,
    val data: Poll? = null
)
