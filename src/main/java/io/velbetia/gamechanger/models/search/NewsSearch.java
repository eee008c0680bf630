package io.velbetia.gamechanger.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.News;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level search response.
 */
public class NewsSearch implements Serializable
{

	/**
	 * Fixed so that serialized instances stay readable.
	 */
	private final static long serialVersionUID = -5001261006873666785L;
	@SerializedName("status")
	@Expose
	private Status status;
	@SerializedName("hits")
	@Expose
	private Hits hits;
	private List<News> searchResults;

	/**
	 * @return The status
	 */
	public Status getStatus()
	{
		return status;
	}
	
	/**
	 * @param status
	 * The status
	 */
	public void setStatus(Status status)
	{
		this.status = status;
	}

	/**
	 * @return The hits
	 */
	public Hits getHits()
	{
		return hits;
	}

	/**
	 * @param hits
	 * The hits
	 */
	public void setHits(Hits hits)
	{
		this.hits = hits;
	}

	/**
	 * @return the searchResults
	 */
	public List<News> getSearchResults()
	{
		return searchResults;
	}

	/**
	 * @param searchResults the searchResults to set
	 */
	public void setSearchResults(List<News> searchResults)
	{
		this.searchResults = searchResults;
	}
}
