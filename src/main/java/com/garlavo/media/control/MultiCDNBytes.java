/*
 * Immutable pair of a CDN name and its downloaded byte count, read through public fields.
 */
package com.garlavo.media.control;

/**
 * Bytes downloaded from one CDN.
 */
public class MultiCDNBytes {
    public final String cdn;
    public final long bytes;

    public MultiCDNBytes(String cdn, long bytes) {
        this.cdn = cdn;
        this.bytes = bytes;
    }
}
