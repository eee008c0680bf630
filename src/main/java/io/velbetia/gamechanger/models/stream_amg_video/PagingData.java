/*
 * Gson drops every key of the paging block, so an instance carries no data.
 */
package io.velbetia.gamechanger.models.stream_amg_video;

import java.io.Serializable;

/**
 * The feed's paging block. Nothing in the app reads its fields yet, so none are mapped.
 */
public class PagingData implements Serializable
{

	private final static long serialVersionUID = 1L;

}
