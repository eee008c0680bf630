/*
 * Serializable response view whose overridden id and name are both optional and default to null.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class UserViewObject(

    override val id: StringIdObject? = null,

    override val name: NameObject? = null

) : ResponseViewObject()
