package com.zalbetia.mxo.interactions

/**
 * The structure used to maintain the asset response label
 *
 * @param value is the asset response label
 */
public data class MXOAssetResponseLabel(val value: String)
