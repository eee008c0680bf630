/*
 * Wraps one loaned-out player so Gson can reach the nested attributes object; the field is null
 * when that key is absent.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson data object for one entry of the loaned-out players list; its details are in attributes.
 */
public class PlayerLoanedOut {

	@Expose
	@SerializedName("attributes")
	private PlayerLoanedOutAttributes attributes;

	public PlayerLoanedOutAttributes getAttributes() {
		return attributes;
	}
}
