/*
 * Tracks a device-link session and whether it is currently authorized. isAuthorized needs both a
 * stored link and the flag. clearSession drops both, while deauthorize drops only the flag and
 * keeps the link. Both also clear the personalize access token on the NLSClient singleton.
 */
package com.garlavo.services.manager;

import com.garlavo.services.response.NLSDeviceLinkResponse;

public class UserAuth {

    private NLSDeviceLinkResponse deviceLink;
    private boolean authorized;

    public static UserAuth createUserAuth(NLSDeviceLinkResponse deviceLink) {
        UserAuth auth = new UserAuth();
        auth.setDeviceLink(deviceLink);
        return auth;
    }

    void setDeviceLink(NLSDeviceLinkResponse deviceLink) {
        this.deviceLink = deviceLink;
        // Storing a link always marks the session authorized, even when the link passed in is
        // null; isAuthorized still reports false in that case.
        authorized = true;
    }

    void clearSession() {
        deviceLink = null;
        authorized = false;
        NLSClient.getInstance().setPersonalizeAccessToken(null);
    }

    /**
     * The link stays readable through getDeviceLink, but isAuthorized returns false until
     * setDeviceLink is called again.
     */
    void deauthorize() {
        authorized = false;
        NLSClient.getInstance().setPersonalizeAccessToken(null);
    }

    NLSDeviceLinkResponse getDeviceLink() {
        return deviceLink;
    }

    boolean isAuthorized() {
        return getDeviceLink() != null && authorized;
    }

}
