/*
 * Asks the server whether a device has been activated, using a code the caller supplies. The
 * constructor stores that code, and getDefaultParams sends it as the only parameter to
 * "/secure/devicecode". NLSParseUtil turns the reply into an NLSDeviceRegistrationStatusResponse.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceRegistrationStatusResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 是否成功激活设备
 *
 */
public class NLSDeviceRegistrationStatusRequest extends NLSAbsRequest<NLSDeviceRegistrationStatusResponse> {

    /**
     * The value the caller passes in; it travels as the "code" parameter and is distinct from the
     * request code returned by getCode.
     */
    private String code;

    public NLSDeviceRegistrationStatusRequest(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        // Identifies the request type with a fixed constant; the stored code field plays no part
        // here.
        return Constants.CODE_DEVICE_REGISTRATION_STATUS;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // The value is sent as given, so a null code still produces a "code" entry holding null.
        params.put("code", code);
        return params;
    }

    @Override
    public String getMethodName() {
        return "/secure/devicecode";
    }

    @Override
    public NLSDeviceRegistrationStatusResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceRegistrationStatusResponse.class);
    }

    @Override
    public String toString() {
        return "NLSDeviceRegistrationStatusRequest{" +
                "code='" + code + '\'' +
                '}';
    }
}
