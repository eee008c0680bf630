package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

/**
 * This class represents the current state of the customer attribute being created.
 */
internal data class CustomerAttributeCreateState(
    val customerAttributeToCreate: CustomerAttribute? = null
)
