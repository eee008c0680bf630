package io.velbetia.gamechanger.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The "hits" block of a search response: the total match count, the page of results, and the
 * offset of that page.
 */
public class Hits implements Serializable
{

	private final static long serialVersionUID = 6190991011951753378L;
	/**
	 * A boxed Integer, so it is null rather than 0 when the key is absent. Unboxing it directly
	 * would throw.
	 */
	@SerializedName("found")
	@Expose
	private Integer found;
	/**
	 * Holds only the current page. Its size can be smaller than found.
	 */
	@SerializedName("hit")
	@Expose
	private List<Hit> hit = null;
	/**
	 * Offset of the first returned hit. It is also null when absent.
	 */
	@SerializedName("start")
	@Expose
	private Integer start;

	/**
	 * @return The found
	 */
	public Integer getFound()
	{
		return found;
	}

	/**
	 * @param found
	 * The found
	 */
	public void setFound(Integer found)
	{
		this.found = found;
	}

	/**
	 * @return The hit
	 */
	public List<Hit> getHit()
	{
		return hit;
	}

	/**
	 * @param hit
	 * The hit
	 */
	public void setHit(List<Hit> hit)
	{
		this.hit = hit;
	}

	/**
	 * @return The start
	 */
	public Integer getStart()
	{
		return start;
	}

	/**
	 * @param start
	 * The start
	 */
	public void setStart(Integer start)
	{
		this.start = start;
	}

}
