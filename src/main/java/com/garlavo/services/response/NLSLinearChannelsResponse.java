/*
 * Holds a list of channels and a current date string. Unlike the other responses here, it lets
 * callers replace the channel list.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSChannel;

import java.util.List;

public class NLSLinearChannelsResponse extends NLSResponse
{
    private String currentDate;
    private List<NLSChannel> channels;

    public String getCurrentDate() {
        return currentDate;
    }

    public List<NLSChannel> getChannels() {
        return channels;
    }

    /**
     * Stores the given reference as it is, so a null or a list the caller later changes becomes
     * this response's channel list.
     */
    public void setChannels(List<NLSChannel> channels) {
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "NLSLinearChannelsResponse{" +
                "currentDate='" + currentDate + '\'' +
                ", channels=" + channels +
                '}';
    }
}
