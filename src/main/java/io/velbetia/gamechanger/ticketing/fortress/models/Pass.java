/*
 * Holds one pass record decoded from JSON by Gson. Each field is bound to its JSON key through
 * @SerializedName and marked @Expose, so it is still read and written when the Gson instance is
 * set to handle only exposed fields. Gson fills the object through the no-args constructor and
 * reflection. The getters and setters then give plain read and write access with no checks or
 * conversion. Pass objects appear as elements of the passes list in SeasonPasses, and
 * SeasonPassViewHolder reads the first name, last name and card number from them.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Pass implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = 5152823016644473387L;
    @Expose
    @SerializedName("packages")
    private List<Object> packages = null;
    /**
     * Typed as Object, so Gson decodes whatever JSON appears here into generic structures such as
     * maps, lists, strings, doubles or booleans rather than a model class; the elements of the
     * List<Object> fields are decoded the same way.
     */
    @Expose
    @SerializedName("autoTopUpValues")
    private Object autoTopUpValues;
    @Expose
    @SerializedName("barcode")
    private String barcode;
    @Expose
    @SerializedName("binBarcode")
    private String binBarcode;
    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("children")
    private Object children;
    @Expose
    @SerializedName("events")
    private List<Object> events = null;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Kept as a String rather than a boolean, so the raw JSON text is stored and any
     * interpretation is left to whoever reads it.
     */
    @Expose
    @SerializedName("isPAH")
    private String isPAH;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("nfcBuffer")
    private String nfcBuffer;
    /**
     * The only list here with a concrete element type, so its entries decode into Balance objects;
     * for Java serialization of a Pass to succeed, every value held in its fields must itself be
     * serializable.
     */
    @Expose
    @SerializedName("balances")
    private List<Balance> balances = null;
    @Expose
    @SerializedName("offers")
    private List<Object> offers = null;
    @Expose
    @SerializedName("passNickName")
    private String passNickName;
    @Expose
    @SerializedName("passSince")
    private String passSince;
    @Expose
    @SerializedName("passTier")
    private String passTier;
    @Expose
    @SerializedName("passType")
    private String passType;
    @Expose
    @SerializedName("productCode")
    private String productCode;
    /**
     * Gson's String handling also accepts JSON numbers and booleans and stores their text, so row,
     * seat and similar fields hold the raw value with no parsing; a seat of 12 becomes "12".
     */
    @Expose
    @SerializedName("row")
    private String row;
    @Expose
    @SerializedName("seat")
    private String seat;
    @Expose
    @SerializedName("seatingLocation")
    private String seatingLocation;
    @Expose
    @SerializedName("seats")
    private Object seats;
    @Expose
    @SerializedName("section")
    private String section;

    /**
     * No args constructor for use in serialization
     */
    public Pass() {
    }

    public Object getAutoTopUpValues() {
        return autoTopUpValues;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Pass; it can be null,
     * for example when the JSON had no balances key.
     */
    public List<Balance> getBalances() {
        return balances;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBinBarcode() {
        return binBarcode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Object getChildren() {
        return children;
    }

    public List<Object> getEvents() {
        return events;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getIsPAH() {
        return isPAH;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNfcBuffer() {
        return nfcBuffer;
    }

    public List<Object> getOffers() {
        return offers;
    }

    public List<Object> getPackages() {
        return packages;
    }

    public String getPassNickName() {
        return passNickName;
    }

    public String getPassSince() {
        return passSince;
    }

    public String getPassTier() {
        return passTier;
    }

    public String getPassType() {
        return passType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRow() {
        return row;
    }

    public String getSeat() {
        return seat;
    }

    public String getSeatingLocation() {
        return seatingLocation;
    }

    public Object getSeats() {
        return seats;
    }

    public String getSection() {
        return section;
    }

    /**
     * Each setter stores the given reference as is, with no copy, null check or validation, so a
     * caller's later changes to a passed list show through this object.
     */
    public void setAutoTopUpValues(Object autoTopUpValues) {
        this.autoTopUpValues = autoTopUpValues;
    }

    public void setBalances(List<Balance> balances) {
        this.balances = balances;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBinBarcode(String binBarcode) {
        this.binBarcode = binBarcode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public void setEvents(List<Object> events) {
        this.events = events;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPAH(String isPAH) {
        this.isPAH = isPAH;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNfcBuffer(String nfcBuffer) {
        this.nfcBuffer = nfcBuffer;
    }

    public void setOffers(List<Object> offers) {
        this.offers = offers;
    }

    public void setPackages(List<Object> packages) {
        this.packages = packages;
    }

    public void setPassNickName(String passNickName) {
        this.passNickName = passNickName;
    }

    public void setPassSince(String passSince) {
        this.passSince = passSince;
    }

    public void setPassTier(String passTier) {
        this.passTier = passTier;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSeatingLocation(String seatingLocation) {
        this.seatingLocation = seatingLocation;
    }

    public void setSeats(Object seats) {
        this.seats = seats;
    }

    public void setSection(String section) {
        this.section = section;
    }

}
