/*
 * Runs one operation; the priority manager awaits it and marks the operation Failed if it throws.
 */
package com.zalbetia.mxo.internal.work

internal interface WorkProcessor {
    public suspend fun process(operation: WorkOperation)
}
