/*
 * Names HTTP status reasons as enum constants, with Unknown first. The ordinal is not the numeric
 * code: OK has ordinal 4, so mapping to or from a status number needs an explicit table.
 */
package com.cysanix.network.core.utils

/**
 * Reordering or inserting constants changes every later ordinal, which matters to any code that
 * stores or compares ordinals.
 */
enum class HttpStatusCode {
    Unknown, Continue, SwitchingProtocols, Processing, OK, Created, Accepted, NonAuthoritativeInformation,
    NoContent, ResetContent, PartialContent, MultiStatus, AlreadyReported, MultipleChoices, MovedPermanently,
    Found, SeeOther, NotModified, UseProxy, TemporaryRedirect, PermanentRedirect, BadRequest, Unauthorized,
    PaymentRequired, Forbidden, NotFound, MethodNotAllowed, NotAcceptable, ProxyAuthenticationRequired,
    RequestTimeout, Conflict, Gone, LengthRequired, PreconditionFailed, PayloadTooLarge, URITooLong,
    UnsupportedMediaType, RangeNotSatisfiable, ExpectationFailed, IAmATeapot, MisdirectedRequest,
    UnprocessableEntity, Locked, FailedDependency, PreconditionRequired, TooManyRequests, InternalServerError,
    NotImplemented, BadGateway, ServiceUnavailable, GatewayTimeout, HTTPVersionNotSupported,
    VariantAlsoNegotiates, InsufficientStorage, LoopDetected, NotExtended, NetworkAuthenticationRequired, IMUsed,
    UpgradeRequired, RequestHeaderFieldsTooLarge, UnavailableForLegalReasons
}
