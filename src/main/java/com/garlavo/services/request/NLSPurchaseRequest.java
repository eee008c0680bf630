/*
 * Builds the parameters for a purchase call and parses the reply into NLSPurchaseResponse,
 * inheriting the rest from NLSBaseRequest. Callers set the item identifiers (sku, id or a list of
 * ids), an optional promo and renewal choices, and store-specific receipt data. getDefaultParams
 * then adds each set value on top of the map returned by the parent's getDefaultParams. Renewal
 * choices use RenewType, whose DEFAULT constant maps to an empty string so it is never sent, and
 * device is the one parameter that is always present.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPurchaseResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * This class is the request to purchase an item
 */
public class NLSPurchaseRequest extends NLSBaseRequest<NLSPurchaseResponse> {
    private String sku;
    private String id;
    private ArrayList<String> ids;
    private String promo;
    private boolean gift;
    /**
     * Both start as DEFAULT, which is left out of the parameters. Neither may be set to null,
     * because getDefaultParams calls getValue on them without a check.
     */
    private RenewType autorenew = RenewType.DEFAULT;
    private RenewType optinrenew = RenewType.DEFAULT;
    private String referurl;

    private PayType paytype;
    private String receipt;
    private String amazonuid;
    private String googlePlaySignature;
    /**
     * Unlike autorenew, these start as null; getDefaultParams skips both null and DEFAULT.
     */
    private RenewType googlePlayAutoRenew;
    private RenewType rokuAutoRenew;
    /**
     * Always sent as "true" or "false", and it defaults to "true".
     */
    private boolean device = true;

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public PayType getPaytype() {
        return paytype;
    }

    public void setPaytype(PayType paytype) {
        this.paytype = paytype;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getGoogleplaysignature() {
        return googlePlaySignature;
    }

    public void setGoogleplaysignature(String googleplaysignature) {
        this.googlePlaySignature = googleplaysignature;
    }

    public String getAmazonuid() {
        return amazonuid;
    }

    public void setAmazonuid(String amazonuid) {
        this.amazonuid = amazonuid;
    }

    public RenewType getGoogleplayautorenew() {
        return googlePlayAutoRenew;
    }

    public void setGoogleplayautorenew(RenewType googleplayautorenew) {
        this.googlePlayAutoRenew = googleplayautorenew;
    }

    public RenewType getRokuautorenew() {
        return rokuAutoRenew;
    }

    public void setRokuautorenew(RenewType rokuautorenew) {
        this.rokuAutoRenew = rokuautorenew;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public RenewType getAutorenew() {
        return autorenew;
    }

    public void setAutorenew(RenewType autorenew) {
        this.autorenew = autorenew;
    }

    public RenewType getOptinrenew() {
        return optinrenew;
    }

    public void setOptinrenew(RenewType optinrenew) {
        this.optinrenew = optinrenew;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public String getReferurl() {
        return referurl;
    }

    public void setReferurl(String referurl) {
        this.referurl = referurl;
    }

    @Override
    public NLSPurchaseResponse parseResponse(String json) throws ParserException {
        return NLSParseUtil.parseData(json, NLSPurchaseResponse.class);
    }

    @Override
    public String getCode() {
        return Constants.CODE_PURCHASE;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Adds to the parent's map rather than a new one, so a key set here replaces a parent
        // value with the same name.
        Map<String, String> params = super.getDefaultParams();

        if (!TextUtils.isEmpty(sku)) {
            params.put("sku", sku);
        }

        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // Joins ids with a comma after every item, including the last, so ["a","b"] gives "a,b,";
        // a null or empty list leaves "ids" out.
        if (null != ids && !ids.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : ids) {
                stringBuilder.append(item)
                        .append(",");
            }

            params.put("ids", stringBuilder.toString());
        }

        if (!TextUtils.isEmpty(promo)) {
            params.put("promo", promo);
        }

        // DEFAULT's value is empty, so isEmpty skips it; setAutorenew(ENABLE) sends
        // autorenew=true.
        if (!TextUtils.isEmpty(autorenew.getValue())) {
            params.put("autorenew", autorenew.getValue());
        }

        if (!TextUtils.isEmpty(optinrenew.getValue())) {
            params.put("optinrenew", optinrenew.getValue());
        }

        if (!TextUtils.isEmpty(referurl)) {
            params.put("referurl", referurl);
        }

        if (gift) {
            params.put("gift", "true");
        }

        if (null != paytype) {
            params.put("paytype", paytype.getValue());
        }

        if (!TextUtils.isEmpty(receipt)) {
            params.put("receipt", receipt);
        }

        if (!TextUtils.isEmpty(googlePlaySignature)) {
            params.put("googleplaysignature", googlePlaySignature);
        }

        if (!TextUtils.isEmpty(amazonuid)) {
            params.put("amazonuid", amazonuid);
        }

        // Tests for DEFAULT by identity as well as for null; ENABLE sends
        // googleplayautorenew=true, while null or DEFAULT sends nothing.
        if (null != googlePlayAutoRenew && googlePlayAutoRenew != RenewType.DEFAULT) {
            params.put("googleplayautorenew", googlePlayAutoRenew.getValue());
        }

        if (null != rokuAutoRenew && rokuAutoRenew != RenewType.DEFAULT) {
            params.put("rokuautorenew", rokuAutoRenew.getValue());
        }

        // Sent unconditionally; String.valueOf turns the default true into "true".
        params.put("device", String.valueOf(device));

        return params;
    }

    @Override
    public String toString() {
        return "NLSPurchaseRequest{" +
                "sku='" + sku + '\'' +
                ", id='" + id + '\'' +
                ", ids=" + ids +
                ", promo='" + promo + '\'' +
                ", gift=" + gift +
                ", autorenew=" + autorenew +
                ", optinrenew=" + optinrenew +
                ", device=" + device +
                ", referurl='" + referurl + '\'' +
                ", paytype=" + paytype +
                ", receipt='" + receipt + '\'' +
                ", googleplaysignature='" + googlePlaySignature + '\'' +
                ", amazonuid='" + amazonuid + '\'' +
                ", googleplayautorenew=" + googlePlayAutoRenew +
                ", rokuautorenew=" + rokuAutoRenew +
                '}';
    }

    /**
     * getValue is the string sent as "paytype"; a null paytype sends nothing.
     */
    public enum PayType {
        GOOGLEPLAY("googleplay"),
        AMAZON("amazon"),
        ROKU("roku");

        private String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A three-state choice: ENABLE and DISABLE are sent as "true" and "false", while DEFAULT's
     * empty string means the parameter is omitted.
     */
    public enum RenewType {
        ENABLE("true"),
        DISABLE("false"),
        DEFAULT("");

        private String value;

        RenewType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
