/*
 * Builds the query for the "/service/publishpoint" call, which asks where a video, channel or game
 * stream can be fetched, and parses the reply into NLSPublishPointResponse. The public constructor
 * records the content type and id, and reads the device's current network type and a device id
 * once from the application context. Callers then set optional fields. generateToken must run
 * after type and id are set and before getDefaultParams if the token is to be sent, because
 * getDefaultParams only reads fields. getDefaultParams turns every set field into a string
 * parameter, and getCastPPTJSONObj and copy work from the same fields.
 */
package com.garlavo.services.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPublishPointResponse;
import com.garlavo.services.util.NLSParseUtil;
import com.garlavo.services.util.NLSUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for the publish point (stream location) of a video, channel or game.
 */
public class NLSPublishPointRequest extends NLSAbsRequest<NLSPublishPointResponse> {
    /**
     * generateToken(String) needs this, because it calls getValue on it without a null check; when
     * it is null, getDefaultParams simply leaves "type" out.
     */
    private Type type;
    private String publishPointId;
    /**
     * Chooses the key for publishPointId: true sends it as "extid", false sends it as "id".
     */
    private boolean externalId;
    private String pp;
    private String bitrate;
    private String date;
    private String st;
    private String dur;
    private GameStreamType gt;
    private GameStreamStatus gs;
    private boolean trailer;
    private boolean audio;
    /**
     * -1 marks cam as unset. getDefaultParams sends cam only when it is 0 or more, so 0 is sent
     * but no negative value is.
     */
    private int cam = -1;
    private String event;
    /**
     * Filled by buildToken or set directly; a null or empty token is left out of the parameters.
     */
    private String token;
    /**
     * Resolved once in the public constructor and not updated afterwards, so a network change
     * after construction shows up only through setNt.
     */
    private NetworkType nt;
    private String aprid;
    private String aptoken;
    private String apridrss;
    private String sku;
    private boolean live;
    private boolean drmToken;
    private boolean hr;
    private String pcid;
    private String statsid;
    private String season;
    /**
     * Sent only together with drmtoken=true, and it is put in the map even when null, because that
     * branch has no emptiness check.
     */
    private String deviceId;

    /**
     * Held by reference: copy shares this same map, and callers can still change it after
     * setExtras.
     */
    private Map<String, String> extras;

    /**
     * Used only by copy, which fills every field itself; it skips the Context work, so nt and
     * deviceId come from the source request.
     */
    private NLSPublishPointRequest() {

    }

    public NLSPublishPointRequest(final Context context, final Type type, final String publishPointId) {
        this.type = type;
        this.publishPointId = publishPointId;
        // context must be non-null, since getApplicationContext is called on it directly;
        // resolveNetworkType still returns null if the application context it receives is null.
        this.nt = resolveNetworkType(context.getApplicationContext());
        this.deviceId = NLSUtil.getDeviceId(context.getApplicationContext());
    }

