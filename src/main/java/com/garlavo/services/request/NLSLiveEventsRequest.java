/*
 * Adds no behaviour; it only gives NLSLiveServiceEventsRequest a second type name.
 */
package com.garlavo.services.request;

public class NLSLiveEventsRequest extends NLSLiveServiceEventsRequest {
}
