package com.cysanix.football.ui.videos.garlavo.view

import com.cysanix.football.ui.common.view.ScreenContract

/**
 * Screen contract for [GarlavoVideoFragment]
 */
interface GarlavoVideoScreenContract : ScreenContract {
}
