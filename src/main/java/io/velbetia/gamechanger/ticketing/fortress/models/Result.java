/*
 * An empty Serializable holder. The fixed serialVersionUID keeps already serialized forms readable
 * after the class changes.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import java.io.Serializable;

/**
 * Gson model for the "result" block of the season-pass response; none of its values are read, so
 * no field is mapped.
 */
public class Result implements Serializable {

    private final static long serialVersionUID = 1L;
}
