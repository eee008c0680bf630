/*
 * Actions for a TID: setting it, persisting it, loading it and clearing the user profile; the
 * persist and load failures carry an optional SystemCode and cause, and the load success carries
 * the TID read.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.TID

internal sealed class IdentityAction {
    data class IdentityUpdateTid(val tid: TID?, val throwable: Throwable? = null) : IdentityAction()
    object IdentityPersistTid : IdentityAction()
    object IdentityPersistTidSuccess : IdentityAction()
    data class IdentityPersistTidFailure(val systemCode: SystemCode?, val throwable: Throwable?) : IdentityAction()
    object IdentityClearUserProfile : IdentityAction()
    object IdentityLoadTIDStart : IdentityAction()
    data class IdentityLoadTIDSuccess(val tid: TID?) : IdentityAction()
    data class IdentityLoadTIDFailure(val systemCode: SystemCode?, val error: Throwable?) : IdentityAction()
}
