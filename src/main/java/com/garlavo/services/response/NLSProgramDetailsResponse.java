/*
 * Wraps a program detail reply. parseDetail turns the JSON into an NLSProgram, and getDetail,
 * isNoAccess and isBlackout read it. Until a parse succeeds the program is null and both flags
 * return false, so parseDetail must run first.
 */
package com.garlavo.services.response;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSDetailAssist;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSProgram;
import com.garlavo.services.util.NLSParseUtil;

public class NLSProgramDetailsResponse extends NLSResponse
        implements NLSDetailAssist<NLSProgram>
{

    private NLSProgram program;

    @Override
    public NLSProgram getDetail() {
        return program;
    }

    @Override
    public void parseDetail(String json) throws ParserException {
        // When parseData throws ParserException, program keeps its earlier value, because the
        // assignment never runs.
        program = NLSParseUtil.parseData(json ,NLSProgram.class);
    }

    @Override
    public boolean isNoAccess() {
        return program == null ? false : program.isNoAccess();
    }

    @Override
    public boolean isBlackout() {
        return program == null ? false : (null != program.getBlackout());
    }

    @Override
    public String toString() {
        return "NLSProgramDetailsResponse{" +
                "program=" + program +
                '}';
    }
}
