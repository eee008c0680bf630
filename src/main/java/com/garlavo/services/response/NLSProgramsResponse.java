/*
 * Adds no members; it only gives program results a type separate from other responses.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSProgramsResponse extends NLSResponse {
}
