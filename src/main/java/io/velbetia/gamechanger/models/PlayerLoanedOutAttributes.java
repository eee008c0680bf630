package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson data object for a player currently loaned out to another club.
 */
public class PlayerLoanedOutAttributes {


	/**
	 * Image keys and media library IDs are kept as text; how they are turned into URLs is left to
	 * callers.
	 */
	@Expose
	@SerializedName("crestImageKey")
	private String crestImageKey;
	@Expose
	@SerializedName("crestMediaLibraryID")
	private String crestMediaLibraryID;
	@Expose
	@SerializedName("firstName")
	private String firstName;
	@Expose
	@SerializedName("lastName")
	private String lastName;
	@Expose
	@SerializedName("loanClub")
	private String loanClub;
	/**
	 * Loan end arrives as text with no parsing here.
	 */
	@Expose
	@SerializedName("loanEnds")
	private String loanEnds;
	/**
	 * Boxed integers; orderPosition, published and squadNumber are null when the JSON omits them,
	 * so sorting or unboxing needs a null check.
	 */
	@Expose
	@SerializedName("orderPosition")
	private Integer orderPosition;
	@Expose
	@SerializedName("playerImageKey")
	private String playerImageKey;
	@Expose
	@SerializedName("playerMediaLibraryID")
	private String playerMediaLibraryID;
	@Expose
	@SerializedName("published")
	private Integer published;
	@Expose
	@SerializedName("squadNumber")
	private Integer squadNumber;
	@Expose
	@SerializedName("squadPosition")
	private String squadPosition;
	/**
	 * Declared although the class does not implement Serializable, so Java serialization does not
	 * use it.
	 */
	private final static long serialVersionUID = 5859115691687225732L;

	/**
	 *
	 * @return
	 *     The crestImageKey
	 */
	public String getCrestImageKey() {
		return crestImageKey;
	}

	/**
	 *
	 * @return
	 *     The crestMediaLibraryID
	 */
	public String getCrestMediaLibraryID() {
		return crestMediaLibraryID;
	}

	/**
	 *
	 * @return
	 *     The firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 *
	 * @return
	 *     The lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 *
	 * @return
	 *     The loanClub
	 */
	public String getLoanClub() {
		return loanClub;
	}

	/**
	 *
	 * @return
	 *     The loanEnds
	 */
	public String getLoanEnds() {
		return loanEnds;
	}

	/**
	 *
	 * @return
	 *     The orderPosition
	 */
	public Integer getOrderPosition() {
		return orderPosition;
	}

	/**
	 *
	 * @return
	 *     The playerImageKey
	 */
	public String getPlayerImageKey() {
		return playerImageKey;
	}

	/**
	 *
	 * @return
	 *     The playerMediaLibraryID
	 */
	public String getPlayerMediaLibraryID() {
		return playerMediaLibraryID;
	}

	/**
	 *
	 * @return
	 *     The published
	 */
	public Integer getPublished() {
		return published;
	}

	/**
	 *
	 * @return
	 *     The squadNumber
	 */
	public Integer getSquadNumber() {
		return squadNumber;
	}

	/**
	 *
	 * @return
	 *     The squadPosition
	 */
	public String getSquadPosition() {
		return squadPosition;
	}

	/**
	 *
	 * @param crestImageKey
	 *     The crestImageKey
	 */
	public void setCrestImageKey(String crestImageKey) {
		this.crestImageKey = crestImageKey;
	}

	/**
	 *
	 * @param crestMediaLibraryID
	 *     The crestMediaLibraryID
	 */
	public void setCrestMediaLibraryID(String crestMediaLibraryID) {
		this.crestMediaLibraryID = crestMediaLibraryID;
	}

	/**
	 *
	 * @param firstName
	 *     The firstName
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 *
	 * @param lastName
	 *     The lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 *
	 * @param loanClub
	 *     The loanClub
	 */
	public void setLoanClub(String loanClub) {
		this.loanClub = loanClub;
	}

	/**
	 *
	 * @param loanEnds
	 *     The loanEnds
	 */
	public void setLoanEnds(String loanEnds) {
		this.loanEnds = loanEnds;
	}

	/**
	 *
	 * @param orderPosition
	 *     The orderPosition
	 */
	public void setOrderPosition(Integer orderPosition) {
		this.orderPosition = orderPosition;
	}

	/**
	 *
	 * @param playerImageKey
	 *     The playerImageKey
	 */
	public void setPlayerImageKey(String playerImageKey) {
		this.playerImageKey = playerImageKey;
	}

	/**
	 *
	 * @param playerMediaLibraryID
	 *     The playerMediaLibraryID
	 */
	public void setPlayerMediaLibraryID(String playerMediaLibraryID) {
		this.playerMediaLibraryID = playerMediaLibraryID;
	}

	/**
	 *
	 * @param published
	 *     The published
	 */
	public void setPublished(Integer published) {
		this.published = published;
	}

	/**
	 *
	 * @param squadNumber
	 *     The squadNumber
	 */
	public void setSquadNumber(Integer squadNumber) {
		this.squadNumber = squadNumber;
	}

	/**
	 *
	 * @param squadPosition
	 *     The squadPosition
	 */
	public void setSquadPosition(String squadPosition) {
		this.squadPosition = squadPosition;
	}

}
