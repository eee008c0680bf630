/*
 * Holds a game schedule page: the games with paging, league groups with a selected group id, and
 * the navigation values for months, dates, range, day, season and week. Every value is read-only
 * through getters, which return the stored references. Nothing here derives one field from another
 * or checks that they agree.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSGame;
import com.garlavo.services.bean.NLSLeagueGroup;
import com.garlavo.services.bean.NLSPaging;

import java.util.List;

public class NLSGameScheduleResponse extends NLSResponse
{
    /**
     * This is typed as NLSPaging, not the NLSProgramPaging used by the program-list responses in
     * this package.
     */
    private NLSPaging paging;
    private List<NLSGame> games;
    /**
     * A plain string. Nothing here checks that it matches a group in leagueGroups.
     */
    private String leagueGroupId;
    private List<NLSLeagueGroup> leagueGroups;
    private String previousMonth;
    private String month;
    private String nextMonth;
    /**
     * Every date and range value is kept as an unparsed string, so callers must parse them before
     * comparing or ordering.
     */
    private String previousDate;
    private String nextDate;
    private String startDate;
    private String endDate;
    private String day;
    /**
     * Season and week are strings, not numbers, so a numeric comparison needs parsing first.
     */
    private String season;
    private String week;

    public String getPreviousDate() {
        return previousDate;
    }

    public String getNextDate() {
        return nextDate;
    }

    public NLSPaging getPaging() {
        return paging;
    }

    public List<NLSGame> getGames() {
        return games;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDay() {
        return day;
    }

    public String getLeagueGroupId() {
        return leagueGroupId;
    }

    public String getPreviousMonth() {
        return previousMonth;
    }

    public String getMonth() {
        return month;
    }

    public String getNextMonth() {
        return nextMonth;
    }

    public List<NLSLeagueGroup> getLeagueGroups() {
        return leagueGroups;
    }

    public String getWeek() {
        return week;
    }

    public String getSeason() {
        return season;
    }

    @Override
    public String toString() {
        return "NLSGameScheduleResponse{" +
                "paging=" + paging +
                ", games=" + games +
                ", leagueGroupId='" + leagueGroupId + '\'' +
                ", leagueGroups=" + leagueGroups +
                ", previousMonth='" + previousMonth + '\'' +
                ", month='" + month + '\'' +
                ", nextMonth='" + nextMonth + '\'' +
                ", previousDate='" + previousDate + '\'' +
                ", nextDate='" + nextDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", day='" + day + '\'' +
                ", season='" + season + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
