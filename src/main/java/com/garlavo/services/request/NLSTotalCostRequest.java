/*
 * Asks the service to price a purchase, given either one product id or a list of bundle ids, plus
 * an optional promo code and location fields. The constructor that is called decides which
 * identifier is set, and the setters fill in the optional fields. getDefaultParams turns each
 * non-empty value into a string parameter. The reply from "/service/totalcost" is parsed into an
 * NLSTotalCostResponse by NLSParseUtil.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSTotalCostResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link NLSTotalCostRequest}
 * <p/>
 * NLService total cost request definition
 */
public class NLSTotalCostRequest extends NLSAbsRequest<NLSTotalCostResponse> {

    private String country;
    private String state;
    private String zip;
    private String productid;
    /**
     * Holds the caller's own list, since the constructor assigns the reference, so later changes
     * to that list show up in the parameters.
     */
    private ArrayList<String> bundleid;
    private String promo;

    /**
     * With this constructor bundleid stays null, so only "productid" identifies the item.
     */
    public NLSTotalCostRequest(String productid) {
        this.productid = productid;
    }

    /**
     * With this constructor productid stays null and the bundle ids are sent instead.
     */
    public NLSTotalCostRequest(ArrayList<String> bundleid) {
        this.bundleid = bundleid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getProductid() {
        return productid;
    }

    public ArrayList<String> getBundleid() {
        return bundleid;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    @Override
    public NLSTotalCostResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSTotalCostResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(productid)) {
            params.put("productid", productid);
        }
        if (bundleid != null && !bundleid.isEmpty()) {
            // Joins the ids with a comma after each one, so ["a","b"] is sent as
            // "bundleid"="a,b,"; a null or empty list sends no "bundleid" key.
            StringBuilder builder = new StringBuilder();
            for (String bundle : bundleid) {
                builder.append(bundle).append(",");
            }
            params.put("bundleid", builder.toString());
        }
        // The promo code and the three location fields are each sent only when non-empty.
        if (!TextUtils.isEmpty(promo)) {
            params.put("promo", promo);
        }
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(zip)) {
            params.put("zip", zip);
        }
        return params;
    }

    @Override
    public String toString() {
        return "NLSTotalCostRequest{" +
                "country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", productid='" + productid + '\'' +
                ", bundleid=" + bundleid +
                ", promo='" + promo + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_TOTAL_COST;
    }

    @Override
    public String getMethodName() {
        return "/service/totalcost";
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }
}
