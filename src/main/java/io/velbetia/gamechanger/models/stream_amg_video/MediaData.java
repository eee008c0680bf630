package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Media details for one video entry. Every value is kept as the raw string from the JSON.
 */
public class MediaData implements Serializable
{

	/**
	 * Keep fixed so that cached instances can still be deserialized.
	 */
	private final static long serialVersionUID = -2663406164978245990L;
	@SerializedName("entryId")
	@Expose
	private String entryId;
	/**
	 * Compared as a plain string. No set of allowed values is enforced here.
	 */
	@SerializedName("entryStatus")
	@Expose
	private String entryStatus;
	@SerializedName("mediaType")
	@Expose
	private String mediaType;
	/**
	 * Stored unvalidated, so it may be null or empty.
	 */
	@SerializedName("thumbnailUrl")
	@Expose
	private String thumbnailUrl;

	/**
	 * @return The entryId
	 */
	public String getEntryId()
	{
		return entryId;
	}

	/**
	 * @param entryId
	 * The entryId
	 */
	public void setEntryId(String entryId)
	{
		this.entryId = entryId;
	}

	/**
	 * @return The entryStatus
	 */
	public String getEntryStatus()
	{
		return entryStatus;
	}

	/**
	 * @param entryStatus
	 * The entryStatus
	 */
	public void setEntryStatus(String entryStatus)
	{
		this.entryStatus = entryStatus;
	}

	/**
	 * @return The mediaType
	 */
	public String getMediaType()
	{
		return mediaType;
	}

	/**
	 * @param mediaType
	 * The mediaType
	 */
	public void setMediaType(String mediaType)
	{
		this.mediaType = mediaType;
	}

	/**
	 * @return The thumbnailUrl
	 */
	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	/**
	 * @param thumbnailUrl
	 * The thumbnailUrl
	 */
	public void setThumbnailUrl(String thumbnailUrl)
	{
		this.thumbnailUrl = thumbnailUrl;
	}

}
