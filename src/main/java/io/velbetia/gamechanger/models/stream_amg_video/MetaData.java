package io.velbetia.gamechanger.models.stream_amg_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Video metadata. Properties typed Object take whatever JSON shape arrives: with default Gson this
 * means a String, a Double for numbers, a map for objects, or a list for arrays. Callers must
 * check the runtime type.
 */
public class MetaData implements Serializable
{

	/**
	 * Keep fixed so that serialized entries remain readable.
	 */
	private final static long serialVersionUID = 6784887853327971100L;
	@SerializedName("awayteam")
	@Expose
	private Object awayteam;
	@SerializedName("awayteamplayers")
	@Expose
	private List<Object> awayteamplayers = null;
	@SerializedName("body")
	@Expose
	private String body;
	@SerializedName("categories")
	@Expose
	private List<String> categories;
	/**
	 * Typed Object, so a numeric day comes back as a Double such as 5.0, not as an int.
	 */
	@SerializedName("dateofpublicationday")
	@Expose
	private Object dateofpublicationday;
	@SerializedName("dateofpublicationmonth")
	@Expose
	private Object dateofpublicationmonth;
	@SerializedName("dateofpublicationyear")
	@Expose
	private Object dateofpublicationyear;
	@SerializedName("hometeam")
	@Expose
	private Object hometeam;
	@SerializedName("hometeamplayers")
	@Expose
	private List<Object> hometeamplayers = null;
	@SerializedName("optacompetition")
	@Expose
	private Object optacompetition;
	@SerializedName("optafixture")
	@Expose
	private Object optafixture;
	@SerializedName("optaseason")
	@Expose
	private Object optaseason;
	/**
	 * List elements are untyped in the same way as the Object properties.
	 */
	@SerializedName("personofinterest")
	@Expose
	private List<Object> personofinterest = null;
	/**
	 * The JSON key starts with a capital letter, so the annotation is required. Renaming the field
	 * without it stops this value from binding.
	 */
	@SerializedName("SysEntryEntitlements")
	@Expose
	private List<String> sysEntryEntitlements = null;
	@SerializedName("tags")
	@Expose
	private List<String> tags = null;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("userprofile")
	@Expose
	private String userprofile;
	@SerializedName("venue")
	@Expose
	private Object venue;
	/**
	 * The key is capitalised, so binding depends on the annotation. A missing key gives null, and
	 * a fractional number fails parsing.
	 */
	@SerializedName("VideoDuration")
	@Expose
	private Integer videoDuration;

	/**
	 * @return The awayteam
	 */
	public Object getAwayteam()
	{
		return awayteam;
	}

	/**
	 * @param awayteam
	 * The awayteam
	 */
	public void setAwayteam(Object awayteam)
	{
		this.awayteam = awayteam;
	}

	/**
	 * @return The awayteamplayers
	 */
	public List<Object> getAwayteamplayers()
	{
		return awayteamplayers;
	}

	/**
	 * @param awayteamplayers
	 * The awayteamplayers
	 */
	public void setAwayteamplayers(List<Object> awayteamplayers)
	{
		this.awayteamplayers = awayteamplayers;
	}

	/**
	 * @return The body
	 */
	public String getBody()
	{
		return body;
	}

	/**
	 * @param body
	 * The body
	 */
	public void setBody(String body)
	{
		this.body = body;
	}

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
	public void setCategory(List<String> categories)
	{
		this.categories = categories;
	}

	/**
	 * @return The dateofpublicationday
	 */
	public Object getDateofpublicationday()
	{
		return dateofpublicationday;
	}

	/**
	 * @param dateofpublicationday
	 * The dateofpublicationday
	 */
	public void setDateofpublicationday(Object dateofpublicationday)
	{
		this.dateofpublicationday = dateofpublicationday;
	}

	/**
	 * @return The dateofpublicationmonth
	 */
	public Object getDateofpublicationmonth()
	{
		return dateofpublicationmonth;
	}

