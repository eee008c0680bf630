package com.zalbetia.mxo.internal.designtime.ui.loading

/**
 * Records are matched by string equality, so adding the same record twice keeps one entry and a
 * single remove clears it.
 */
sealed class LoadingAction {

    /**
     * Adds a record to the loading state, the purpose of which is to indicate that an operation
     * is taking place with a particular [record].
     *
     * This can be referenced to later be removed by sending the [RemoveLoadingRecord] action.
     */
    data class AddLoadingRecord(val record: String) : LoadingAction()

    /**
     * Removes a previously added loading record.
     */
    data class RemoveLoadingRecord(val record: String) : LoadingAction()
}
