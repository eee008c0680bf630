/*
 * Event target the videos view extension reports to, adding nothing to EventsDelegate.
 */
package com.cysanix.football.ui.videos.garlavo.view

import com.cysanix.football.ui.common.view.EventsDelegate

interface GarlavoVideosViewExtensionDelegate : EventsDelegate
