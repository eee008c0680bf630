/*
 * Gson can still build it from any JSON object, ignoring every key.
 */
package io.velbetia.gamechanger.models;

import java.io.Serializable;

/**
 * A squad tag on a news item. Nothing in the app reads its fields yet, so none are mapped.
 */
public class SquadTag implements Serializable {

    private final static long serialVersionUID = 1L;
}
