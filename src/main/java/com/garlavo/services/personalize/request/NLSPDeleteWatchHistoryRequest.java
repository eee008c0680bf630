package com.garlavo.services.personalize.request;

public class NLSPDeleteWatchHistoryRequest extends NLSPDeleteUserRecordRequest {

    public NLSPDeleteWatchHistoryRequest(String type, String[] ids) {
        super(type, ids);
    }

    @Override
    public String getCode() {
        return "70055";
    }

    @Override
    public String getMethodName() {
        return "/watchhistory/delete";
    }
}
