/*
 * Declares an empty type with no fields and no methods.
 */
package com.cysanix.football.data.videos.palace.model

class PalaceLiveStreamResponseData
