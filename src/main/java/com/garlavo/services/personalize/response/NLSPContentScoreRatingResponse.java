/*
 * Personalize response wrapping a string-to-string score map; the map passed to the constructor is
 * stored and returned as is.
 */
package com.garlavo.services.personalize.response;

import java.util.Map;

public class NLSPContentScoreRatingResponse extends NLSPersonalizeResponse {

    private final Map<String, String> scores;

    public NLSPContentScoreRatingResponse(Map<String, String> scores) {
        this.scores = scores;
    }

    public Map<String, String> getScores() {
        return scores;
    }
}
