package io.velbetia.gamechanger.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the per-hit "fields" object in a search response. Every property is a list of
 * strings, even single values such as title or slug, so callers read element 0 and must handle a
 * null or empty list.
 */
public class Fields implements Serializable
{

	/**
	 * Keep this value fixed so that instances serialized earlier can still be deserialized.
	 */
	private final static long serialVersionUID = -8048557766539734920L;
	/**
	 * Properties missing from the JSON stay null rather than becoming empty lists.
	 */
	@SerializedName("categories")
	@Expose
	private List<String> categories = null;
	@SerializedName("content")
	@Expose
	private List<String> content = null;
	@SerializedName("content_type")
	@Expose
	private List<String> contentType = null;
	@SerializedName("entitlement")
	@Expose
	private List<String> entitlement = null;
	@SerializedName("featured_image_id")
	@Expose
	private List<String> featuredImageId = null;
	@SerializedName("published")
	@Expose
	private List<String> published = null;
	/**
	 * Held as raw strings. No date parsing happens here.
	 */
	@SerializedName("published_date")
	@Expose
	private List<String> publishedDate = null;
	@SerializedName("slug")
	@Expose
	private List<String> slug = null;
	@SerializedName("title")
	@Expose
	private List<String> title = null;

	/**
	 * @return The categories
	 */
	public List<String> getCategories()
	{
		return categories;
	}

	/**
	 * @param categories
	 * The categories
	 */
	public void setCategories(List<String> categories)
	{
		this.categories = categories;
	}

	/**
	 * @return The content
	 */
	public List<String> getContent()
	{
		return content;
	}

	/**
	 * @param content
	 * The content
	 */
	public void setContent(List<String> content)
	{
		this.content = content;
	}

	/**
	 * @return The contentType
	 */
	public List<String> getContentType()
	{
		return contentType;
	}

	/**
	 * @param contentType
	 * The content_type
	 */
	public void setContentType(List<String> contentType)
	{
		this.contentType = contentType;
	}

	/**
	 * @return The entitlement
	 */
	public List<String> getEntitlement()
	{
		return entitlement;
	}

	/**
	 * @param entitlement
	 * The entitlement
	 */
	public void setEntitlement(List<String> entitlement)
	{
		this.entitlement = entitlement;
	}

	/**
	 * @return The featuredImageId
	 */
	public List<String> getFeaturedImageId()
	{
		return featuredImageId;
	}

	/**
	 * @param featuredImageId
	 * The featured_image_id
	 */
	public void setFeaturedImageId(List<String> featuredImageId)
	{
		this.featuredImageId = featuredImageId;
	}

	/**
	 * @return The published
	 */
	public List<String> getPublished()
	{
		return published;
	}

	/**
	 * @param published
	 * The published
	 */
	public void setPublished(List<String> published)
	{
		this.published = published;
	}

	/**
	 * @return The publishedDate
	 */
	public List<String> getPublishedDate()
	{
		return publishedDate;
	}

	/**
	 * @param publishedDate
	 * The published_date
	 */
	public void setPublishedDate(List<String> publishedDate)
	{
		this.publishedDate = publishedDate;
	}

	/**
	 * @return The slug
	 */
	public List<String> getSlug()
	{
		return slug;
	}

	/**
	 * @param slug
	 * The slug
	 */
	public void setSlug(List<String> slug)
	{
		this.slug = slug;
	}

	/**
	 * @return The title
	 */
	public List<String> getTitle()
	{
		return title;
	}

	/**
	 * @param title
	 * The title
	 */
	public void setTitle(List<String> title)
	{
		this.title = title;
	}

}
