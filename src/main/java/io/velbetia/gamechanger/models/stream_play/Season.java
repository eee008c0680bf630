/*
 * Gson ignores every key of the season object, so each instance is empty.
 */
package io.velbetia.gamechanger.models.stream_play;

import java.io.Serializable;

/**
 * The season of a stream-play fixture. Nothing in the app reads its fields yet, so none are mapped.
 */
public class Season implements Serializable {

    private final static long serialVersionUID = 1L;
}
