/*
 * Priority levels from lowest to highest; declaration order is what compareTo ranks by.
 */
package com.zalbetia.mxo.internal.work

enum class WorkPriority {
    VERY_LOW,
    LOW,
    NORMAL,
    HIGH,
    VERY_HIGH
}
