/*
 * Gson model of a location with city, country, country code, name and state, each field mapped to
 * the capitalised JSON key in its SerializedName.
 */
package com.brivolix.paymentsdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationFromIp {


    @SerializedName("City")
    @Expose
    public String city;

    @SerializedName("Country")
    @Expose
    public String country;

    @SerializedName("CountryCode")
    @Expose
    public String countryCode;

    @SerializedName("Name")
    @Expose
    public String name;

    @SerializedName("State")
    @Expose
    public String state;
}
