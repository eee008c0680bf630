/*
 * Declares a class with no fields or methods, so instances carry nothing.
 */
package com.cysanix.football.data.videos.model

class IncrowdVideoData
