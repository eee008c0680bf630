/*
 * Holds one page of watch-history records and the paging that locates it; the fields have no
 * setters, so both read null unless populated.
 */
package com.garlavo.services.personalize.response;

import com.garlavo.services.personalize.bean.NLSPPaging;
import com.garlavo.services.personalize.bean.NLSPUserPersonalization;

import java.util.List;

public class NLSPListWatchHistoryResponse extends NLSPersonalizeResponse {

    private List<NLSPUserPersonalization> records;
    private NLSPPaging paging;

    public List<NLSPUserPersonalization> getRecords() {
        return records;
    }

    public NLSPPaging getPaging() {
        return paging;
    }
}
