/*
 * Wraps the bar payload, a single BarModel, in its data property.
 */
package com.cysanix.fs.bar.core.network.model

class BarResponse(val data: BarModel)
