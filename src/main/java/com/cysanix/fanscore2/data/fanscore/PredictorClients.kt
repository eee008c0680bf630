/*
 * Gives other code the app's predictor repository without going through the dependency graph.
 */
package com.cysanix.fanscore2.data.fanscore

import com.cysanix.fs.predictor.PredictorRepositoryProvider
import com.cysanix.fs.predictor.data.PredictorRepository

/** The FanScore predictor client of the app (PredictorRepositoryProvider's). */
object PredictorClients {
    fun getService(): PredictorRepository = PredictorRepositoryProvider.predictorRepository()
}
