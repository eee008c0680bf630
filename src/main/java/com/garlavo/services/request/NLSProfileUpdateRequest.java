/*
 * Updates account details through "/secure/accountupdate". The caller sets any of thirteen fields
 * through setters and then builds the request. getDefaultParams sends only the fields that carry a
 * value, so the server receives just the fields that were set. NLSParseUtil parses the reply into
 * an NLSProfileUpdateResponse.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProfileUpdateResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新NL账号资料
 *
 */
public class NLSProfileUpdateRequest extends NLSAbsRequest<NLSProfileUpdateResponse> {

    private static final long serialVersionUID = -8121438580912024137L;

    /**
     * The string fields all start as null, and each is sent only when it is non-empty.
     */
    private String email;
    private String firstname;
    private String lastname;
    private String locale;
    private String password;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Boolean is used instead of boolean so that there are three states: null sends nothing, while
     * true or false is sent explicitly.
     */
    private Boolean optinnews = null;
    private Boolean optininfo = null;

    /**
     * The getters and setters do no checking; every value is read only when getDefaultParams runs,
     * so all setters must be called before then.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public Boolean getOptinnews() {
        return optinnews;
    }

    public void setOptinnews(Boolean optinnews) {
        this.optinnews = optinnews;
    }

    public Boolean getOptininfo() {
        return optininfo;
    }

    public void setOptininfo(Boolean optininfo) {
        this.optininfo = optininfo;
    }

    @Override
    public String getCode() {
        return Constants.CODE_PROFILE_UPDATE;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Each string field is sent only when TextUtils.isEmpty is false. A field set to "" is
        // therefore left out, the same as one never set, which means this request cannot send an
        // empty value. For example, setting email "a@b" and city "" sends only {"email":"a@b"}.
        // HashMap keeps no order, so the order of the checks does not affect the result.
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        // The password follows the same rule: it is sent only when it is non-empty.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!TextUtils.isEmpty(firstname)) {
            params.put("firstname", firstname);
        }
        if (!TextUtils.isEmpty(lastname)) {
            params.put("lastname", lastname);
        }
        if (!TextUtils.isEmpty(locale)) {
            params.put("locale", locale);
        }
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
        // Boolean.toString gives the text "true" or "false", so the caller's choice is sent even
        // when it is false.
        if (optinnews != null) {
            params.put("optinnews", optinnews.toString());
        }
        if (optininfo != null) {
            params.put("optininfo", optininfo.toString());
        }
        return params;
    }

    @Override
    public String getMethodName() {
        return "/secure/accountupdate";
    }

    @Override
    public NLSProfileUpdateResponse parseResponse(String response)
            throws ParserException {
        return NLSParseUtil.parseData(response, NLSProfileUpdateResponse.class);
    }

    @Override
    public String toString() {
        // The password is masked so it is not written to logs.
        return "NLSProfileUpdateRequest{" +
                "email='" + email + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", locale='" + locale + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", optinnews=" + optinnews +
                ", optininfo=" + optininfo +
                '}';
    }

    /**
     * Returns the same fixed constant that the class declares for serialization.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
