/*
 * Describes one playback request: the source URI with its kind (archive, live, offline MP4 or
 * unknown), an optional start position, an ad flag, a content type, DRM license data, an
 * encryption object and a free-form parameter map. Most setters return this so calls can be
 * chained, and values are read back through getters. A few values are normalized on the way in or
 * out: blank content types become null, offline MP4 sources gain a prefix when read, and setting
 * the httpProxyEnabled parameter also updates MediaLog.
 */
package com.garlavo.media.control;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MediaRequest implements Serializable {

    private static final long serialVersionUID = 3890759293564429196L;

    /**
     * Source kinds kept in mDataSourceType. Only ARCHIVE and LIVE get their own label in toString;
     * any other value, including OFFLINE_MP4 below, prints as unknown.
     */
    public static final int DATA_SOURCE_TYPE_UNKNOWN = 0;
    public static final int DATA_SOURCE_TYPE_ARCHIVE = 1;
    public static final int DATA_SOURCE_TYPE_LIVE = 2;

    /**
     * Values meant for setContentType; isM3u8DataSource compares against CONTENT_TYPE_M3U8
     * exactly, case included.
     */
    public static final String CONTENT_TYPE_MP4 = "video/mp4";
    public static final String CONTENT_TYPE_M3U8 = "application/x-mpegURL";

    /**
     * With this type set, getDataSource prepends GARLAVO_OFFLINE_MP4 to the stored source.
     */
    public static final int DATA_SOURCE_TYPE_OFFLINE_MP4 = 3;
    private static final String GARLAVO_OFFLINE_MP4 = "GarlaVoOfflineMp4:";

    private String mDataSource;
    private int mDataSourceType;
    /**
     * Boxed so that null can mean no start position was given; the setter names the value in
     * milliseconds.
     */
    private Long mSeekWhenPrepared;
    private boolean mAdvertisementEnabled;
    private String mContentType;
    private String mDRMLicenseServer, mDRMToken;
    private MediaEncryption mMediaEncryption;
    /**
     * Created lazily by getParams, so it stays null until a parameter is put or the map is
     * requested.
     */
    private HashMap<String, Object> mParameters;

    public MediaRequest() {
        this(null);
    }

    public MediaRequest(String dataSource) {
        this(dataSource, DATA_SOURCE_TYPE_UNKNOWN);
    }

    /**
     * Ads start enabled whichever constructor is used, since the other two delegate here; the
     * source may be null.
     */
    public MediaRequest(String dataSource, int dataSourceType) {
        mDataSource = dataSource;
        mDataSourceType = dataSourceType;
        mAdvertisementEnabled = true;
    }

    public MediaRequest setDataSource(String dataSource) {
        mDataSource = dataSource;
        return this;
    }

    public String getDataSource() {
        // For offline MP4 the stored source is returned with the prefix, e.g. "clip.mp4" becomes
        // "GarlaVoOfflineMp4:clip.mp4", while toString() prints the raw stored value.
        if (DATA_SOURCE_TYPE_OFFLINE_MP4 == mDataSourceType) {
            return GARLAVO_OFFLINE_MP4 + mDataSource;
        } else {
            return mDataSource;
        }
    }

    public MediaRequest setDataSourceType(int dataSourceType) {
        mDataSourceType = dataSourceType;
        return this;
    }

    public int getDataSourceType() {
        return mDataSourceType;
    }

    /**
     * Unlike most setters here this returns void, so it cannot be chained.
     */
    public void setMediaEncryption(MediaEncryption encryption) {
        this.mMediaEncryption = encryption;
    }

    public MediaEncryption getMediaEncryption() {
        return mMediaEncryption;
    }

    /**
     * Passing null clears the start position.
     */
    public MediaRequest setSeekWhenPrepared(Long msec) {
        mSeekWhenPrepared = msec;
        return this;
    }

    public Long getSeekWhenPrepared() {
        return mSeekWhenPrepared;
    }

    public MediaRequest setAdvertisementEnabled(boolean enabled) {
        mAdvertisementEnabled = enabled;
        return this;
    }

    public boolean isAdvertisementEnabled() {
        return mAdvertisementEnabled;
    }

    /**
     * <p>Set the content type; a blank value is stored as null.</p>
     *
     * @param contentType content type to set
     * @return this object
     */
    public MediaRequest setContentType(String contentType) {
        // Example: "  video/mp4 " is stored as "video/mp4", while null itself passes through
        // unchanged.
        if (contentType != null) {
            contentType = contentType.trim();
            if (contentType.length() == 0) {
                contentType = null;
            }
        }
        this.mContentType = contentType;
        return this;
    }

    public String getContentType() {
        return mContentType;
    }

    /**
     * @deprecated use setContentType(CONTENT_TYPE_M3U8)
     */
    @Deprecated
    public MediaRequest setM3u8DataSource(Boolean enabled) {
        return setContentType(CONTENT_TYPE_M3U8);
    }

    /**
     * @deprecated use equals(getContentType(), CONTENT_TYPE_M3U8) instead
     */
    @Deprecated
    public boolean isM3u8DataSource() {
        // Plain equals, so a differently cased value such as "application/x-mpegurl" does not
        // count.
        return CONTENT_TYPE_M3U8.equals(mContentType);
    }

    /**
     * Both values are replaced together; passing null for either clears it.
     */
    public void setDRMLicense(String DRMLicenseServer, String DRMToken) {
        mDRMLicenseServer = DRMLicenseServer;
        mDRMToken = DRMToken;
    }

    public String getDRMLicenseServer() {
        return mDRMLicenseServer;
    }

    public String getDRMToken() {
        return mDRMToken;
    }

    /**
     * Going through getParams creates the map on first use. The value is always stored; for the
     * key httpProxyEnabled a Boolean is also forwarded to MediaLog, while a value of any other
     * type is stored but not forwarded.
     */
    public MediaRequest putParam(String key, Object val) {
        getParams().put(key, val);
        if (TextUtils.equals(key, "httpProxyEnabled")) {
            if (val instanceof Boolean) {
                MediaLog.setHttpProxyEnabled((Boolean) val);
            }
        }
        return this;
    }

    /**
     * Reads without creating the map, returning null both for an absent key and before any
     * parameter exists.
     */
    public Object getParam(String key) {
        return mParameters != null ? mParameters.get(key) : null;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes show up in getParam and
     * toString; changes made this way do not reach MediaLog.
     */
    public Map<String, Object> getParams() {
        if (mParameters == null) {
            mParameters = new HashMap<String, Object>();
        }
        return mParameters;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        toString(sb, null);
        return sb.toString();
    }

    /**
     * Appends four lines (uri, type, content type, parameters), each preceded by prefix when it is
     * not null. The uri line shows the raw stored source, without the offline prefix.
     */
    public void toString(StringBuffer sb, String prefix) {
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append("uri: '").append(mDataSource).append("'\n");
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append("type: '");
        switch (mDataSourceType) {
            case DATA_SOURCE_TYPE_ARCHIVE:
                sb.append("normal");
                break;
            case DATA_SOURCE_TYPE_LIVE:
                sb.append("live");
                break;
            default:
                sb.append("unknown");
                break;
        }
        sb.append("'\n");
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append("content type: '").append(mContentType != null ? mContentType : "unspecified").append("'\n");
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append("parameters: {");
        // An empty or never-created map prints as "parameters: {}"; otherwise each entry goes on
        // its own line, indented by two copies of prefix.
        if (mParameters != null && !mParameters.isEmpty()) {
            String format;
            if (prefix != null) {
                format = "\n" + prefix + prefix;
            } else {
                format = "\n";
            }
            final Set<Map.Entry<String, Object>> entrySet = mParameters.entrySet();
            for (final Map.Entry<String, Object> entry : entrySet) {
                sb.append(format).append(entry.getKey()).append(": ").append(entry.getValue());
            }
        }
        sb.append("}");
    }
}
