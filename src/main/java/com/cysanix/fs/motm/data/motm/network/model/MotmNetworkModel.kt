/*
 * The vote and option shapes read from the API.
 */
package com.cysanix.fs.motm.data.motm.network.model

/**
 * One team's Man of the Match vote for a match: open while votes are taken, with its players.
 */
class MotmNetworkModel(val id: String, val teamName: String?, val open: Boolean, val options: List<MotmOptionNetworkModel>)

/**
 * votes is the option's current count, which the view model sums into percentages.
 */
class MotmOptionNetworkModel(val id: Int, val name: String?, val votes: Int)
