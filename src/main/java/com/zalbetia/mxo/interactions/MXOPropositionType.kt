/*
 * Two constant proposition kinds; MXOProposition uses PRODUCT when no type is given.
 */
package com.zalbetia.mxo.interactions

enum class MXOPropositionType {
    PRODUCT,
    SERVICE
}
