package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Publication window and timestamps of a video, kept as raw strings with no date parsing.
 */
public class PublicationData implements Serializable
{

	/**
	 * Fixed so that serialized instances stay readable.
	 */
	private final static long serialVersionUID = -5996814080938878792L;
	@SerializedName("createdAt")
	@Expose
	private String createdAt;
	@SerializedName("releaseFrom")
	@Expose
	private String releaseFrom;
	@SerializedName("releaseTo")
	@Expose
	private String releaseTo;
	/**
	 * A boxed Boolean, so it is null when the key is absent. Unboxing it in an if statement would
	 * throw.
	 */
	@SerializedName("released")
	@Expose
	private Boolean released;
	@SerializedName("updatedAt")
	@Expose
	private String updatedAt;

	/**
	 * @return The createdAt
	 */
	public String getCreatedAt()
	{
		return createdAt;
	}

	/**
	 * @param createdAt
	 * The createdAt
	 */
	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	/**
	 * @return The releaseFrom
	 */
	public String getReleaseFrom()
	{
		return releaseFrom;
	}

	/**
	 * @param releaseFrom
	 * The releaseFrom
	 */
	public void setReleaseFrom(String releaseFrom)
	{
		this.releaseFrom = releaseFrom;
	}

	/**
	 * @return The releaseTo
	 */
	public String getReleaseTo()
	{
		return releaseTo;
	}

	/**
	 * @param releaseTo
	 * The releaseTo
	 */
	public void setReleaseTo(String releaseTo)
	{
		this.releaseTo = releaseTo;
	}

	/**
	 * @return The released
	 */
	public Boolean getReleased()
	{
		return released;
	}

	/**
	 * @param released
	 * The released
	 */
	public void setReleased(Boolean released)
	{
		this.released = released;
	}

	/**
	 * @return The updatedAt
	 */
	public String getUpdatedAt()
	{
		return updatedAt;
	}

	/**
	 * @param updatedAt
	 * The updatedAt
	 */
	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

}
