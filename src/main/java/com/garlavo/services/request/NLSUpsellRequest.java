/*
 * Builds an account update that records a purchase made through Google Play, Amazon or Roku; it is
 * sent to "/secure/accountupdate" and the reply is parsed into an NLSUpsellResponse. Callers fill
 * the request only through setters. getDefaultParams reads every field: it sends each string when
 * non-empty, each boolean only when true, and the pay type as its enum value. The nested
 * UpsellPayType enum fixes the strings the service receives for the pay type.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSUpsellResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSUpsellRequest extends NLSAbsRequest<NLSUpsellResponse> {

    private static final long serialVersionUID = 4429553946826294163L;

    private String upsell;

    private String crosssell;

    /**
     * Stays null until set, and while null no "paytype" key is sent.
     */
    private UpsellPayType paytype;

    private boolean googleplayautorenew;

    private String googleplaysignature;

    private String amazonuid;

    private boolean rokuautorenew;

    private String receipt;

    /**
     * None of the setters check their input; values are tested only when getDefaultParams builds
     * the map.
     */
    public void setUpsell(String upsell) {
        this.upsell = upsell;
    }

    public void setCrosssell(String crosssell) {
        this.crosssell = crosssell;
    }

    public void setPaytype(UpsellPayType paytype) {
        this.paytype = paytype;
    }

    public void setGoogleplayautorenew(boolean googleplayautorenew) {
        this.googleplayautorenew = googleplayautorenew;
    }

    public void setGoogleplaysignature(String googleplaysignature) {
        this.googleplaysignature = googleplaysignature;
    }

    public void setAmazonuid(String amazonuid) {
        this.amazonuid = amazonuid;
    }

    public void setRokuautorenew(boolean rokuautorenew) {
        this.rokuautorenew = rokuautorenew;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(upsell)) {
            params.put("upsell", upsell);
        }

        if (!TextUtils.isEmpty(crosssell)) {
            params.put("crosssell", crosssell);
        }

        if (paytype != null) {
            // Sends the enum's string, so UpsellPayType.AMAZON becomes "paytype"="amazon".
            params.put("paytype", paytype.getValue());
        }

        if (!TextUtils.isEmpty(receipt)) {
            params.put("receipt", receipt);
        }

        // The auto-renew flags are sent only when true; false leaves the key out rather than
        // sending "false".
        if (googleplayautorenew) {
            params.put("googleplayautorenew", "true");
        }

        if (!TextUtils.isEmpty(googleplaysignature)) {
            params.put("googleplaysignature", googleplaysignature);
        }

        if (!TextUtils.isEmpty(amazonuid)) {
            params.put("amazonuid", amazonuid);
        }

        if (rokuautorenew) {
            params.put("rokuautorenew", "true");
        }

        //always sent as true
        params.put("device", "true");

        return params;
    }

    @Override
    public NLSUpsellResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSUpsellResponse.class);
    }

    @Override
    public String toString() {
        return "NLSUpsellRequest{" +
                "upsell='" + upsell + '\'' +
                ", crosssell='" + crosssell + '\'' +
                ", paytype=" + paytype +
                ", googleplayautorenew=" + googleplayautorenew +
                ", googleplaysignature='" + googleplaysignature + '\'' +
                ", amazonuid='" + amazonuid + '\'' +
                ", rokuautorenew=" + rokuautorenew +
                ", receipt='" + receipt + '\'' +
                '}';
    }

    @Override
    public String getCode() {
        return Constants.CODE_UPSELL;
    }

    @Override
    public String getMethodName() {
        return "/secure/accountupdate";
    }

    /**
     * Maps each pay type to the text sent as "paytype"; getDefaultParams sends this text rather
     * than the enum constant name.
     */
    public enum UpsellPayType {
        GOOGLEPLAY("googleplay"),
        AMAZON("amazon"),
        ROKU("roku");

        /**
         * Set once by the constructor and returned unchanged by getValue.
         */
        private String value;

        UpsellPayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