    /**
     * Copies getDefaultParams into a JSONObject with the same keys and string values. It returns
     * null rather than an empty object when no parameter is set, because the object is created
     * only on the first entry. A put that throws JSONException is printed and skipped, and the
     * remaining entries still go in.
     */
    public JSONObject getCastPPTJSONObj() {
        JSONObject jsonObject = null;
        for (Map.Entry<String, String> entry : getDefaultParams().entrySet()) {
            if (null == jsonObject) {
                jsonObject = new JSONObject();
            }
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    public Type getType() {
        return type;
    }

    public void setType(final Type type) {
        this.type = type;
    }

    public String getPublishPointId() {
        return publishPointId;
    }

    public void setPublishPointId(final String publishPointId) {
        this.publishPointId = publishPointId;
    }

    public boolean isExternalId() {
        return externalId;
    }

    public void setExternalId(final boolean externalId) {
        this.externalId = externalId;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(final String pp) {
        this.pp = pp;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(final String bitrate) {
        this.bitrate = bitrate;
    }

    public String getSt() {
        return st;
    }

    public void setSt(final String st) {
        this.st = st;
    }

    public String getDur() {
        return dur;
    }

    public void setDur(final String dur) {
        this.dur = dur;
    }

    public GameStreamType getGt() {
        return gt;
    }

    public void setGt(final GameStreamType gt) {
        this.gt = gt;
    }

    public GameStreamStatus getGs() {
        return gs;
    }

    public void setGs(final GameStreamStatus gs) {
        this.gs = gs;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(final String event) {
        this.event = event;
    }

    public String getToken() {
        return token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public NetworkType getNt() {
        return nt;
    }

    public void setNt(final NetworkType nt) {
        this.nt = nt;
    }

    public boolean isTrailer() {
        return trailer;
    }

    public void setTrailer(final boolean trailer) {
        this.trailer = trailer;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(final boolean audio) {
        this.audio = audio;
    }

    public int getCam() {
        return cam;
    }

    public void setCam(final int cam) {
        this.cam = cam;
    }

    public String getAprid() {
        return aprid;
    }

    public void setAprid(String aprid) {
        this.aprid = aprid;
    }

    public String getAptoken() {
        return aptoken;
    }

    public void setAptoken(String aptoken) {
        this.aptoken = aptoken;
    }

    public String getApridrss() {
        return apridrss;
    }

    public void setApridrss(String apridrss) {
        this.apridrss = apridrss;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isLive() {
        return live;
    }

    public void setDRMToken(boolean drmToken) {
        this.drmToken = drmToken;
    }

    public boolean isDRMToken() {
        return drmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isHr() {
        return hr;
    }

    public void setHr(boolean hr) {
        this.hr = hr;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getStatsid() {
        return statsid;
    }

    public void setStatsid(String statsid) {
        this.statsid = statsid;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Uses the request's own type value and publishPointId; type must be set, because
     * getType().getValue() is called without a null check.
     */
    public void generateToken(final String secretKey) {
        generateToken(getType().getValue(), getPublishPointId(), secretKey);
    }

    /**
     * Lets the caller hash a type string and id other than the request's own; the token is still
     * stored on this request and replaces any earlier one.
     */
    public void generateToken(final String type, final String publishPointId, final String secretKey) {
        buildToken(type, publishPointId, secretKey);
    }

    // token = timestamp + "." + md5(secretKey.timestamp.type.publishPointId)
    private void buildToken(final String type, final String publishPointId, final String secretKey) {
        StringBuffer tokenSrc;
        try {
            // Read once, so the token prefix and the hashed text carry the same value; two
            // separate reads of the clock could differ.
            String timestamp = String.valueOf(System.currentTimeMillis());
            tokenSrc = new StringBuffer();
            tokenSrc.append(secretKey).append(".").append(timestamp).append(".").append(type).append(".").append(publishPointId);

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // Hashes the UTF-8 bytes of the joined text; for MD5, digest then returns 16 bytes.
            messageDigest.update(tokenSrc.toString().getBytes("UTF-8"));

            byte[] resultByteArray = messageDigest.digest();
            StringBuffer md5StrBuff = new StringBuffer();

            for (int i = 0; i < resultByteArray.length; i++) {
                // Pads single-digit bytes so that every byte gives exactly two hex characters. For
                // 0x0A the mask gives 10, toHexString gives "a", and a "0" is added to make "0a".
                // The mask also turns a negative byte such as -1 into 255, giving "ff" instead of
                // a sign-extended "ffffffff", so 16 bytes always give 32 characters.
                if (Integer.toHexString(0xFF & resultByteArray[i]).length() == 1) {
                    md5StrBuff.append("0");
                }

                md5StrBuff.append(Integer.toHexString(0xFF & resultByteArray[i]));
            }

            // The stored token has the form <millis>.<32 lowercase hex characters>.
            setToken(timestamp + "." + md5StrBuff.toString());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the active network to WIFI or CARRIER. No context, no active network or any other
     * network type gives null, and getDefaultParams then omits "nt".
     */
    private NetworkType resolveNetworkType(final Context context) {
        if (null == context) {
            return null;
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (null != netInfo) {
            final int networkType = netInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.CARRIER;
            }
        }

        return null;
    }

    @Override
    public String getMethodName() {
        return "/service/publishpoint";
    }

    @Override
    public String getCode() {
        return Constants.CODE_PUBLISH_POINT;
    }

    @Override
    public boolean isUseHttps() {
        return false;
    }

    @Override
    public NLSPublishPointResponse parseResponse(String json) throws ParserException {
        return NLSParseUtil.parseData(json, NLSPublishPointResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        final Map<String, String> params = new HashMap<String, String>();

        if (null != type) {
            params.put("type", type.getValue());
        }

        // publishPointId goes under exactly one key, chosen by externalId, and is skipped entirely
        // when it is empty.
        if (!TextUtils.isEmpty(publishPointId)) {
            if (externalId) {
                params.put("extid", publishPointId);
            } else {
                params.put("id", publishPointId);
            }
        }

        if (!TextUtils.isEmpty(pp)) {
            params.put("pp", pp);
        }

        if (!TextUtils.isEmpty(bitrate)) {
            params.put("bitrate", bitrate);
        }

        if (!TextUtils.isEmpty(st)) {
            params.put("st", st);
        }

        if (!TextUtils.isEmpty(dur)) {
            params.put("dur", dur);
        }

        if (null != gt) {
            params.put("gt", gt.getValue());
        }

        if (null != gs) {
            params.put("gs", gs.getValue());
        }

        if (trailer) {
            params.put("trailer", "true");
        }

        if (audio) {
            params.put("audio", "true");
        }

        if (cam >= 0) {
            params.put("cam", String.valueOf(cam));
        }

        if (!TextUtils.isEmpty(event)) {
            params.put("event", event);
        }

        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        if (null != nt) {
            params.put("nt", nt.getValue());
        }

        if (!TextUtils.isEmpty(aprid)) {
            params.put("aprid", aprid);
        }

        if (!TextUtils.isEmpty(aptoken)) {
            params.put("aptoken", aptoken);
        }

        if (!TextUtils.isEmpty(apridrss)) {
            params.put("apridrss", apridrss);
        }

        if (!TextUtils.isEmpty(sku)) {
            params.put("sku", sku);
        }

        if (live) {
            params.put("live", "true");
        }

        if (drmToken) {
            params.put("drmtoken", "true");
            params.put("deviceid", deviceId);
        }

        if (hr) {
            params.put("hr", "true");
        }

        if (!TextUtils.isEmpty(pcid)) {
            params.put("pcid", pcid);
        }

        if (!TextUtils.isEmpty(statsid)) {
            params.put("statsid", statsid);
        }

        if (!TextUtils.isEmpty(season)) {
            params.put("season", season);
        }

        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }

        // Applied after every built-in key, so on a clash the extras value wins; for example,
        // extras {"cam":"2"} together with cam 0 sends cam=2.
        Map<String, String> extras = getExtras();
        if (null != extras && !extras.isEmpty()) {
            params.putAll(extras);
        }

        return params;
    }

    /**
     * Copies every field into a new request without touching Context, so the copy keeps this
     * request's nt, deviceId and token. Strings and enums are immutable, but extras is the same
     * Map instance, so changing one request's extras also changes the other's.
     */
    public NLSPublishPointRequest copy() {
        NLSPublishPointRequest request = new NLSPublishPointRequest();
        request.type = type;
        request.publishPointId = publishPointId;
        request.externalId = externalId;
        request.pp = pp;
        request.bitrate = bitrate;
        request.st = st;
        request.dur = dur;
        request.gt = gt;
        request.gs = gs;
        request.trailer = trailer;
        request.audio = audio;
        request.cam = cam;
        request.event = event;
        request.token = token;
        request.nt = nt;
        request.aprid = aprid;
        request.aptoken = aptoken;
        request.apridrss = apridrss;
        request.sku = sku;
        request.live = live;
        request.drmToken = drmToken;
        request.deviceId = deviceId;
        request.extras = extras;
        request.hr = hr;
        request.pcid = pcid;
        request.statsid = statsid;
        request.season = season;
        request.date = date;

        return request;
    }

    @Override
    public String toString() {
        return "NLSPublishPointRequest{" +
                "type=" + type +
                ", publishPointId='" + publishPointId + '\'' +
                ", isExternalId=" + externalId +
                ", pp='" + pp + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", st='" + st + '\'' +
                ", dur='" + dur + '\'' +
                ", gt=" + gt +
                ", gs=" + gs +
                ", isTrailer=" + trailer +
                ", isAudio=" + audio +
                ", cam=" + cam +
                ", event='" + event + '\'' +
                ", token='" + token + '\'' +
                ", nt=" + nt +
                ", aprid='" + aprid + '\'' +
                ", aptoken='" + aptoken + '\'' +
                ", apridrss='" + apridrss + '\'' +
                ", sku='" + sku + '\'' +
                ", live=" + live +
                ", drmtoken=" + drmToken +
                ", deviceId='" + deviceId + '\'' +
                ", hr=" + hr +
                ", pcid='" + pcid + '\'' +
                ", statsid='" + statsid + '\'' +
                ", season='" + season + '\'' +
                ", date='" + date + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * getValue supplies the "type" parameter and the type segment of the text hashed into the
     * token.
     */
    public enum Type {
        VIDEO("video"),
        CHANNEL("channel"),
        GAME("game");

        private String value;

        Type(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * getDefaultParams sends only the chosen constant's string as "gt"; this class never combines
     * values.
     */
    public enum GameStreamType {
        BROADCAST("1"),
        HOME("2"),
        AWAY("4"),
        CONDENSED("8"),
        CONDENSED_HOME("16"),
        CONDENSED_AWAY("32"),
        CONTINUOUS_HIGHLIGHT("64"),
        HALFTIME_HIGHLIGHT("128"),
        AUDIO("256"),
        AUDIO_HOME("512"),
        AUDIO_AWAY("1024");

        private String value;

        GameStreamType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum GameStreamStatus {
        LIVE("1"),
        DVR_LIVE("2"),
        ARCHIVE("3");

        private String value;

        GameStreamStatus(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Produced by resolveNetworkType only for Wi-Fi and mobile connections, or set by a caller
     * through setNt.
     */
    public enum NetworkType {
        WIFI("1"),
        CARRIER("2");

        private String value;

        NetworkType(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
