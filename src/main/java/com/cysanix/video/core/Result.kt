package com.cysanix.video.core

/**
 * Result from a successful fetch or query
 */
class Result<out T>(val data: T)
