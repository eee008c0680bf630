/*
 * Read-only serializable channel record combining identifying strings, access and feature flags,
 * an optional blackout and a list of bundle purchases. The nested values are NLSBlackoutInfo and
 * NLSBundlePurchase objects, so toString expands each of them in turn. Every getter returns its
 * field as stored.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSChannel implements Serializable {

    private static final long serialVersionUID = -1114049040307204702L;

    public String getId() {
        return id;
    }

    public String getSeoName() {
        return seoName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEpg() {
        return epg;
    }

    public List<NLSBundlePurchase> getBundlePurchases() {
        return bundlePurchases;
    }

    /**
     * noAccess and blackout are independent: a channel can carry a blackout object while noAccess
     * stays false, since nothing here links the two.
     */
    public boolean isNoAccess() {
        return noAccess;
    }

    public String getExtId() {
        return extId;
    }

    public NLSBlackoutInfo getBlackout() {
        return blackout;
    }

    public boolean isDRM() {
        return drm;
    }

    @Override
    public String toString() {
        return "NLSChannel{" +
                "id='" + id + '\'' +
                ", seoName='" + seoName + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", epg=" + epg +
                ", noAccess=" + noAccess +
                ", extId='" + extId + '\'' +
                ", blackout=" + blackout +
                ", bundlePurchases=" + bundlePurchases +
                ", drm=" + drm +
                '}';
    }

    private String id, seoName, name;

    private String description;

    //  Whether if supports EPG.
    private boolean epg;

    private boolean noAccess;

    //  Bundle purchase info.
    private List<NLSBundlePurchase> bundlePurchases;

    private String extId;

    /**
     * Null when no blackout data was supplied, so callers must null-check it before reading
     * isDeny.
     */
    private NLSBlackoutInfo blackout;

    //  Whether if supports DRM.
    private boolean drm;

}
