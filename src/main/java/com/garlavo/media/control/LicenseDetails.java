/*
 * Holds one stored license's expiry, keyset id, activation flag and play time; only expiryDate is
 * set by the constructor.
 */
package com.garlavo.media.control;

import java.util.Date;

/**
 * 
 * Raw representation of a license query results.
 * 
 */
public class LicenseDetails {
    boolean active;
    byte[] keySetId;
    private Date expiryDate;
    Long playTime;

    public LicenseDetails(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Expired once the current time reaches the expiry; a null expiryDate throws here.
     */
    public boolean isValid() {
        return this.expiryDate.getTime() > System.currentTimeMillis();
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public Long getPlayTime() {
        return this.playTime;
    }

    public byte[] getKeySetId() {
        return this.keySetId;
    }
}
