/*
 * Describes a product by name, integer id and an NLSPrice, exposed only through getters; the id is
 * 0 and the name and price are null when nothing was filled.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSProgramProduct implements Serializable {
    private static final long serialVersionUID = -8225236536831516493L;

    /**
     * name
     */
    private String name;

    /**
     * id
     */
    private int id;

    /**
     * price
     */
    private NLSPrice price;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public NLSPrice getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "NLSProgramProduct{" + "id=" + id + ", name='" + name + '\'' + ", price=" + price + '}';
    }
}
