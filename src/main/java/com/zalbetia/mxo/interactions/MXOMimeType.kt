package com.zalbetia.mxo.interactions

/**
 * Mime type of an interaction asset.
 */
enum class MXOMimeType {

    /**
     * JSON [MXOMimeType].
     */
    JSON,

    /**
     * Text [MXOMimeType].
     */
    TXT,

    /**
     * HTML [MXOMimeType].
     */
    HTML,

    /**
     * XML [MXOMimeType].
     */
    XML,

    /**
     * External [MXOMimeType].
     */
    EXTERNAL,

    /**
     * Unknown [MXOMimeType].
     */
    UNKNOWN,
}
