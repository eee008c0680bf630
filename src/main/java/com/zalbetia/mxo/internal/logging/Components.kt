/*
 * Log components, converted to and from MXOLogComponent by matching enum names.
 */
package com.zalbetia.mxo.internal.logging

enum class Components {

    ANY,
    INTERACTION,
    INTERACTION_MAP,
    ADMIN_UI,
    OPT_OUT,
    TOUCHPOINT,
    CONFIGURATION,
    OPTIMIZATIONS,
    AUTHENTICATION,
    AUTOMATIC,
    IDENTITY,
    NETWORKING,
    DATABASE,
    STATE,
    FILELOGGING,
    APP_INSTALL,
    NONE
}
