/*
 * Holds one video feed response as Gson reads it from JSON: a flat item list, a list of sections,
 * paging data and two metadata objects of one type taken from separate keys. The accessors only
 * read and write fields; pagingData has a getter alone, so it gets its value from deserialization.
 */
package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoFeed implements Serializable
{

	private final static long serialVersionUID = -8330595454222815408L;
	@SerializedName("feedMetaData")
	@Expose
	private FeedMetaData feedMetaData;
	/**
	 * Stays null rather than empty when the JSON lacks the key, since Gson leaves absent fields
	 * untouched.
	 */
	@SerializedName("itemData")
	@Expose
	private List<BrivoLixVideoData> itemData = null;
	/**
	 * Same type as feedMetaData but read from the metaData key; the two are stored and returned
	 * apart.
	 */
	@SerializedName("metaData")
	@Expose
	private FeedMetaData metaData;
	@SerializedName("pagingData")
	@Expose
	private PagingData pagingData;
	@SerializedName("sections")
	@Expose
	private List<VideoSection> sections = null;
	
	/**
	 * @return The feedMetaData
	 */
	public FeedMetaData getFeedMetaData()
	{
		return feedMetaData;
	}

	/**
	 * @param feedMetaData
	 * The feedMetaData
	 */
	public void setFeedMetaData(FeedMetaData feedMetaData)
	{
		this.feedMetaData = feedMetaData;
	}

	/**
	 * @return The itemData
	 */
	public List<BrivoLixVideoData> getItemData()
	{
		return itemData;
	}

	/**
	 * @param itemData
	 * The itemData
	 */
	public void setItemData(List<BrivoLixVideoData> itemData)
	{
		this.itemData = itemData;
	}

	/**
	 * @return The metaData
	 */
	public FeedMetaData getMetaData()
	{
		return metaData;
	}

	/**
	 * @param metaData
	 * The metaData
	 */
	public void setMetaData(FeedMetaData metaData)
	{
		this.metaData = metaData;
	}

	/**
	 * @return The pagingData
	 */
	public PagingData getPagingData()
	{
		return pagingData;
	}

	/**
	 * @return The sections
	 */
	public List<VideoSection> getSections()
	{
		return sections;
	}

	/**
	 * @param sections
	 * The sections
	 */
	public void setSections(List<VideoSection> sections)
	{
		this.sections = sections;
	}

}
