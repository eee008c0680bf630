/*
 * Holds the values returned for a publish point: a path, a DRM token, a bumper and another token,
 * all read-only strings. The class is serializable.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

import java.io.Serializable;

public class NLSPublishPointResponse extends NLSResponse implements Serializable
{
    /**
     * Fixed so that serialized instances still match this class. Changing the value makes Java
     * reject data written with the old value.
     */
    private static final long serialVersionUID = -4531571433406023523L;
    private String path;
    private String drmToken;
    private String bumper;
    private String pcmToken;

    public String getPath() {
        return path;
    }

    public String getDRMToken() {
        return drmToken;
    }

    public String getBumper() {
        return bumper;
    }

    public String getPcmToken() {
        return pcmToken;
    }

    @Override
    public String toString() {
        return "NLSPublishPointResponse{" +
                "path='" + path + '\'' +
                ", drmToken='" + drmToken + '\'' +
                ", bumper='" + bumper + '\'' +
                ", pcmToken='" + pcmToken + '\'' +
                '}';
    }
}
