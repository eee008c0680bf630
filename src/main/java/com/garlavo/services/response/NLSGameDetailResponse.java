/*
 * Wraps a game detail reply. parseDetail turns the JSON into an NLSGame, and getDetail, isNoAccess
 * and isBlackout all read that game. Before a parse succeeds the game is null, and both flags
 * return false.
 */
package com.garlavo.services.response;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSDetailAssist;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSGame;
import com.garlavo.services.util.NLSParseUtil;

public class NLSGameDetailResponse extends NLSResponse
        implements NLSDetailAssist<NLSGame>
{
    private NLSGame game;

    @Override
    public NLSGame getDetail() {
        return game;
    }

    @Override
    public void parseDetail(String json) throws ParserException {
        // A ParserException leaves the previous game in place, because the assignment runs only
        // after parseData returns.
        game = NLSParseUtil.parseData(json ,NLSGame.class);
    }

    @Override
    public boolean isNoAccess() {
        return game == null ? false : game.isNoAccess();
    }

    @Override
    public boolean isBlackout() {
        return game == null ? false : (null != game.getBlackout());
    }

    @Override
    public String toString() {
        return "NLSGameDetailResponse{" +
                "game=" + game +
                '}';
    }
}
