/*
 * Minimal serializable record pairing a download type string with an availability flag, exposed
 * through two getters.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSDownload implements Serializable {

    private static final long serialVersionUID = -2567219121536639227L;

    public String getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return "NLSDownload{" +
                "type='" + type + '\'' +
                ", available=" + available +
                '}';
    }

    private String type;

    /**
     * Defaults to false, so an unset record reads as unavailable.
     */
    private boolean available;
}
