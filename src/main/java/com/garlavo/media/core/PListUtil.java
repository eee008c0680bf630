/*
 * Pulls the plist XML out of an ID3 text payload, parses it into PListData and reads the "ad-list"
 * array in its root dictionary. filterPListData feeds parse. findID3Tag and findPlist both look up
 * "ad-list": the first returns one entry's "timeLeft" string and the second returns the whole
 * array.
 */
package com.garlavo.media.core;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.a_2;

import java.util.Map;

public class PListUtil
{
    /**
     * Parses ID3 ad-list plist xml.
     */
    public static PListData parse(String contentData)
    {
        PListData plistData = new PListData();
        plistData.parse(contentData);
        return plistData;
    }

    /**
     * Returns empty input unchanged. It returns an empty string when the text lacks the ID3
     * prefix, a "GEOB" marker or an "<?xml" header, and otherwise everything from the XML header
     * to the end, dropping the bytes before it.
     */
    public static String filterPListData(String contentData)
    {
        // 过滤掉二进制内容，只保留plist XML内容
        if (contentData.isEmpty())
        {
            return contentData;
        }

        if (!contentData.startsWith("ID3"))
        {
            return "";
        }
        // 查找可能含ID3的地方
        int ind = contentData.indexOf("GEOB");
        if (ind == -1)
        {
            return "";
        }
        // 查找XML头开始有效数据
        ind = contentData.indexOf("<?xml");
        if (ind == -1)
        {
            return "";
        }
        // 获得XML头到末尾内容
        String plistData = contentData.substring(ind);
        return plistData;
    }

    @SuppressWarnings("rawtypes")
    public static String findID3Tag(PListData plistData)
    {
        if (plistData == null)
            return null;
        if (plistData != null)
        {
            a_2 apl = plistData.getpList();
            Map<String, PListObject> m = ((Dict) apl.a()).a();
            if (!m.containsKey("ad-list"))
                return null;
            PListObject plistObj = m.get("ad-list");
            if (plistObj == null)
                return null;
            if (plistObj instanceof Array)
            {
                Array arr = (Array) plistObj;
                int size = arr.size();
                for (int i = 0; i < size; i++)
                {
                    PListObject pobw = arr.b(i);
                    Dict d = (Dict) pobw;
                    Map<String, PListObject> adInfo = d.a();
                    PListObject obj4CueType = adInfo.get("cueType");
                    String cueType = ((com.longevitysoft.android.xml.plist.domain.String) obj4CueType)
                            .a();
                    // The match ignores case, and only the first matching entry's timeLeft is
                    // returned; an array with no match yields null.
                    if (!cueType.isEmpty()
                            && "NielsenId3Tag".equalsIgnoreCase(cueType))
                    {
                        PListObject obj4Time = adInfo.get("timeLeft");
                        String tl = ((com.longevitysoft.android.xml.plist.domain.String) obj4Time)
                                .a();
                        return tl;
                    }
                }
            }
            else
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null when plistData or its parsed plist is null, when ad-list is absent or null, or
     * when its value is not an Array.
     */
    public static Array findPlist(PListData plistData)
    {
        if (plistData != null)
        {
            a_2 apl = plistData.getpList();
            if (apl != null)
            {
                Map<String, PListObject> m = ((Dict) apl.a()).a();
                if (!m.containsKey("ad-list"))
                    return null;
                PListObject plistObj = m.get("ad-list");
                if (plistObj == null)
                    return null;
                if (plistObj instanceof Array)
                {
                    Array arr = (Array) plistObj;
                    return arr;
                }
            }
        }
        return null;
    }
}
