/*
 * Holds the status object of a search response, which NewsSearch carries; Gson fills it from the
 * keys "rid" and "timems", and the accessors only read and write these two fields.
 */
package io.velbetia.gamechanger.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable
{

	private final static long serialVersionUID = -1066677278132480241L;
	@SerializedName("rid")
	@Expose
	private String rid;
	/**
	 * A boxed Integer, so it stays null when the key is absent; unboxing it to int then throws a
	 * NullPointerException.
	 */
	@SerializedName("timems")
	@Expose
	private Integer timems;

	/**
	 * 
	 * @return The rid
	 */
	public String getRid()
	{
		return rid;
	}

	/**
	 * 
	 * @param rid
	 * The rid
	 */
	public void setRid(String rid)
	{
		this.rid = rid;
	}

	/**
	 * 
	 * @return The timems
	 */
	public Integer getTimems()
	{
		return timems;
	}

	/**
	 * 
	 * @param timems
	 * The timems
	 */
	public void setTimems(Integer timems)
	{
		this.timems = timems;
	}

}
