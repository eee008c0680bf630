/*
 * Parses JSON into a requested class through one shared Parser, built on first use from
 * NLSRequest's config.
 */
package com.garlavo.services.util;

import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;

public class NLSParseUtil {

    private static Parser parser;

    /**
     * JSON data is parsed with the parser config from {@link NLSRequest#newParserConfig()}.
     */
    public static <T> T parseData(String data, Class<T> clazz) throws ParserException {
        if (parser == null) {
            // The parser is built once and kept, so config returned by later newParserConfig calls
            // never reaches parsing.
            parser = new Parser(NLSRequest.newParserConfig());
        }
        return parser.parseJson(data, clazz);
    }
}
