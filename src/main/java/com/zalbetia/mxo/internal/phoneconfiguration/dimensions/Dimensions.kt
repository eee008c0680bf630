package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

/**
 * The dimensions of the resumed activity, read by getDimensions.
 */
internal data class Dimensions(
    val statusBarDimensionData: StatusBarDimensionData? = null,
    val contentDimensionData: ContentDimensionData? = null,
    val actionBarDimensionData: ActionBarDimensionData? = null,
    val windowInsets: Insets? = null,
    val windowVisibleFrameBounds: Bounds? = null,
    val displayDimensionData: DisplayDimensionData? = null,
    val windowFlags: Int = 0,
    val bottomNavigationBarDimensionData: BottomNavigationBarDimensionData? = null
)
