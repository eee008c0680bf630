/*
 * Sealed serializable base that adds audit data to response views: who created and last modified
 * them, and when.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal sealed class AuditableResponseViewObject : ResponseViewObject() {
    /**
     * Each audit field is nullable, so a subclass may leave it absent.
     */
    abstract val createdBy: UserViewObject?
    abstract val createdDate: CreatedDateObject?
    abstract val lastModifiedBy: UserViewObject?
    abstract val lastModifiedDate: LastModifiedDateObject?
}
