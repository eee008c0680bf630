/*
 * Collects billing address and card fields and sends them as a POST over HTTPS to the secure
 * account-update path, then parses the reply into a billing-update response. billing=true is
 * always present. Every other field is optional: strings go out only when non-empty, and the card
 * expiry numbers only when they pass range checks. A request with nothing set therefore carries
 * just billing and format.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSBillingUpdateResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSBillingUpdateRequest extends NLSAbsRequest<NLSBillingUpdateResponse> {

    /**
     * Address fields; each is sent under a key matching its name, and only when non-empty.
     */
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String phone;

    /**
     * Card fields follow the same emptiness rule, except that the expiry numbers below are
     * range-checked instead.
     */
    private String cardnumber;
    /**
     * -1 marks an unset month; the month is sent only when it lies in 1 to 12.
     */
    private int cardexpmonth = -1;
    /**
     * -1 marks an unset year; any positive year is sent, with no upper bound.
     */
    private int cardexpyear = -1;
    private String cardholder;
    private String cardtype;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public int getCardexpmonth() {
        return cardexpmonth;
    }

    public void setCardexpmonth(int cardexpmonth) {
        this.cardexpmonth = cardexpmonth;
    }

    public int getCardexpyear() {
        return cardexpyear;
    }

    public void setCardexpyear(int cardexpyear) {
        this.cardexpyear = cardexpyear;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // A new map is built on each call, so setters applied between calls show up in the next
        // one.
        Map<String, String> params = new HashMap<>();
        // Added unconditionally, even when no other field is set.
        params.put("billing", "true");
        if (!TextUtils.isEmpty(address1)) {
            params.put("address1", address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            params.put("address2", address2);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(zip)) {
            params.put("zip", zip);
        }
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        // The card number is sent exactly as given; no format check happens here.
        if (!TextUtils.isEmpty(cardnumber)) {
            params.put("cardnumber", cardnumber);
        }
        // The year is checked only for being positive: any positive value passes unchanged, while
        // 0 and the -1 default are dropped.
        if (cardexpyear > 0) {
            params.put("cardexpyear", String.valueOf(cardexpyear));
        }
        // Months outside 1 to 12 are dropped silently. For example, 13 or 0 send no cardexpmonth
        // key, while 12 is sent as "12".
        if (cardexpmonth > 0 && cardexpmonth <= 12) {
            params.put("cardexpmonth", String.valueOf(cardexpmonth));
        }
        if (!TextUtils.isEmpty(cardholder)) {
            params.put("cardholder", cardholder);
        }
        if (!TextUtils.isEmpty(cardtype)) {
            params.put("cardtype", cardtype);
        }
        return params;
    }

    @Override
    public NLSBillingUpdateResponse parseResponse(String content) throws ParserException {
        // Parsing is left to the shared JSON helper with the fixed response class.
        return NLSParseUtil.parseData(content, NLSBillingUpdateResponse.class);
    }

    @Override
    public String getCode() {
        return Constants.CODE_BILLING_UPDATE;
    }

    @Override
    public String getMethodName() {
        // Same path as the apply-credit request; only the parameters differ.
        return "/secure/accountupdate";
    }

    @Override
    public String toString() {
        return "NLSBillingUpdateRequest{" +
                "address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", phone='" + phone + '\'' +
                ", cardnumber='" + cardnumber + '\'' +
                ", cardexpmonth=" + cardexpmonth +
                ", cardexpyear=" + cardexpyear +
                ", cardholder='" + cardholder + '\'' +
                ", cardtype='" + cardtype + '\'' +
                '}';
    }
}
