package com.cysanix.football.ui.common.view

/**
 * What a view extension can ask of its presenter.
 */
interface EventsDelegate
