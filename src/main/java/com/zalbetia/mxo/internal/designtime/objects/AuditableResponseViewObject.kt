package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date

import kotlinx.serialization.Serializable

/**
 * Sealed so kotlinx serialization knows every subclass and picks one by type discriminator.
 */
@Serializable
internal sealed class AuditableResponseViewObject : ResponseViewObject() {
    abstract val createdBy: UserViewObject
    abstract val createdDate: Date
    abstract val lastModifiedBy: UserViewObject
    abstract val lastModifiedDate: Date
}
