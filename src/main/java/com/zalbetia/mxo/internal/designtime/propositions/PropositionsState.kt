package com.zalbetia.mxo.internal.designtime.propositions

/**
 * Data class representing the current state of propositions-related operations.
 *
 * This class holds state information for various propositions-related tasks
 * such as fetching propositions and retrieving attributes, along with any
 * error that may have occurred during these operations.
 *
 * @property propositionsLoading Flag indicating if propositions are loading.
 * @property attributesLoading Flag indicating if attributes are loading.
 * @property lastError Any [Throwable] error that occurred during propositions-related tasks,
 *                    or `null` if none present or cleared.
 */
data class PropositionsState(
    val propositionsLoading: Boolean = false,
    val attributesLoading: Boolean = false,
    val lastError: Throwable? = null,
)
