/*
 * Unlinks a device through "/service/prefupdate/unlinkdevice", in one of two modes fixed at
 * construction. The Context constructor reads the device id and unlinks by device. The String
 * constructor unlinks by token. getDefaultParams reads byToken to choose which fields go into the
 * request, and the reply is parsed into an NLSDeviceUnlinkResponse.
 */
package com.garlavo.services.request;

import android.content.Context;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceUnlinkResponse;
import com.garlavo.services.util.NLSParseUtil;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 解除关联
 *
 */
public class NLSDeviceUnlinkRequest extends NLSAbsRequest<NLSDeviceUnlinkResponse> {

    private String token;
    private String deviceId;
    private boolean byToken;
    /**
     * Starts as "8" and can be changed with setDevicetype; it is sent only when unlinking by
     * device id.
     */
    private String deviceType = "8";

    /**
     * Takes the device id from NLSUtil at construction, so a later change to that id does not
     * reach this request.
     */
    public NLSDeviceUnlinkRequest(Context context) {
        deviceId = NLSUtil.getDeviceId(context);
        byToken = false;
    }

    /**
     * In this mode the device id and device type are not sent.
     */
    public NLSDeviceUnlinkRequest(String token) {
        this.token = token;
        byToken = true;
    }

    public String getToken() {
        return token;
    }

    public boolean isByToken() {
        return byToken;
    }

    @Override
    public String getCode() {
        return Constants.CODE_DEVICE_UNLINK;
    }

    public String getDevicetype() {
        return deviceType;
    }

    public void setDevicetype(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The two modes send different keys: a token request sends only {"token"}, and a device
        // request sends {"deviceid", "devicetype"}, for example with devicetype "8" when the
        // setter was never called.
        if (byToken) {
            params.put("token", token);
        } else {
            params.put("deviceid", deviceId);
            params.put("devicetype", deviceType);
        }
        return params;
    }

    @Override
    public String getMethodName() {
        return "/service/prefupdate/unlinkdevice";
    }

    @Override
    public NLSDeviceUnlinkResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceUnlinkResponse.class);
    }

    @Override
    public String toString() {
        // A set token is printed as "***" and an unset one as null, so the log still shows whether
        // a token was present.
        return "NLSDeviceUnlinkRequest{" +
                "token='" + (token == null ? null : "***") + '\'' +
                ", deviceid='" + deviceId + '\'' +
                ", byToken=" + byToken +
                ", devicetype='" + deviceType + '\'' +
                '}';
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }
}
