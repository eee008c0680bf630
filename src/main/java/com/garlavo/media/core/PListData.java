/*
 * Parses a plist XML string with a parser driven by a PListXMLHandler and keeps the handler's
 * result, which getpList returns and setpList replaces.
 */
package com.garlavo.media.core;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.b_2;
import com.longevitysoft.android.xml.plist.domain.a_2;

import java.io.Serializable;

public class PListData implements Serializable {

    public static final long serialVersionUID = 123456;
    private a_2 pList;

    public void parse(String str) {
        PListXMLHandler handler = new PListXMLHandler();
        b_2 parser = new b_2();
        parser.a(handler);

        // Parse errors are only printed; the handler's result is still read and stored afterwards.
        try {
            parser.a(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PListXMLHandler parsedHandler = (PListXMLHandler) parser.a();
        setpList(parsedHandler.a());
    }


    public a_2 getpList() {
        return pList;
    }

    public void setpList(a_2 pList) {
        this.pList = pList;
    }

}
