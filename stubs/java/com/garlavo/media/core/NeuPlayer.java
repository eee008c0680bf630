// Stand-in for the Garlavo media engine's player (a native renderer), not the real SDK.
package com.garlavo.media.core;

public class NeuPlayer {

    public DataType.MetaDataInfo getMetadataInfoByTime(int bitrateId, int id, long positionMs) {
        return null;
    }
}
