/*
 * A record whose optional id is of the marker Value type.
 */
package com.zalbetia.mxo.internal.data

internal interface Entity {
    val id: Value?
}
