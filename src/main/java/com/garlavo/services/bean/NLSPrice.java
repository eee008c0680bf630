/*
 * Serializable price description holding region, currency, amount and display text, plus a second
 * amount and display pair, all as Strings. Because amounts are Strings, no arithmetic or rounding
 * happens here; callers must parse them before computing totals.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * Price.
 */

public class NLSPrice implements Serializable {

    private static final long serialVersionUID = -5258324217197611029L;

    public String getRegion() {
        return region;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getDisplay() {
        return display;
    }

    public String getPeriodAmount() {
        return periodAmount;
    }

    public String getPeriodDisplay() {
        return periodDisplay;
    }

    @Override
    public String toString() {
        return "NLSPrice{" +
                "region='" + region + '\'' +
                ", currency='" + currency + '\'' +
                ", amount='" + amount + '\'' +
                ", display='" + display + '\'' +
                ", periodAmount='" + periodAmount + '\'' +
                ", periodDisplay='" + periodDisplay + '\'' +
                '}';
    }

    //  Region.
    private String region;

    // Currency.
    private String currency;
    
    /**
     * The class never derives display from amount, or periodDisplay from periodAmount; each is
     * stored separately as supplied.
     */
    private String amount, display;

    private String periodAmount, periodDisplay;
}
