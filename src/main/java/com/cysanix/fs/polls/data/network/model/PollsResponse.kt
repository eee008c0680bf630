/*
 * Generic wrapper for a network response whose payload sits under data.
 */
package com.cysanix.fs.polls.data.network.model

class PollsResponse<T>(
    val data: T
)
