/*
 * Read-only serializable purchase record: a purchase date string, a description, an NLSPrice, a
 * type, a SKU, a content id and an active flag, all exposed through getters. The price is an
 * NLSPrice object, so toString prints that object's own fields inline.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSOrder implements Serializable {

    private static final long serialVersionUID = 3808059918970178556L;

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getDescription() {
        return description;
    }

    public NLSPrice getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "NLSOrder{" +
                "purchaseDate='" + purchaseDate + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", type='" + type + '\'' +
                ", sku='" + sku + '\'' +
                ", contentId='" + contentId + '\'' +
                ", isActive=" + isActive +
                '}';
    }

    /**
     * Kept as an unparsed String, so comparing dates requires the caller to parse them.
     */
    private String purchaseDate;

    private String description;

    private NLSPrice price;

    private String type;

    private String sku;

    private String contentId;

    //  Whether the purchase order is active.
    private boolean isActive;

}
