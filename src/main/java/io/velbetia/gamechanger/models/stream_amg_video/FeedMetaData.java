/*
 * Gson drops every key of the metadata block, so an instance carries no data.
 */
package io.velbetia.gamechanger.models.stream_amg_video;

import java.io.Serializable;

/**
 * The feed's metadata block. Nothing in the app reads its fields yet, so none are mapped.
 */
public class FeedMetaData implements Serializable
{

	private final static long serialVersionUID = 1L;

}
