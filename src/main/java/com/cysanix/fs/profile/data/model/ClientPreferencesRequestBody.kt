/*
 * Request body that carries the selected option ids as a list of integers.
 */
package com.cysanix.fs.profile.data.model

class ClientPreferencesRequestBody(
    val selectedOptionIds: List<Int>
)
