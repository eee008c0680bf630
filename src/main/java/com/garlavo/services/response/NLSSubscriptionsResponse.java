/*
 * Holds current and future subscription lists and an MVPD subscription object, and reports no
 * access from the response code.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSMvpdSubs;
import com.garlavo.services.bean.NLSSubscription;

import java.util.List;

public class NLSSubscriptionsResponse extends NLSResponse
{
    private List<NLSSubscription> subs;
    private List<NLSSubscription> futureSubs;
    private NLSMvpdSubs mvpdSubs;

    /**
     * True only when the code is exactly "noaccess". With a null code, TextUtils.equals returns
     * false, because the literal is non-null.
     */
    public boolean isNoAccess() {
        return TextUtils.equals(getCode(),"noaccess");
    }

    public List<NLSSubscription> getSubs() {
        return subs;
    }

    public List<NLSSubscription> getFutureSubs() {
        return futureSubs;
    }

    public NLSMvpdSubs getMvpdSubs() {
        return mvpdSubs;
    }

    @Override
    public String toString() {
        return "NLSSubscriptionsResponse{" +
                "subs=" + subs +
                ", futureSubs=" + futureSubs +
                ", mvpdSubs=" + mvpdSubs +
                '}';
    }
}
