/*
 * Models HTTP request methods as a sealed type with six fixed singletons and Dynamic for any other
 * verb, so a when over HttpMethod can be exhaustive.
 */
package com.zalbetia.mxo.internal.network.http

/**
 * HTTP methods.
 */
public sealed class HttpMethod {
    public abstract val value: String

    public object GET : HttpMethod() {
        override val value: String
            get() = "GET"
    }

    public object PUT : HttpMethod() {
        override val value: String
            get() = "PUT"
    }

    public object PATCH : HttpMethod() {
        override val value: String
            get() = "PATCH"
    }

    public object POST : HttpMethod() {
        override val value: String
            get() = "POST"
    }

    public object DELETE : HttpMethod() {
        override val value: String
            get() = "DELETE"
    }

    public object HEAD : HttpMethod() {
        override val value: String
            get() = "HEAD"
    }

    /**
     * Equality compares value, yet a directly built Dynamic("GET") never equals the GET object.
     * Only parse maps known verbs to their singletons.
     */
    public data class Dynamic(override val value: String) : HttpMethod()

    public companion object {

        public fun parse(method: String): HttpMethod {
            // Matching ignores case, so "get" and "GET" both return GET. Dynamic keeps the
            // caller's spelling: "Purge" gives Dynamic("Purge"), and "" gives Dynamic("").
            return when (method.lowercase()) {
                "get" -> GET
                "put" -> PUT
                "patch" -> PATCH
                "post" -> POST
                "delete" -> DELETE
                "head" -> HEAD
                else -> Dynamic(method)
            }
        }
    }
}
