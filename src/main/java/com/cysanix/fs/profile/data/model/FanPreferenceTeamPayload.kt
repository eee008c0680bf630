/*
 * Payload with one list of selected option ids, the same shape as ClientPreferencesRequestBody.
 */
package com.cysanix.fs.profile.data.model

class FanPreferenceTeamPayload(
    val selectedOptionIds: List<Int>
)
