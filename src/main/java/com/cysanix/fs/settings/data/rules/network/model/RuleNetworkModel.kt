/*
 * A rule as received, with a nullable title and body.
 */
package com.cysanix.fs.settings.data.rules.network.model

class RuleNetworkModel(
    val title: String? = null,
    val body: String? = null
)
