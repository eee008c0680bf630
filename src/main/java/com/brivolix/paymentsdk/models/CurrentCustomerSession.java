/*
 * Holds the customer id and subscription count of a payment response's customer session, with both
 * as nullable boxed types so that missing keys stay null.
 */
package com.brivolix.paymentsdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "CurrentCustomerSession" object of a payment response. Gson fills these public fields by the
 * capitalised JSON keys; any key absent from the payload leaves its field null.
 */
public class CurrentCustomerSession {


    @SerializedName("CustomerId")
    @Expose
    public String customerId;

    @SerializedName("CustomerSubscriptionCount")
    @Expose
    public Integer customerSubscriptionCount;
}
