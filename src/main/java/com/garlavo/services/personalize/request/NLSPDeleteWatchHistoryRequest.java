/*
 * Delete-user-record request for watch history: the type and ids go to the parent, and this class
 * fixes only the code and the method path.
 */
package com.garlavo.services.personalize.request;

import com.garlavo.Constants;

public class NLSPDeleteWatchHistoryRequest extends NLSPDeleteUserRecordRequest {

    public NLSPDeleteWatchHistoryRequest(String type, String[] ids) {
        super(type, ids);
    }

    @Override
    public String getCode() {
        return Constants.CODE_DELETE_WATCHHISTORY;
    }

    @Override
    public String getMethodName() {
        return "/watchhistory/delete";
    }
}
