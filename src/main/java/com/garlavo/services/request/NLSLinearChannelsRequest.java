/*
 * Requests the channel list from "/service/channels" with no parameters. Its own parseResponse
 * reads the same reply twice: once into the response object and once as a list of NLSChannel,
 * which is then attached to that object.
 */
package com.garlavo.services.request;

import com.garlavo.Constants;
import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;
import com.garlavo.services.bean.NLSChannel;
import com.garlavo.services.response.NLSLinearChannelsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.List;
import java.util.Map;

public class NLSLinearChannelsRequest extends NLSContentRequest<NLSLinearChannelsResponse> {
    @Override
    public String getCode() {
        return Constants.CODE_LINEAR_CHANNEL;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return null;
    }

    @Override
    public String getMethodName() {
        return "/service/channels";
    }

    @Override
    public Class<NLSLinearChannelsResponse> getResponseClass() {
        return NLSLinearChannelsResponse.class;
    }

    @Override
    public NLSLinearChannelsResponse parseResponse(String response) throws ParserException {
        // The first pass fills the fields of the response object from the reply.
        NLSLinearChannelsResponse res = NLSParseUtil.parseData(response, NLSLinearChannelsResponse.class);
        Parser parser = new Parser(NLSRequest.newParserConfig());
        // The second pass reads the same string as a JSON list with a parser built from
        // NLSRequest's configuration, then stores that list on the response.
        List<NLSChannel> list = parser.parseJsonList(response, NLSChannel.class);
        res.setChannels(list);
        return res;
    }
}
