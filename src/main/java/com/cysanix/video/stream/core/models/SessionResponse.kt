/*
 * Gson model of a session check reply: a status, an optional session string and an optional
 * customer session.
 */
package com.cysanix.video.stream.core.models

import com.brivolix.paymentsdk.models.CurrentCustomerSession
import com.google.gson.annotations.SerializedName

class SessionResponse(
    @SerializedName("Status") val status: Status,
    @SerializedName("KSession") val kSession: String?,
    @SerializedName("CurrentCustomerSession")
    val currentCustomerSession: CurrentCustomerSession?
) {

    /**
     * Gson matches the reply's numeric codes by SerializedName, so "-1" reads as GRANTED and "4"
     * as TOO_MANY_LOGINS.
     */
    enum class Status {

        @SerializedName("-1")
        GRANTED,

        @SerializedName("0")
        NO_ACTIVE_SESSION,

        @SerializedName("1")
        NO_SUBSCRIPTION,

        @SerializedName("2")
        NO_ENTITLEMENT,

        @SerializedName("3")
        BLOCKED,

        @SerializedName("4")
        TOO_MANY_LOGINS;
    }
}
