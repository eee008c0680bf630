/*
 * JSON request body carrying the chosen answer's id.
 */
package com.cysanix.fs.predictor.data.network.model

class AnswerRequestBody(
        val answerId: String
)
