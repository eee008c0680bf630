/*
 * Contract for the Garlavo videos view extension, declaring no members.
 */
package com.cysanix.football.ui.videos.garlavo.view

interface GarlavoVideosViewExtensionContract
