/*
 * Request body carrying the chosen answerId as its only field.
 */
package com.cysanix.fs.motm.data.motm.network.model

class VoteRequestBody(val answerId: Int)
