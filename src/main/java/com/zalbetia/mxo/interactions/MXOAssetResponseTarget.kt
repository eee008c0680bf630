package com.zalbetia.mxo.interactions

/**
 * Target of an asset response.
 */
enum class MXOAssetResponseTarget {

    /**
     * In-App [MXOAssetResponseTarget].
     */
    IN_APP,

    /**
     * External [MXOAssetResponseTarget].
     */
    EXTERNAL,

    /**
     * Context [MXOAssetResponseTarget].
     */
    CONTEXT,

    /**
     * Unknown [MXOAssetResponseTarget].
     */
    UNKNOWN,
}
