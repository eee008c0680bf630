package com.cysanix.football.ui.common.view

/**
 * What a presenter can ask of its screen.
 */
interface ScreenContract
