/*
 * Serializable promotional item with two int fields. The int type selects which kind of target the
 * item points at, and the int platform is a bit mask of the devices it may appear on. The is*
 * helpers decode both: type is compared for equality against the TYPE constants, while platform is
 * tested bit by bit with the PLATFORM masks. The program, game, channel and category fields hold
 * the target objects, and the getters return them as stored.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSDynamicLead implements Serializable {

    private static final long serialVersionUID = 3985690499058832521L;

    /**
     * TYPE values are matched with ==, so they exclude one another; a type such as 5 makes all
     * four type helpers return false.
     */
    public static final int TYPE_GAME = 0x0000;

    public static final int TYPE_PROGRAM = 0x0001;

    public static final int TYPE_LINK = 0x0002;

    public static final int TYPE_SUBSCRIPTION = 0x0003;

    /**
     * PLATFORM values are single bits combined in one int. A platform of 6 has bits 4 and 2 set,
     * so phone and tablet both report enabled; a platform of 8 alone enables neither helper.
     */
    public static final int PLATFORM_PHONE = 0x0004;

    public static final int PLATFORM_TABLET = 0x0002;

    public static final int PLATFORM_CONNECTED_DEVICES = 0x0008;

    public boolean isGame() {
        return type == TYPE_GAME;
    }

    public boolean isProgram() {
        return type == TYPE_PROGRAM;
    }

    public boolean isLink() {
        return type == TYPE_LINK;
    }

    public boolean isSubscription() {
        return type == TYPE_SUBSCRIPTION;
    }

    /**
     * Reads through getPlatform rather than the field, so an override of getPlatform changes this
     * result too.
     */
    public boolean isPhoneEnable() {
        return (getPlatform() & PLATFORM_PHONE) != 0;
    }

    public boolean isTabletEnable() {
        return (getPlatform() & PLATFORM_TABLET) != 0;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTemplate() {
        return template;
    }

    public int getPlatform() {
        return platform;
    }

    public String getLink() {
        return link;
    }

    public NLSProgram getProgram() {
        return program;
    }

    public NLSGame getGame() {
        return game;
    }

    public NLSChannel getChannel() {
        return channel;
    }

    public NLSCategory getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return "NLSDynamicLead{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", template='" + template + '\'' +
                ", platform=" + platform +
                ", link='" + link + '\'' +
                ", program=" + program +
                ", game=" + game +
                ", channel=" + channel +
                ", category=" + category +
                '}';
    }

    private int id;

    private int type;

    private String title;

    private String subTitle;

    private String description;

    private String image;

    private String template;

    private int platform;

    private String link;

    private NLSProgram program;

    private NLSGame game;

    private NLSChannel channel;

    private NLSCategory category;
}
