package com.zalbetia.mxo.internal.designtime.ui.loading

/**
 * Loading state kept in root state. [loadingRecords] holds the identifiers of the operations
 * currently in progress, or null when there are none.
 */
internal data class LoadingState(val loadingRecords: Set<String>? = null)
