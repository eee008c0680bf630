package com.cysanix.fanscore2.data.share

/** A client's share settings: the text of a predictor share and the link added below it. */
class ShareConfigModel(val predictorShareText: String?, val shareLink: String?)
