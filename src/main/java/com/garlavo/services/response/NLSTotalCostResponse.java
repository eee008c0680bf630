/*
 * Reads a total cost reply. Each cost getter looks up its value by key through the inherited
 * helpers. Success means the code equals "totalcost", and messages come from the "totalcost"
 * group.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSTotalCostResponse extends NLSAbsCodeResponse
{
    private String cost;
    private String discount;
    private String promoname;
    private boolean recurring;
    private String tax;
    private String total;
    private String currency;


    /**
     * The amount getters return strings, so callers must parse them before doing arithmetic such
     * as adding tax.
     */
    public String getCost() {
        return getString("cost");
    }

    public String getDiscount() {
        return getString("discount");
    }

    public String getPromoname() {
        return getString("promoname");
    }

    public boolean isRecurring() {
        return getBoolean("recurring");
    }

    public String getTax() {
        return getString("tax");
    }

    public String getTotal() {
        return getString("total");
    }

    public String getCurrency() {
        return getString("currency");
    }

    /**
     * Success is decided by the code alone, so an amount getter can still return whatever its key
     * holds when the code differs.
     */
    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(),"totalcost");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("totalcost" ,getCode());
    }

    @Override
    public String toString() {
        return "NLSTotalCostResponse{" +
                "cost='" + cost + '\'' +
                ", discount='" + discount + '\'' +
                ", promoname='" + promoname + '\'' +
                ", recurring=" + recurring +
                ", tax='" + tax + '\'' +
                ", total='" + total + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
