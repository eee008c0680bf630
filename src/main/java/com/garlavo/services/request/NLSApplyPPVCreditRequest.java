/*
 * Builds a POST to the secure account-update path carrying an applycredit value and an id, and
 * parses the reply into an apply-credit response. Values from the constructor or setters are read
 * only when getDefaultParams runs, so setters called later still take effect.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSApplyPPVCreditResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSApplyPPVCreditRequest extends NLSAbsRequest<NLSApplyPPVCreditResponse> {

    private String applyCredit;
    private String id;

    public NLSApplyPPVCreditRequest(String applyCredit, String id) {
        setApplycredit(applyCredit);
        setId(id);
    }

    public void setApplycredit(String applyCredit) {
        this.applyCredit = applyCredit;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // Each parameter is sent only when non-empty. With both empty, the request carries only
        // the base format parameter.
        if (!TextUtils.isEmpty(applyCredit)) {
            params.put("applycredit", applyCredit);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        return params;
    }

    @Override
    public NLSApplyPPVCreditResponse parseResponse(String content) throws ParserException {
        return NLSParseUtil.parseData(content, NLSApplyPPVCreditResponse.class);
    }

    @Override
    public String getCode() {
        return Constants.CODE_APPLY_PPVCREDIT;
    }

    @Override
    public String getMethodName() {
        // Same path as the billing update request; only the parameters differ.
        return "/secure/accountupdate";
    }

    @Override
    public String toString() {
        return "NLSApplyPPVCreditRequest{" +
                "applycredit='" + applyCredit + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
