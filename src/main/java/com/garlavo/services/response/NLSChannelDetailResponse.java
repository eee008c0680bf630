/*
 * Wraps a channel detail reply. parseDetail turns the JSON text into an NLSChannel, and getDetail,
 * isNoAccess and isBlackout read that object. Until a parse succeeds the channel stays null, and
 * both flags report false.
 */
package com.garlavo.services.response;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSDetailAssist;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSChannel;
import com.garlavo.services.util.NLSParseUtil;

public class NLSChannelDetailResponse extends NLSResponse
        implements NLSDetailAssist<NLSChannel>
{
    private NLSChannel channel;

    @Override
    public NLSChannel getDetail() {
        return channel;
    }

    @Override
    public void parseDetail(String json) throws ParserException {
        // If parseData throws ParserException, the assignment never happens and any channel from
        // an earlier parse is kept.
        channel = NLSParseUtil.parseData(json ,NLSChannel.class);
    }

    @Override
    public boolean isNoAccess() {
        return channel == null ? false : channel.isNoAccess();
    }

    @Override
    public boolean isBlackout() {
        return channel == null ? false : (null != channel.getBlackout());
    }

    @Override
    public String toString() {
        return "NLSChannelDetailResponse{" +
                "channel=" + channel +
                '}';
    }
}
