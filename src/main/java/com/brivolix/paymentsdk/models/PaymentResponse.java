/*
 * Gson model of a payment service response carrying an authentication token, session data, status
 * codes, an error message, model errors and a location. Nested JSON objects are read into
 * CurrentCustomerSession, LocationFromIp and ModelErrors through those classes' own key mappings.
 */
package com.brivolix.paymentsdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {


    @SerializedName("AuthenticationToken")
    @Expose
    public String authenticationToken;

    @SerializedName("CurrentCustomerSession")
    @Expose
    public CurrentCustomerSession currentCustomerSession;

    @SerializedName("CurrentCustomerSessionStatus")
    @Expose
    public Integer currentCustomerSessionStatus;

    @SerializedName("ErrorMessage")
    @Expose
    public String errorMessage;

    @SerializedName("KSession")
    @Expose
    public String kSession;

    @SerializedName("LocationFromIp")
    @Expose
    public LocationFromIp locationFromIp;

    @SerializedName("ModelErrors")
    @Expose
    public ModelErrors modelErrors;

    /**
     * Integer rather than int, so a response without this key leaves null instead of 0.
     */
    @SerializedName("Status")
    @Expose
    public Integer status;

    @SerializedName("UtcNow")
    @Expose
    public String utcNow;
}
