/*
 * Describes one subscription record with identifying strings such as type, name, contentId, sku
 * and purchaseTypeId, an autoRenew flag, billing and access dates kept as unparsed strings, and a
 * list of NLSSubsDetail entries. All fields are read-only through getters, and toString prints
 * them all, including each detail entry.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

public class NLSSubscription implements Serializable {
    private static final long serialVersionUID = 5325440397174753294L;

    /**
     * type
     */
    private String type;

    /**
     * name
     */
    private String name;

    /**
     * contentId
     */
    private String contentId;

    /**
     * sku
     */
    private String sku;

    /**
     * purchaseTypeId
     */
    private String purchaseTypeId;

    /**
     * autoRenew
     */
    private boolean autoRenew;

    /**
     * lastBilledDate
     */
    private String lastBilledDate;

    /**
     * nextBillDate
     */
    private String nextBillDate;

    /**
     * billedDate
     */
    private String billedDate;

    /**
     * accessThrough
     */
    private String accessThrough;

    /**
     * dateFrom
     */
    private String dateFrom;

    /**
     * extType
     */
    private String extType;

    /**
     * details
     */
    private List<NLSSubsDetail> details;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContentId() {
        return contentId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    /**
     * Defaults to false when no value was supplied, which cannot be told apart from an explicit
     * false.
     */
    public boolean isAutoRenew() {
        return autoRenew;
    }

    /**
     * The date fields are plain strings, and no parsing, format check or ordering among
     * lastBilledDate, billedDate, nextBillDate, accessThrough and dateFrom happens here, so
     * comparing them first means parsing them.
     */
    public String getLastBilledDate() {
        return lastBilledDate;
    }

    public String getNextBillDate() {
        return nextBillDate;
    }

    public String getBilledDate() {
        return billedDate;
    }

    public String getAccessThrough() {
        return accessThrough;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getExtType() {
        return extType;
    }

    /**
     * Returns the stored list itself rather than a copy, or null when none was supplied, so
     * iterating it without a null check can throw NullPointerException.
     */
    public List<NLSSubsDetail> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; details contribute each NLSSubsDetail's own
        // toString, and null strings appear as 'null' inside quotes.
        return "NLSSubscription{" + "type='" + type + '\'' + ", name='" + name + '\'' + ", contentId='" + contentId + '\'' + ", sku='" + sku + '\''
                + ", purchaseTypeId='" + purchaseTypeId + '\'' + ", autoRenew=" + autoRenew + ", lastBilledDate='" + lastBilledDate + '\'' + ", nextBillDate='"
                + nextBillDate + '\'' + ", billedDate='" + billedDate + '\'' + ", accessThrough='" + accessThrough + '\'' + ", dateFrom='" + dateFrom + '\''
                + ", extType='" + extType + '\'' + ", details=" + details + '}';
    }
}
