/*
 * Response wrapper from getMatchById that pairs a status string with one match payload.
 */
package com.cysanix.nonopta.matches.core.data.model

internal class MatchResponseApi(
    public val status: String,
    public val data: NonOptaMatchApi
)
