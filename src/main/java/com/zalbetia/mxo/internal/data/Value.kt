/*
 * Marker interface for values, used as the type of an Entity id.
 */
package com.zalbetia.mxo.internal.data

internal interface Value
