package com.cysanix.football.data.login.model

/**
 * The linked Garlavo account, saved as JSON in the preferences.
 */
class GarlavoAccount(
    val first_name: String,
    val track_username: String,
    val is_vip: Boolean,
    val username: String,
    val token: String
)
