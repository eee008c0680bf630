package com.zalbetia.mxo.identitytransfer

import java.net.URI

/**
 * Specifies the matching rules used to determine if an [URI] should have the MXO
 * Identity Transfer feature applied to it
 */
public sealed class MXOIdentityTransferUriMatcher {

    /**
     * Indicates that the rules which will be used to "exactly match" the supplied [URI]
     *
     * @param value specifies the [URI] to match exactly
     */
    public data class ExactMatch(val value: URI) : MXOIdentityTransferUriMatcher()

    /**
     * Indicates that the rules which will be used to "regex match" the supplied [URI]
     *
     * @param value specifies the regex value to match
     */
    public data class RegexMatch(val value: Regex) : MXOIdentityTransferUriMatcher()
}
