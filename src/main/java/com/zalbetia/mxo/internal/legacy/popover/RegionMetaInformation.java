/*
 * Holds three strings that identify an interaction region (its id, path and name), which are set
 * once by the constructor and only read back through the getters, since no setters exist.
 */
package com.zalbetia.mxo.internal.legacy.popover;

/**
 * RegionMetaInformation is a container class for region meta information
 */
public class RegionMetaInformation {

    private String interactionId;
    private String interactionPath;
    private String interactionName;

    public RegionMetaInformation(String interactionId, String interactionPath, String interactionName) {
        this.interactionId = interactionId;
        this.interactionPath = interactionPath;
        this.interactionName = interactionName;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getInteractionName() {
        return interactionName;
    }

    public String getInteractionPath() {
        return interactionPath;
    }
}
