package com.kaltura.playersdk.types;

/**
 * This enum represents the action to take on a native action on the player
 *
 */
public enum NativeActionType {

    /**
     * A type of native action that will open a URL.
     */
    OPEN_URL("openURL"),

    /**
     * A type of native action that will share.
     */
    SHARE("share"),

    /**
     * A type of native action that will open a sharing action on a specific network.
     */
	SHARE_NETWORK("shareNetwork");

    /**
     * The wire string for each constant; toString returns it, so it is what goes into messages,
     * not the enum name.
     */
    private String value = "";

    NativeActionType(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return value;
    }

}
