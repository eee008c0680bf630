/*
 * Abstract serializable base that adds a nullable published state and a non-null published flag to
 * the auditable response fields, with subclasses supplying both.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
internal abstract class ReleasableResponseViewObject : AuditableResponseViewObject() {
    abstract val publishedState: PublishedStateObject?
    abstract val isPublished: PublishedObject
}
