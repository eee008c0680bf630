/*
 * Lists the two operating modes, ADMIN and USER.
 */
package com.zalbetia.mxo.configuration

enum class MXOMode {
    ADMIN,
    USER
}
