/*
 * Marker interface for the key types that data sources are parameterised by.
 */
package com.zalbetia.mxo.internal.data

internal interface DataSourceKey
