package com.zalbetia.mxo.interactions

/**
 * The structure used to maintain an action of an interaction point
 *
 * @param name is the name of the action
 * @param asset is the interaction point's asset
 * @param proposition is the proposition associated with this action
 */
public data class MXOAction(
    val name: String? = null,
    val asset: MXOAsset? = null,
    val proposition: MXOProposition? = null,
)
