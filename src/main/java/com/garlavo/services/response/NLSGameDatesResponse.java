/*
 * Holds a set of game dates together with the current date and the previous, current and next
 * month strings, all read-only through getters that return the stored references.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSGameDate;

import java.util.List;

public class NLSGameDatesResponse extends NLSResponse
{
    /**
     * All of these values are raw strings. Nothing here parses them or checks that previousMonth,
     * month and nextMonth are adjacent, so callers must parse and validate them.
     */
    private String currentDate;
    private String previousMonth;
    private String month;
    private String nextMonth;
    /**
     * Like any reference field, this stays null if it is never assigned, so callers should check
     * for null before iterating.
     */
    private List<NLSGameDate> gamedates;

    public String getCurrentDate() {
        return currentDate;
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

    public List<NLSGameDate> getGamedates() {
        return gamedates;
    }

    @Override
    public String toString() {
        return "NLSGameDatesResponse{" +
                "currentDate='" + currentDate + '\'' +
                ", previousMonth='" + previousMonth + '\'' +
                ", month='" + month + '\'' +
                ", nextMonth='" + nextMonth + '\'' +
                ", gamedates=" + gamedates +
                '}';
    }
}
