/*
 * Describes what can be done with one kind of view: its short name, whether it can be tracked on
 * load or on tap or captured, and a capture type. The stored couldHaveTrackingOrCapturePoint flag
 * is set separately from the derived canHaveTrackingOrCapturePoint check, which ORs the three
 * capability flags. getCopy rebuilds an equivalent instance through the six-argument constructor.
 */
package com.zalbetia.mxo.internal.legacy.utils

class ViewInformation {
    /**
     * Changing shortName or canBeTrackedOnTap on the copy leaves this instance unchanged.
     */
    fun getCopy(): ViewInformation {
        return ViewInformation(
                shortName,
                couldHaveTrackingOrCapturePoint,
                canBeTrackedOnLoad,
                canBeTrackedOnTap,
                canBeCaptured,
                captureType
        )
    }

    var shortName: String
    private var couldHaveTrackingOrCapturePoint = false
    private var canBeTrackedOnLoad = false
    var canBeTrackedOnTap = false
    private var canBeCaptured = false

    val captureType: String

    constructor(
        shortName: String,
        couldHaveTrackingOrCapturePoint: Boolean,
        canBeTrackedOnLoad: Boolean,
        canBeTrackedOnTap: Boolean,
        canBeCaptured: Boolean
    ) {
        this.shortName = shortName
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint
        this.canBeTrackedOnLoad = canBeTrackedOnLoad
        this.canBeTrackedOnTap = canBeTrackedOnTap
        this.canBeCaptured = canBeCaptured
        // The five-argument form leaves captureType empty.
        captureType = ""
    }

    constructor(
        shortName: String,
        canHaveTrackingOrCapturePoint: Boolean,
        canBeTrackedOnLoad: Boolean,
        canBeTrackedOnTap: Boolean,
        canBeCaptured: Boolean,
        captureType: String
    ) {
        this.shortName = shortName
        this.couldHaveTrackingOrCapturePoint = canHaveTrackingOrCapturePoint
        this.canBeTrackedOnLoad = canBeTrackedOnLoad
        this.canBeTrackedOnTap = canBeTrackedOnTap
        this.canBeCaptured = canBeCaptured
        this.captureType = captureType
    }

    fun canBeCaptured() : Boolean {
        return canBeCaptured
    }

    fun couldHaveTrackingOrCapturePoint() : Boolean {
        return couldHaveTrackingOrCapturePoint
    }

    fun setCouldHaveTrackingOrCapturePoint(couldHaveTrackingOrCapturePoint: Boolean) {
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint
    }

    fun canBeTrackedOnLoad() : Boolean {
        return canBeTrackedOnLoad
    }

    fun canBeTrackedOnTap() : Boolean {
        return canBeTrackedOnTap
    }

    /**
     * With only canBeCaptured true, this returns true while canHaveTrackingPoint returns false.
     */
    fun canHaveTrackingOrCapturePoint(): Boolean {
        return canBeTrackedOnTap || canBeTrackedOnLoad || canBeCaptured
    }

    fun canHaveTrackingPoint(): Boolean {
        return canBeTrackedOnLoad || canBeTrackedOnTap
    }
}
