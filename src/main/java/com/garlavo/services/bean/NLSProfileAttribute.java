/*
 * Serializable pairing of an id with a boolean, with two getters; value defaults to false, so an
 * attribute with no value set reads as off.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * Profile attribute.
 */

public class NLSProfileAttribute implements Serializable {

    private static final long serialVersionUID = 286476662837335562L;

    public String getId() {
        return id;
    }

    public boolean isValue() {
        return value;
    }

    @Override
    public String toString() {
        return "NLSProfileAttribute{" +
                "id='" + id + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Null until assigned; toString then prints id='null'.
     */
    private String id;

    private boolean value;

}
