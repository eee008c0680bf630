/*
 * Wraps a worker's outcome as Success or Failure, each storing a non-null result in WorkResultData
 * and mapping null to the shared EMPTY.
 */
package com.zalbetia.mxo.internal.work

public sealed class WorkResult {
    public abstract val value: WorkResultData

    public class Success(
        result: Any?,
    ) : WorkResult() {
        override val value: WorkResultData =
            if (result != null) WorkResultData(result) else WorkResultData.EMPTY
    }

    public class Failure(
        result: Any?,
    ) : WorkResult() {
        override val value: WorkResultData =
            if (result != null) WorkResultData(result) else WorkResultData.EMPTY
    }
}
