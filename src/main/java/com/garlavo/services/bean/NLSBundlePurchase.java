/*
 * Read-only serializable description of a bundle offer: string identifiers and text, an int id,
 * and two NLSPrice objects for price and discount, with getters only. toString nests each price's
 * own toString, so printing a bundle also prints both prices in full.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSBundlePurchase implements Serializable {

    private static final long serialVersionUID = -8970098717166994749L;

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public NLSPrice getPrice() {
        return price;
    }

    public NLSPrice getDiscount() {
        return discount;
    }

    @Override
    public String toString() {
        return "NLSBundlePurchase{" +
                "type='" + type + '\'' +
                ", sku='" + sku + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", price=" + price +
                ", discount=" + discount +
                '}';
    }

    private String type;

    // SKU.
    private String sku;

    private int id;

    private String name;

    private String desc;

    // Price.
    private NLSPrice price, discount;
}
