/*
 * Holds one award record as Gson reads it from JSON. Each field is bound to a lowercase JSON key
 * by @SerializedName, and Gson fills the fields directly, so the setters matter only to code that
 * builds or changes a record by hand. Numbers are boxed Double and Integer, so a key missing from
 * the JSON leaves its field null rather than zero. getTransactionPoints is the one method with
 * logic: it turns awardvalue into a signed display string, and every other method only reads or
 * writes one field.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionPoints implements Serializable
{
    /**
     * Fixed version number for Java serialization; changing it makes data written under the old
     * number fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -623348011590620479L;
    @SerializedName("awardamount")
    @Expose
    private Double awardamount;
    /**
     * Dates are kept as the raw JSON strings, with no parsing or format check here, so a caller
     * must convert them before comparing or sorting them.
     */
    @SerializedName("awarddate")
    @Expose
    private String awarddate;
    @SerializedName("awardstatus")
    @Expose
    private String awardstatus;
    @SerializedName("awardtype")
    @Expose
    private String awardtype;
    /**
     * getTransactionPoints unboxes awardvalue, so it must be non-null whenever that method is
     * called.
     */
    @SerializedName("awardvalue")
    @Expose
    private Double awardvalue;
    @SerializedName("itemid")
    @Expose
    private String itemid;
    @SerializedName("memberid")
    @Expose
    private String memberid;
    @SerializedName("orderid")
    @Expose
    private String orderid;
    /**
     * paidbyclubcash and productitemprice are stored exactly as sent; nothing here relates them to
     * awardamount or quantity.
     */
    @SerializedName("paidbyclubcash")
    @Expose
    private Double paidbyclubcash;
    @SerializedName("productid")
    @Expose
    private String productid;
    @SerializedName("productitemprice")
    @Expose
    private Double productitemprice;
    @SerializedName("productname")
    @Expose
    private String productname;
    /**
     * Integer rather than int, so a missing key stays null; callers that unbox it must check for
     * null first.
     */
    @SerializedName("promotionid")
    @Expose
    private Integer promotionid;
    @SerializedName("promotionname")
    @Expose
    private String promotionname;
    @SerializedName("purchasedate")
    @Expose
    private String purchasedate;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("schemelevelid")
    @Expose
    private Integer schemelevelid;
    @SerializedName("schemelevelname")
    @Expose
    private String schemelevelname;
    @SerializedName("sourcesystem")
    @Expose
    private String sourcesystem;
    @SerializedName("sourcesystemid")
    @Expose
    private Integer sourcesystemid;
    @SerializedName("sourcesystemname")
    @Expose
    private String sourcesystemname;
    @SerializedName("transactionid")
    @Expose
    private String transactionid;

    /**
     * Gives positive values an explicit plus sign: 25.0 gives "+25.0", -10.0 gives "-10.0" and 0.0
     * gives "0.0" with no sign, because only values strictly above zero get the prefix. The text
     * comes from Double's toString, so 1.0E7 prints as "+1.0E7", and NaN fails the comparison and
     * prints "NaN". A null awardvalue throws NullPointerException when the comparison unboxes it.
     */
    public String getTransactionPoints() {
        if( awardvalue > 0)
            return "+" + awardvalue;
        else
            return String.valueOf(awardvalue);
    }

    public Double getAwardamount() {
        return awardamount;
    }

    public String getAwarddate() {
        return awarddate;
    }

    public String getAwardstatus() {
        return awardstatus;
    }

    public String getAwardtype() {
        return awardtype;
    }

    public Double getAwardvalue() {
        return awardvalue;
    }

    public String getItemid() {
        return itemid;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getOrderid() {
        return orderid;
    }

    public Double getPaidbyclubcash() {
        return paidbyclubcash;
    }

    public String getProductid() {
        return productid;
    }

    public Double getProductitemprice() {
        return productitemprice;
    }

    public String getProductname() {
        return productname;
    }

    public Integer getPromotionid() {
        return promotionid;
    }

    public String getPromotionname() {
        return promotionname;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getSchemelevelid() {
        return schemelevelid;
    }

    public String getSchemelevelname() {
        return schemelevelname;
    }

    public String getSourcesystem() {
        return sourcesystem;
    }

    public Integer getSourcesystemid() {
        return sourcesystemid;
    }

    public String getSourcesystemname() {
        return sourcesystemname;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setAwardamount(Double awardamount) {
        this.awardamount = awardamount;
    }

    public void setAwarddate(String awarddate) {
        this.awarddate = awarddate;
    }

    public void setAwardstatus(String awardstatus) {
        this.awardstatus = awardstatus;
    }

    public void setAwardtype(String awardtype) {
        this.awardtype = awardtype;
    }

    public void setAwardvalue(Double awardvalue) {
        this.awardvalue = awardvalue;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPaidbyclubcash(Double paidbyclubcash) {
        this.paidbyclubcash = paidbyclubcash;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setProductitemprice(Double productitemprice) {
        this.productitemprice = productitemprice;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setPromotionid(Integer promotionid) {
        this.promotionid = promotionid;
    }

    public void setPromotionname(String promotionname) {
        this.promotionname = promotionname;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSchemelevelid(Integer schemelevelid) {
        this.schemelevelid = schemelevelid;
    }

    public void setSchemelevelname(String schemelevelname) {
        this.schemelevelname = schemelevelname;
    }

    public void setSourcesystem(String sourcesystem) {
        this.sourcesystem = sourcesystem;
    }

    public void setSourcesystemid(Integer sourcesystemid) {
        this.sourcesystemid = sourcesystemid;
    }

    public void setSourcesystemname(String sourcesystemname) {
        this.sourcesystemname = sourcesystemname;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

}
