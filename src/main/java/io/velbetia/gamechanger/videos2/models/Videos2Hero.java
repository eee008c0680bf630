package io.velbetia.gamechanger.videos2.models;

import java.io.Serializable;

/**
 * The optional hero block of a content feed. Nothing reads its fields yet, so none are mapped.
 */
public class Videos2Hero implements Serializable {
}
