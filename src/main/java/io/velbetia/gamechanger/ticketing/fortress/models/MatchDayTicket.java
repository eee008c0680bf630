/*
 * Holds one match-day ticket as Gson reads it from JSON: the seat location, the barcode, entry
 * state and several balances. It is Serializable for use in Intents. Money is held in whole pence
 * as Integers. Three fields take Java names that differ from their JSON keys, so renaming needs
 * care.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchDayTicket implements Serializable
{
    @SerializedName("acn")
    @Expose
    private Integer acn;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("area_Line_1")
    @Expose
    private String areaLine1;
    @SerializedName("area_Line_2")
    @Expose
    private String areaLine2;
    /**
     * Whole pence, so 1250 means 12.50 in pounds. Gson fails on a fractional or out-of-range JSON
     * number for an Integer field.
     */
    @SerializedName("balanceInPence")
    @Expose
    private Integer balanceInPence;
    /**
     * The raw text to encode as the entry barcode, stored exactly as received.
     */
    @SerializedName("barcodeText")
    @Expose
    private String barcodeText;
    @SerializedName("concessionBalanceInPence")
    @Expose
    private Integer concessionBalanceInPence;
    /**
     * An Integer, not a boolean. A JSON true or false here makes Gson throw, so the server must
     * send a number.
     */
    @SerializedName("isEntered")
    @Expose
    private Integer isEntered;
    @SerializedName("lastEntryDateTime")
    @Expose
    private String lastEntryDateTime;
    /**
     * Also an Integer flag, with the same rule that the JSON must carry a number.
     */
    @SerializedName("limitedSpendFlag")
    @Expose
    private Integer limitedSpendFlag;
    /**
     * Bound to the JSON key "priceBandDesc1", even though the Java name has no trailing digit.
     */
    @SerializedName("priceBandDesc1")
    @Expose
    private String priceBandDesc;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("retailBalanceInPence")
    @Expose
    private Integer retailBalanceInPence;
    @SerializedName("row")
    @Expose
    private String row;
    @SerializedName("seat")
    @Expose
    private String seat;
    /**
     * Typed Object, so its runtime type depends on the JSON: null, a String, a Double or a map.
     */
    @SerializedName("specialOffer")
    @Expose
    private Object specialOffer;
    @SerializedName("standCode")
    @Expose
    private String standCode;
    @SerializedName("stand_Full_Name")
    @Expose
    private String standFullName;
    @SerializedName("ticketSystemLoadAmountInPence")
    @Expose
    private Integer ticketSystemLoadAmountInPence;
    /**
     * Bound to the JSON key "turnstilePrintName". The field and its getter and setter use the
     * shorter name turnstiles.
     */
    @SerializedName("turnstilePrintName")
    @Expose
    private String turnstiles;
    /**
     * Fixed so serialized tickets stay readable while this value is left alone.
     */
    private final static long serialVersionUID = 1306778170031519231L;

    public Integer getAcn() {
        return acn;
    }

    public String getArea() {
        return area;
    }

    public String getAreaLine1() {
        return areaLine1;
    }

    public String getAreaLine2() {
        return areaLine2;
    }

    /**
     * May be null when the key is absent, and unboxing a null throws.
     */
    public Integer getBalanceInPence() {
        return balanceInPence;
    }

    public String getBarcodeText() {
        return barcodeText;
    }

    public Integer getConcessionBalanceInPence() {
        return concessionBalanceInPence;
    }

    public Integer getIsEntered() {
        return isEntered;
    }

    public String getLastEntryDateTime() {
        return lastEntryDateTime;
    }

    public Integer getLimitedSpendFlag() {
        return limitedSpendFlag;
    }

    public String getPriceBandDesc() {
        return priceBandDesc;
    }

    public String getProductCode() {
        return productCode;
    }

    public Integer getRetailBalanceInPence() {
        return retailBalanceInPence;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    public Object getSpecialOffer() {
        return specialOffer;
    }

    public String getStandCode() {
        return standCode;
    }

    public String getStandFullName() {
        return standFullName;
    }

    public Integer getTicketSystemLoadAmountInPence() {
        return ticketSystemLoadAmountInPence;
    }

    /**
     * Returns the turnstile print name text from the JSON key "turnstilePrintName".
     */
    public String getTurnstiles() {
        return turnstiles;
    }

    public void setAcn(Integer acn) {
        this.acn = acn;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaLine1(String areaLine1) {
        this.areaLine1 = areaLine1;
    }

    public void setAreaLine2(String areaLine2) {
        this.areaLine2 = areaLine2;
    }

    public void setBalanceInPence(Integer balanceInPence) {
        this.balanceInPence = balanceInPence;
    }

    public void setBarcodeText(String barcodeText) {
        this.barcodeText = barcodeText;
    }

    public void setConcessionBalanceInPence(Integer concessionBalanceInPence) {
        this.concessionBalanceInPence = concessionBalanceInPence;
    }

    public void setIsEntered(Integer isEntered) {
        this.isEntered = isEntered;
    }

    public void setLastEntryDateTime(String lastEntryDateTime) {
        this.lastEntryDateTime = lastEntryDateTime;
    }

    public void setLimitedSpendFlag(Integer limitedSpendFlag) {
        this.limitedSpendFlag = limitedSpendFlag;
    }

    public void setPriceBandDesc(String priceBandDesc) {
        this.priceBandDesc = priceBandDesc;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRetailBalanceInPence(Integer retailBalanceInPence) {
        this.retailBalanceInPence = retailBalanceInPence;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSpecialOffer(Object specialOffer) {
        this.specialOffer = specialOffer;
    }

    public void setStandCode(String standCode) {
        this.standCode = standCode;
    }

    public void setStandFullName(String standFullName) {
        this.standFullName = standFullName;
    }

    public void setTicketSystemLoadAmountInPence(Integer ticketSystemLoadAmountInPence) {
        this.ticketSystemLoadAmountInPence = ticketSystemLoadAmountInPence;
    }

    /**
     * Writes the value that Gson serializes under "turnstilePrintName".
     */
    public void setTurnstiles(String turnstiles) {
        this.turnstiles = turnstiles;
    }

}
