/*
 * Builds a POST over HTTPS to the secure device-code path that registers a device id with a device
 * type, and parses the reply into a registration response. The two Context constructors look up
 * the device id and chain to the explicit constructor. One of them supplies a fixed default type.
 */
package com.garlavo.services.request;

import android.content.Context;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceRegistrationResponse;
import com.garlavo.services.util.NLSParseUtil;
import com.garlavo.services.util.NLSUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceRegistrationRequest extends NLSAbsRequest<NLSDeviceRegistrationResponse> {

    private String deviceid;
    private String devicetype;

    public NLSDeviceRegistrationRequest(Context context) {
        // Fixed default device type used when the caller gives none; it is passed on unchanged.
        this(NLSUtil.getDeviceId(context), "138");
    }

    public NLSDeviceRegistrationRequest(Context context, String deviceType) {
        this(NLSUtil.getDeviceId(context), deviceType);
    }

    /**
     * Both values are stored as given. getDefaultParams puts them without checks, so null values
     * still produce the keys.
     */
    public NLSDeviceRegistrationRequest(String deviceId, String deviceType) {
        this.deviceid = deviceId;
        setDeviceType(deviceType);
    }

    /**
     * May be called after construction; the type is read only when the parameters are built.
     */
    public void setDeviceType(String deviceType) {
        this.devicetype = deviceType;
    }

    @Override
    public String getCode() {
        return Constants.CODE_DEVICE_REGISTRATION;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceid", deviceid);
        params.put("devicetype", devicetype);
        return params;
    }

    @Override
    public NLSDeviceRegistrationResponse parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, NLSDeviceRegistrationResponse.class);
    }

    @Override
    public String getMethodName() {
        return "/secure/devicecode";
    }

    @Override
    public String toString() {
        return "NLSDeviceRegistrationRequest{" +
                "deviceid='" + deviceid + '\'' +
                ", devicetype='" + devicetype + '\'' +
                '}';
    }
}
