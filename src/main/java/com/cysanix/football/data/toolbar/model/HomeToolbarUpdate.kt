/*
 * Bus event carrying an optional match, null unless one is given.
 */
package com.cysanix.football.data.toolbar.model

import com.cysanix.rxbus.event.BusEvent
import com.cysanix.football.data.match.model.Match

class HomeToolbarUpdate(var match: Match? = null) : BusEvent
