// Stand-in for the Garlavo media engine's data types (the engine is a native renderer), not the real SDK.
package com.garlavo.media.core;

public class DataType {

    public static class IdBitrate {
        public int id;
        public int bitrate;
        public String name;
        public String resolution;
        public String alias;

        public IdBitrate(int id, int bitrate, String name) {
            this.id = id;
            this.bitrate = bitrate;
            this.name = name;
        }
    }

    public static class IdLanguage {
        public int id;
        public String name;
        public String language;

        public IdLanguage(int id, String name, String language) {
            this.id = id;
            this.name = name;
            this.language = language;
        }
    }

    public static class IdThumbnail {
    }

    public static class SeekRange {
        public long beginTime;
        public long endTime;
    }

    public static class MetaDataInfo {
    }
}
