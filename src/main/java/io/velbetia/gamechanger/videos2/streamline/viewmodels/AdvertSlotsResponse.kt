/*
 * Holds the advert slots as a list of StreamlineAd values under data.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import io.velbetia.gamechanger.videos2.streamline.models.StreamlineAd

data class AdvertSlotsResponse(
    val data: List<StreamlineAd>
)
