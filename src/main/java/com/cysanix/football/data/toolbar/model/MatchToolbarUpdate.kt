/*
 * Bus event with an optional match and an openHeader flag defaulting to false.
 */
package com.cysanix.football.data.toolbar.model

import com.cysanix.rxbus.event.BusEvent
import com.cysanix.football.data.match.model.Match

class MatchToolbarUpdate(var match: Match? = null, var openHeader: Boolean = false) : BusEvent
