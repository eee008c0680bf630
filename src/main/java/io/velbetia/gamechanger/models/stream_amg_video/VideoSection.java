package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Class VideoSection.
 * 
 */
public class VideoSection implements Serializable
{

	/** The Constant serialVersionUID. */
	private final static long serialVersionUID = -3067688604517874101L;

	/** The id. */
	@SerializedName("id")
	@Expose
	private String id;

	/** The name. */
	@SerializedName("name")
	@Expose
	private String name;

	/** The item data. */
	@SerializedName("itemData")
	@Expose
	private List<BrivoLixVideoData> itemData = null;
	
	/**
	 * Not annotated, so it never comes from JSON. It defaults to false until setAlternateColor is
	 * called, and Java serialization still keeps it.
	 */
	private boolean alternateColor;

	/**
	 * Gets the paging data.
	 *
	 * @return the paging data
	 */
	public PagingData getPagingData()
	{
		// The field is declared further down in the class. Declaration order has no effect on Gson
		// binding.
		return pagingData;
	}

	/**
	 * Sets the paging data.
	 *
	 * @param pagingData the new paging data
	 */
	public void setPagingData(PagingData pagingData)
	{
		this.pagingData = pagingData;
	}

	/** The paging data. */
	@SerializedName("pagingData")
	@Expose
	private PagingData pagingData;

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the name.
	 *
	 * @param name
	 * the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gets the item data.
	 *
	 * @return the itemData
	 */
	public List<BrivoLixVideoData> getItemData()
	{
		return itemData;
	}

	/**
	 * Sets the item data.
	 *
	 * @param itemData
	 * the itemData to set
	 */
	public void setItemData(List<BrivoLixVideoData> itemData)
	{
		this.itemData = itemData;
	}

	/**
	 * Checks if is alternate color.
	 *
	 * @return true, if is alternate color
	 */
	public boolean isAlternateColor()
	{
		return alternateColor;
	}

	/**
	 * Sets the alternate color.
	 *
	 * @param alternateColor the new alternate color
	 */
	public void setAlternateColor(boolean alternateColor)
	{
		this.alternateColor = alternateColor;
	}
}
