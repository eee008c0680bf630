/*
 * Describes one purchase option attached to a program: type, sku, name, description and region
 * strings, plus a product carrying its price and an NLSPPV object, all read-only.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSProgramPurchase implements Serializable {
    private static final long serialVersionUID = 8880976383458768633L;

    /**
     * type
     */
    private String type;

    /**
     * sku
     */
    private String sku;

    /**
     * name
     */
    private String name;

    /**
     * desc
     */
    private String desc;

    /**
     * region
     */
    private String region;

    /**
     * product
     */
    private NLSProgramProduct product;

    /**
     * ppv
     */
    private NLSPPV ppv;

    public String getType() {
        return type;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getRegion() {
        return region;
    }

    public NLSProgramProduct getProduct() {
        return product;
    }

    /**
     * Returns the NLSPPV object as stored; it and product are null when no value was supplied, and
     * toString then prints them as null.
     */
    public NLSPPV getPpv() {
        return ppv;
    }

    @Override
    public String toString() {
        return "NLSProgramPurchase{" + "type='" + type + '\'' + ", sku='" + sku + '\'' + ", name='" + name + '\'' + ", desc='" + desc + '\'' + ", region='"
                + region + '\'' + ", product=" + product + ", ppv=" + ppv + '}';
    }
}
