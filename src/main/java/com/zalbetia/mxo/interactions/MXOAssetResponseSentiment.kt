package com.zalbetia.mxo.interactions

/**
 * Sentiment of an asset response.
 */
enum class MXOAssetResponseSentiment {

    /**
     * Positive [MXOAssetResponseSentiment].
     */
    POSITIVE,

    /**
     * Neutral [MXOAssetResponseSentiment].
     */
    NEUTRAL,

    /**
     * Negative [MXOAssetResponseSentiment].
     */
    NEGATIVE,

    /**
     * Unknown [MXOAssetResponseSentiment].
     */
    UNKNOWN,
}
