package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Common base for view objects returned from the backend, identified by an id and a name
 */
@Serializable
internal sealed class ResponseViewObject {

    /**
     * Every subclass must supply both values, because neither has a default here.
     */
    abstract val id: StringIdObject?
    abstract val name: NameObject?
}
