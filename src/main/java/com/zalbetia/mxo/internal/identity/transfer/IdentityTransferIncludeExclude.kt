package com.zalbetia.mxo.internal.identity.transfer

/**
 * Uris matching exclude UriMatchers will not be transformed.
 * Uris not matching any includes will not be transformed.
 */
internal interface IdentityTransferIncludeExclude {
    /**
     * An empty include list matches nothing, so no Uri is transformed.
     */
    var includeList: Set<IdentityTransferUriMatcher>
    var excludeList: Set<IdentityTransferUriMatcher>
}
