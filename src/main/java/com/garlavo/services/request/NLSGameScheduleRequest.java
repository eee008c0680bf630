/*
 * Builds a "/schedule" query from an optional time value and optional filters. The time is stored
 * in one of three fields, chosen by a type constant or by the deprecated boolean constructor.
 * Setters add the sid, lid and tid filters and the paging values. getDefaultParams then sends
 * every field that has a usable value. The response class is supplied in place of a parse
 * override.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.Constants;
import com.garlavo.services.response.NLSGameScheduleResponse;

import java.util.HashMap;
import java.util.Map;

public class NLSGameScheduleRequest extends NLSContentRequest<NLSGameScheduleResponse> {

    /**
     * @see #SCHEDULE_TYPE_DAILY
     */
    private String day;
    /**
     * @see #SCHEDULE_TYPE_WEEKLY
     */
    private String date;
    /**
     * @see #SCHEDULE_TYPE_MONTHLY
     */
    private String monthly;
    private String sid;
    private String lid;
    private String tid;

    /**
     * Integer.MIN_VALUE marks a value that was never set. Because getDefaultParams sends only
     * values above zero, the marker, zero and negative numbers are all left out.
     */
    private int ps = Integer.MIN_VALUE;
    private int pn = Integer.MIN_VALUE;

    /**
     * 获取需要获取比赛的类型
     */
    public static final int SCHEDULE_TYPE_DAILY = 0;
    public static final int SCHEDULE_TYPE_WEEKLY = 1;
    public static final int SCHEDULE_TYPE_MONTHLY = 2;

    public NLSGameScheduleRequest() {
    }

    /**
     * @param time 时间,可能是(day/date/monthly)
     * @param type 时间为(day/date/monthly)中的哪一个
     */
    public NLSGameScheduleRequest(String time, int type) {
        // A type other than the three constants matches no case, which leaves day, date and
        // monthly all null, so no time parameter is sent.
        switch (type) {
            case SCHEDULE_TYPE_DAILY:
                day = time;
                break;
            case SCHEDULE_TYPE_WEEKLY:
                date = time;
                break;
            case SCHEDULE_TYPE_MONTHLY:
                monthly = time;
                break;
        }
    }

    /**
     * When isEveryDay is true the value goes into date, which is sent as "date". When it is false
     * the value goes into day, which is sent as "day".
     */
    @Deprecated
    public NLSGameScheduleRequest(String date, boolean isEveryDay) {
        if (isEveryDay) {
            this.date = date;
        } else {
            this.day = date;
        }
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    @Override
    public String getCode() {
        return Constants.CODE_GAME_SCHEDULE;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        // Each field is checked on its own. A request built with the no-argument constructor and
        // only setSid("5") sends just {"sid":"5"}.
        if (!TextUtils.isEmpty(day)) {
            params.put("day", day);
        }
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        if (!TextUtils.isEmpty(monthly)) {
            params.put("monthly", monthly);
        }
        if (!TextUtils.isEmpty(sid)) {
            params.put("sid", sid);
        }
        if (!TextUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        // For example, setPs(20) sends "ps" as "20", while setPs(0) or no call sends nothing.
        if (ps > 0) {
            params.put("ps", String.valueOf(ps));
        }
        if (pn > 0) {
            params.put("pn", String.valueOf(pn));
        }
        return params;
    }

    @Override
    public String getMethodName() {
        return "/schedule";
    }

    @Override
    public Class<NLSGameScheduleResponse> getResponseClass() {
        return NLSGameScheduleResponse.class;
    }

    @Override
    public String toString() {
        return "NLSGameScheduleRequest{" +
                "day='" + day + '\'' +
                ", date='" + date + '\'' +
                ", monthly='" + monthly + '\'' +
                ", sid='" + sid + '\'' +
                ", lid='" + lid + '\'' +
                ", tid='" + tid + '\'' +
                ", ps=" + ps +
                ", pn=" + pn +
                '}';
    }
}
