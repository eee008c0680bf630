package com.cysanix.video.core.models

/**
 * Generic video interface.
 */
interface IVideo
