/*
 * Holds a nullable set of view objects; a missing items field decodes as null.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class InteractionConfigurationListViewObject(val items: Set<InteractionConfigurationViewObject>? = null)
