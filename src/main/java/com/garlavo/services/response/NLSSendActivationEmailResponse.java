/*
 * Adds nothing to NLSResponse; activation-email results just get their own type.
 */
package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSSendActivationEmailResponse extends NLSResponse {
}
