/*
 * Gson model holding error text under the lowercase JSON keys concurrency, emailaddress, password
 * and restriction; a key missing from the JSON leaves its field null.
 */
package com.brivolix.paymentsdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelErrors {

    @SerializedName("concurrency")
    @Expose
    public String concurrency;

    @SerializedName("emailaddress")
    @Expose
    public String emailaddress;

    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("restriction")
    @Expose
    public String restriction;
}
