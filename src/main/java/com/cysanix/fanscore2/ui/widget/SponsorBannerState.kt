package com.cysanix.fanscore2.ui.widget

/** The sponsor's header and footer banners over and under the predictor. */
class SponsorBannerState(
    val headerBackgroundColor: String?,
    val headerImageUrl: String?,
    val headerLinkUrl: String?,
    val footerBackgroundColor: String?,
    val footerImageUrl: String?,
    val footerLinkUrl: String?
)
