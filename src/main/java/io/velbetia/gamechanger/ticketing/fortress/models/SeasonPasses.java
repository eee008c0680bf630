/*
 * Holds a member record decoded from JSON by Gson: identity and tier fields, a list of Balance
 * entries, a Result and a list of Pass objects. Every field is bound to its JSON key by
 * @SerializedName and marked @Expose. It exposes the fields only through plain getters and setters
 * that do no checks or conversion. The Pass elements in passes are the objects that
 * SeasonPassViewHolder binds to card rows.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeasonPasses implements Serializable {

    /**
     * Version number for Java serialization, separate from the one in Pass; changing it breaks
     * reading instances serialized under the old value.
     */
    private final static long serialVersionUID = -1424098182168799468L;
    /**
     * This list and the balances list on each Pass are independent fields filled from different
     * levels of the JSON, and nothing here merges them; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("balances")
    private List<Balance> balances = null;
    @Expose
    @SerializedName("barcodeType")
    private String barcodeType;
    @Expose
    @SerializedName("displayId")
    private String displayId;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("ipid")
    private String ipid;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("memberSince")
    private String memberSince;
    @Expose
    @SerializedName("memberTier")
    private String memberTier;
    @Expose
    @SerializedName("memberType")
    private String memberType;
    @Expose
    @SerializedName("merchDiscount")
    private String merchDiscount;
    @Expose
    @SerializedName("nickName")
    private String nickName;
    /**
     * Each element decodes into a Pass; the list is null, not empty, when the key is missing, so
     * check before iterating or indexing.
     */
    @Expose
    @SerializedName("passes")
    private List<Pass> passes = null;
    /**
     * Boxed Integer so a missing key leaves null instead of 0, and unboxing it unchecked throws
     * NullPointerException; a value that is not a whole number, such as 2.5, makes Gson fail with
     * a JsonSyntaxException, unlike the String fields, which accept any scalar.
     */
    @Expose
    @SerializedName("pointsNextLevel")
    private Integer pointsNextLevel;
    @Expose
    @SerializedName("programId")
    private String programId;
    /**
     * Decoded into the Result model when present, otherwise left null.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    /**
     * Stored as a String although it names a count, so arithmetic needs a parse such as
     * Integer.parseInt, which throws on non-numeric text.
     */
    @Expose
    @SerializedName("seatCount")
    private String seatCount;
    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * No args constructor for use in serialization
     */
    public SeasonPasses() {
    }

    public List<Balance> getBalances() {
        return balances;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIpid() {
        return ipid;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getMemberSince() {
        return memberSince;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMerchDiscount() {
        return merchDiscount;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the live list reference, so changes made through it alter this object.
     */
    public List<Pass> getPasses() {
        return passes;
    }

    /**
     * Returns null, not zero, when no value was decoded.
     */
    public Integer getPointsNextLevel() {
        return pointsNextLevel;
    }

    public String getProgramId() {
        return programId;
    }

    public Result getResult() {
        return result;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setBalances(List<Balance> balances) {
        this.balances = balances;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIpid(String ipid) {
        this.ipid = ipid;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMemberSince(String memberSince) {
        this.memberSince = memberSince;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMerchDiscount(String merchDiscount) {
        this.merchDiscount = merchDiscount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Replaces the whole list reference; no copy is taken, so later edits to the caller's list are
     * visible here.
     */
    public void setPasses(List<Pass> passes) {
        this.passes = passes;
    }

    public void setPointsNextLevel(Integer pointsNextLevel) {
        this.pointsNextLevel = pointsNextLevel;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