	/**
	 * @param dateofpublicationmonth
	 * The dateofpublicationmonth
	 */
	public void setDateofpublicationmonth(Object dateofpublicationmonth)
	{
		this.dateofpublicationmonth = dateofpublicationmonth;
	}

	/**
	 * @return The dateofpublicationyear
	 */
	public Object getDateofpublicationyear()
	{
		return dateofpublicationyear;
	}

	/**
	 * @param dateofpublicationyear
	 * The dateofpublicationyear
	 */
	public void setDateofpublicationyear(Object dateofpublicationyear)
	{
		this.dateofpublicationyear = dateofpublicationyear;
	}

	/**
	 * @return The hometeam
	 */
	public Object getHometeam()
	{
		return hometeam;
	}

	/**
	 * @param hometeam
	 * The hometeam
	 */
	public void setHometeam(Object hometeam)
	{
		this.hometeam = hometeam;
	}

	/**
	 * @return The hometeamplayers
	 */
	public List<Object> getHometeamplayers()
	{
		return hometeamplayers;
	}

	/**
	 * @param hometeamplayers
	 * The hometeamplayers
	 */
	public void setHometeamplayers(List<Object> hometeamplayers)
	{
		this.hometeamplayers = hometeamplayers;
	}

	/**
	 * @return The optacompetition
	 */
	public Object getOptacompetition()
	{
		return optacompetition;
	}

	/**
	 * @param optacompetition
	 * The optacompetition
	 */
	public void setOptacompetition(Object optacompetition)
	{
		this.optacompetition = optacompetition;
	}

	/**
	 * @return The optafixture
	 */
	public Object getOptafixture()
	{
		return optafixture;
	}

	/**
	 * @param optafixture
	 * The optafixture
	 */
	public void setOptafixture(Object optafixture)
	{
		this.optafixture = optafixture;
	}

	/**
	 * @return The optaseason
	 */
	public Object getOptaseason()
	{
		return optaseason;
	}

	/**
	 * @param optaseason
	 * The optaseason
	 */
	public void setOptaseason(Object optaseason)
	{
		this.optaseason = optaseason;
	}

	/**
	 * @return The personofinterest
	 */
	public List<Object> getPersonofinterest()
	{
		return personofinterest;
	}

	/**
	 * @param personofinterest
	 * The personofinterest
	 */
	public void setPersonofinterest(List<Object> personofinterest)
	{
		this.personofinterest = personofinterest;
	}

	/**
	 * @return The sysEntryEntitlements
	 */
	public List<String> getSysEntryEntitlements()
	{
		return sysEntryEntitlements;
	}

	/**
	 * @param sysEntryEntitlements
	 * The SysEntryEntitlements
	 */
	public void setSysEntryEntitlements(List<String> sysEntryEntitlements)
	{
		this.sysEntryEntitlements = sysEntryEntitlements;
	}

	/**
	 * @return The tags
	 */
	public List<String> getTags()
	{
		return tags;
	}

	/**
	 * @param tags
	 * The tags
	 */
	public void setTags(List<String> tags)
	{
		this.tags = tags;
	}

	/**
	 * @return The title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @param title
	 * The title
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * @return The userprofile
	 */
	public String getUserprofile()
	{
		return userprofile;
	}

	/**
	 * @param userprofile
	 * The userprofile
	 */
	public void setUserprofile(String userprofile)
	{
		this.userprofile = userprofile;
	}

	/**
	 * @return The venue
	 */
	public Object getVenue()
	{
		return venue;
	}

	/**
	 * @param venue
	 * The venue
	 */
	public void setVenue(Object venue)
	{
		this.venue = venue;
	}

	/**
	 * @return The videoDuration
	 */
	public Integer getVideoDuration()
	{
		return videoDuration;
	}

	/**
	 * @param videoDuration
	 * The VideoDuration
	 */
	public void setVideoDuration(Integer videoDuration)
	{
		this.videoDuration = videoDuration;
	}

}
