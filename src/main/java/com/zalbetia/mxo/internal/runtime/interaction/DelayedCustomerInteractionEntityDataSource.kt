/*
 * Declares writable storage for DelayedCustomerInteractionEntity records keyed by
 * DelayedCustomerInteractionEntityDataSourceKey, adding one suspending operation to the inherited
 * WritableDataSource contract.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.WritableDataSource

/**
 * Provides access to [DelayedCustomerInteractionEntity]s.
 */
internal interface DelayedCustomerInteractionEntityDataSource :
    WritableDataSource<DelayedCustomerInteractionEntity, DelayedCustomerInteractionEntityDataSourceKey> {
  /**
   * Any of the three scoping arguments may be null; the result is typed with an Int value and an
   * MXOException error.
   */
  suspend fun updatePlaceHolders(
      siteKey: SiteKey?,
      thinstance: Thinstance?,
      touchpoint: Touchpoint?
  ): MXOResult<Int, out MXOException>
}
