/*
 * Personalize response holding the recommendation list it was built with; the getter returns that
 * same list, not a copy.
 */
package com.garlavo.services.personalize.response;

import com.garlavo.services.personalize.bean.NLSPRecommendation;

import java.util.List;

public class NLSPAnalyzeRecommendedResponse extends NLSPersonalizeResponse {

    private final List<NLSPRecommendation> recommendations;

    public NLSPAnalyzeRecommendedResponse(List<NLSPRecommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public List<NLSPRecommendation> getRecommendations() {
        return recommendations;
    }
}
