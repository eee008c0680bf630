// Stand-in for the Kaltura player SDK's player configuration (not served), not the real SDK.
package com.kaltura.playersdk;

import java.util.HashMap;
import java.util.Map;

public class KPPlayerConfig {

    private final String mServerURL;
    private final String mUiConfId;
    private final String mPartnerId;
    private String mEntryId;
    private final Map<String, String> mExtraConfig = new HashMap<>();

    public KPPlayerConfig(String serverURL, String uiConfId, String partnerId) {
        mServerURL = serverURL;
        mUiConfId = uiConfId;
        mPartnerId = partnerId;
    }

    public KPPlayerConfig setEntryId(String entryId) {
        mEntryId = entryId;
        return this;
    }

    public KPPlayerConfig addConfig(String key, String value) {
        mExtraConfig.put(key, value);
        return this;
    }
}
