/*
 * Serializable holder of three string lists for programs, games and channels, readable only
 * through getters that hand back the stored lists.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mvpd subscriptions.
 */

public class NLSMvpdSubs implements Serializable {

    private static final long serialVersionUID = -5217186077922486015L;

    public List<String> getPrograms() {
        return programs;
    }

    public List<String> getGames() {
        return games;
    }

    public List<String> getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        return "NLSMvpdSubs{" +
                "programs=" + programs +
                ", games=" + games +
                ", channels=" + channels +
                '}';
    }

    /**
     * The three lists are declared together and stay null until filled; toString then prints null
     * for each.
     */
    private List<String> programs, games, channels;
}
