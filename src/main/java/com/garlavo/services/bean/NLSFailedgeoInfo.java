/*
 * Serializable holder for location details tied to an IP address: coordinates, country code and
 * name, state, city and postal code, all kept as strings. It is built either empty or filled in
 * one call by the seven-argument constructor. After that only getters exist, so the values cannot
 * change through this class.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSFailedgeoInfo implements Serializable {

    private static final long serialVersionUID = -4700356012984378420L;

    /**
     * Leaves every field null, and nothing in the class can set them afterwards.
     */
    public NLSFailedgeoInfo() {

    }

    /**
     * Argument order must match the parameter list exactly, because all seven are Strings and a
     * swapped pair still compiles.
     */
    public NLSFailedgeoInfo(String ip, String geoCoord, String country, String countryName, String state, String city,
                            String postalCode) {
        this.ip = ip;
        this.geoCoord = geoCoord;
        this.country = country;
        this.countryName = countryName;
        this.state = state;
        this.city = city;
        this.postalCode = postalCode;
    }

    public String getIp() {
        return ip;
    }

    public String getGeoCoord() {
        return geoCoord;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String toString() {
        return "NLSFailedgeoInfo{" +
                "ip='" + ip + '\'' +
                ", geoCoord='" + geoCoord + '\'' +
                ", country='" + country + '\'' +
                ", countryName='" + countryName + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                '}';
    }

    private String ip, geoCoord, country, countryName;

    private String state, city, postalCode;
}
