/*
 * Builds the POST to the secure authenticate path that links a device. It works in one of two
 * modes: a token alone, or device details with optional username, password and purchase data. The
 * constructor chosen sets the mode: the token constructor sets byToken and leaves deviceid unset,
 * while the Context constructors read the device id and leave byToken false. In token mode
 * getDefaultParams sends only the token; otherwise it sends the device id, the device type and any
 * non-empty optional values.
 */
package com.garlavo.services.request;

import android.content.Context;
import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceLinkResponse;
import com.garlavo.services.util.NLSParseUtil;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceLinkRequest extends NLSAbsRequest<NLSDeviceLinkResponse> {

    private String username;
    private String password;
    private String devicename;
    private String token;
    private String deviceid;
    /**
     * Set to true only by the token constructor, so a request built from a Context always takes
     * the device-details branch.
     */
    private boolean byToken;
    /**
     * Default device type, sent on every non-token request unless changed through setDevicetype.
     */
    private String devicetype = "8";
    private NLSPurchaseRequest.PayType paytype;

    private String receipt;
    private String googleplaysignature;
    private String amazonuid;
    /**
     * Left out of the request when null or DEFAULT.
     */
    private NLSPurchaseRequest.RenewType googleplayautorenew;

    /**
     * When true, anonymousiaplink=true is added in the device-details branch; it has no effect in
     * token mode.
     */
    private boolean anonymousiaplink = false;

    /**
     * Reads the device id once, at construction; the other Context constructors chain here.
     */
    public NLSDeviceLinkRequest(Context context) {
        deviceid = NLSUtil.getDeviceId(context);
    }

    /**
     * Token mode has no Context, so deviceid stays null, but that branch never sends it.
     */
    public NLSDeviceLinkRequest(String token) {
        this.token = token;
        this.byToken = true;
    }

    public NLSDeviceLinkRequest(Context context, String username, String password) {
        this(context);
        this.username = username;
        this.password = password;
        this.byToken = false;
    }

    /**
     * Only the pay type is set here; receipt and store fields come from the setters.
     */
    public NLSDeviceLinkRequest(Context context, NLSPurchaseRequest.PayType paytype) {
        this(context);
        this.paytype = paytype;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public boolean isByToken() {
        return byToken;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public NLSPurchaseRequest.PayType getPaytype() {
        return paytype;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getGoogleplaysignature() {
        return googleplaysignature;
    }

    public void setGoogleplaysignature(String googleplaysignature) {
        this.googleplaysignature = googleplaysignature;
    }

    public String getAmazonuid() {
        return amazonuid;
    }

    public void setAmazonuid(String amazonuid) {
        this.amazonuid = amazonuid;
    }

    public NLSPurchaseRequest.RenewType getGoogleplayautorenew() {
        return googleplayautorenew;
    }

    public void setGoogleplayautorenew(NLSPurchaseRequest.RenewType googleplayautorenew) {
        this.googleplayautorenew = googleplayautorenew;
    }

    public void setAnonymousiaplink(boolean anonymousiaplink) {
        this.anonymousiaplink = anonymousiaplink;
    }

    public boolean isAnonymousiaplink() {
        return anonymousiaplink;
    }

    @Override
    public String getCode() {
        return Constants.CODE_DEVICE_LINK;
    }

    @Override
    public NLSDeviceLinkResponse parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, NLSDeviceLinkResponse.class);
    }

    @Override
    public String getMethodName() {
        return "/secure/authenticate";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();

        // In token mode every other field is ignored, including any set through setters, and the
        // token is sent even if null or empty.
        if (byToken) {
            params.put("token", token);
        } else {
            if (!TextUtils.isEmpty(username)) {
                params.put("username", username);
            }
            if (!TextUtils.isEmpty(password)) {
                params.put("password", password);
            }
            if (paytype != null) {
                params.put("paytype", paytype.getValue());
            }
            if (!TextUtils.isEmpty(receipt)) {
                params.put("receipt", receipt);
            }
            if (!TextUtils.isEmpty(googleplaysignature)) {
                params.put("googleplaysignature", googleplaysignature);
            }
            if (!TextUtils.isEmpty(amazonuid)) {
                params.put("amazonuid", amazonuid);
            }
            // DEFAULT is treated like unset, so only a non-default renew type adds its value.
            if (googleplayautorenew != null && googleplayautorenew != NLSPurchaseRequest.RenewType.DEFAULT) {
                params.put("googleplayautorenew", googleplayautorenew.getValue());
            }
            // deviceid and devicetype are put without an emptiness check, so their keys always
            // appear in this branch, even when the values are null.
            params.put("deviceid", deviceid);
            params.put("devicetype", devicetype);
            if (!TextUtils.isEmpty(devicename)) {
                params.put("devicename", devicename);
            }
            if (anonymousiaplink) {
                params.put("anonymousiaplink", "true");
            }
        }

        return params;
    }

    @Override
    public String toString() {
        // Masks the password and token as *** when present, leaving null ones as null; other
        // fields print as stored.
        return "NLSDeviceLinkRequest{" +
                "username='" + username + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", devicename='" + devicename + '\'' +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", byToken=" + byToken +
                ", devicetype='" + devicetype + '\'' +
                ", paytype=" + paytype +
                ", receipt='" + receipt + '\'' +
                ", googleplaysignature='" + googleplaysignature + '\'' +
                ", amazonuid='" + amazonuid + '\'' +
                ", googleplayautorenew=" + googleplayautorenew +
                ", anonymousiaplink=" + anonymousiaplink +
                '}';
    }
}
