package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video entry of a feed.
 */
public class BrivoLixVideoData implements Serializable
{

	/**
	 * Keep fixed so that cached entries stay readable.
	 */
	private final static long serialVersionUID = -1382246409707936318L;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("mediaData")
	@Expose
	private MediaData mediaData;
	@SerializedName("metaData")
	@Expose
	private MetaData metaData;
	@SerializedName("publicationData")
	@Expose
	private PublicationData publicationData;
	private String sectionID;
	private String sectionName;
	/**
	 * Instantiates a new stream video data.
	 */
	public BrivoLixVideoData()
	{
	}
	/**
	 * @return The id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * @param id
	 * The id
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * @return The mediaData
	 */
	public MediaData getMediaData()
	{
		return mediaData;
	}

	/**
	 * @param mediaData
	 * The mediaData
	 */
	public void setMediaData(MediaData mediaData)
	{
		this.mediaData = mediaData;
	}

	/**
	 * Sets the section id.
	 *
	 * @param sectionID the new section id
	 */
	public void setSectionID(String sectionID)
	{
		this.sectionID = sectionID;
	}
	
	/**
	 * Sets the section name.
	 *
	 * @param sectionName the new section name
	 */
	public void setSectionName(String sectionName)
	{
		this.sectionName = sectionName;
	}
	
	/**
	 * Gets the section id.
	 *
	 * @return the section id
	 */
	public String getSectionID()
	{
		return this.sectionID;
	}
	
	/**
	 * Gets the section name.
	 *
	 * @return the section name
	 */
	public String getSectionName()
	{
		return this.sectionName;
	}
	
	/**
	 * @return The metaData
	 */
	public MetaData getMetaData()
	{
		return metaData;
	}

	/**
	 * @param metaData
	 * The metaData
	 */
	public void setMetaData(MetaData metaData)
	{
		this.metaData = metaData;
	}

	/**
	 * @return The publicationData
	 */
	public PublicationData getPublicationData()
	{
		return publicationData;
	}

	/**
	 * @param publicationData
	 * The publicationData
	 */
	public void setPublicationData(PublicationData publicationData)
	{
		this.publicationData = publicationData;
	}

}
