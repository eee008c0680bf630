package com.cysanix.football.ui.videos.garlavo.view

import com.cysanix.football.ui.common.view.ScreenContract

/**
 * The Garlavo videos screen adds nothing beyond ScreenContract.
 */
interface GarlavoVideosScreenContract :
    ScreenContract
