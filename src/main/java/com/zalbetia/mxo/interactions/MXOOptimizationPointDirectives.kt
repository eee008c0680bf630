/*
 * Fixed set of three values, held by MXOOptimizationPoint's nullable directives field.
 */
package com.zalbetia.mxo.interactions

enum class MXOOptimizationPointDirectives {
    REPLACE,
    BEFORE,
    AFTER
}
