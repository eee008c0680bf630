package io.velbetia.gamechanger.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

/**
 * One search result. The ID, image and category properties sit beside the nested "fields" object
 * rather than inside it.
 */
public class Hit implements Serializable
{

	/**
	 * Changing this breaks reading previously serialized hits.
	 */
	private final static long serialVersionUID = 6700223344629529894L;
	/**
	 * Null when the response omits "fields", so check it before reading any list from it.
	 */
	@SerializedName("fields")
	@Expose
	private Fields fields;
	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * Uses the news model's ImageData type, so changes to that class also change how this key is
	 * parsed.
	 */
	@SerializedName("imageData")
	@Expose
	private ImageData imageData;
	@SerializedName("newsCategoryID")
	@Expose
	private String newsCategoryID;
	@SerializedName("newsCategoryName")
	@Expose
	private String newsCategoryName;

	/**
	 * @return The fields
	 */
	public Fields getFields()
	{
		return fields;
	}

	/**
	 * @param fields
	 * The fields
	 */
	public void setFields(Fields fields)
	{
		this.fields = fields;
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
	 * @return The imageData
	 */
	public ImageData getImageData()
	{
		return imageData;
	}

	/**
	 * @param imageData
	 * The imageData
	 */
	public void setImageData(ImageData imageData)
	{
		this.imageData = imageData;
	}

	/**
	 * @return The newsCategoryID
	 */
	public String getNewsCategoryID()
	{
		return newsCategoryID;
	}

	/**
	 * @param newsCategoryID
	 * The newsCategoryID
	 */
	public void setNewsCategoryID(String newsCategoryID)
	{
		this.newsCategoryID = newsCategoryID;
	}

	/**
	 * @return The newsCategoryName
	 */
	public String getNewsCategoryName()
	{
		return newsCategoryName;
	}

	/**
	 * @param newsCategoryName
	 * The newsCategoryName
	 */
	public void setNewsCategoryName(String newsCategoryName)
	{
		this.newsCategoryName = newsCategoryName;
	}

}
