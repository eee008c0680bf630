package com.cysanix.fanscore2.data.share

class ShareConfigModel
