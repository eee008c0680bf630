/*
 * Holds one program's catalog data as read-only values: identifiers and names, runtime, schedule
 * and release times kept as strings, access and purchase flags, purchase options, tags,
 * categories, and lists of further programs that are related to it or belong to its event. The
 * class has no setters and declares no constructor, so every field except liveState starts as null
 * or false until something outside these methods fills it. isUpcoming, isLive and isDVR each
 * compare liveState against one of the constants, and toString prints every field, descending into
 * nested programs and purchases.
 */
package com.garlavo.services.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the actual List objects and everything
 * reachable from them are serializable too, including nested programs, purchases, categories and
 * the blackout object.
 */
public class NLSProgram implements Serializable {
    /**
     * Fixed serial version: a stream written under a different value is rejected with
     * InvalidClassException when read, so changing it stops earlier serialized programs from
     * loading.
     */
    private static final long serialVersionUID = -3540467415659793693L;

    /**
     * Codes that liveState is compared against; a value outside 0 to 3 makes isUpcoming, isLive
     * and isDVR all return false, the same outcome as LIVESTATE_OTHER.
     */
    public final static int LIVESTATE_UPCOMING = 0;
    public final static int LIVESTATE_LIVE = 1;
    public final static int LIVESTATE_DVR = 2;
    public final static int LIVESTATE_OTHER = 3;

    /**
     * True only when liveState is 0; because liveState starts at LIVESTATE_OTHER (3), a program
     * whose state was never filled is not reported as upcoming.
     */
    public boolean isUpcoming() {
        return liveState == LIVESTATE_UPCOMING;
    }

    /**
     * True only when liveState is 1; the three checks exclude one another, so a state of 1 gives
     * isLive true while isUpcoming and isDVR stay false.
     */
    public boolean isLive() {
        return liveState == LIVESTATE_LIVE;
    }

    /**
     * True only when liveState is 2; for example, a program with state 2 answers isDVR true and
     * isLive false, so a check on isLive alone will not treat it as live.
     */
    public boolean isDVR() {
        return liveState == LIVESTATE_DVR;
    }

    /**
     * the program id.
     */
    private String id;

    /**
     * the name for program.
     */
    private String name;

    /**
     * the SeoName for program.
     */
    private String seoName;

    /**
     * the program code
     */
    private String programCode;

    /**
     * the description for program.
     */
    private String description;

    /**
     * the image.
     */
    private String image;

    /**
     * the runtime.
     */
    private String runtime;

    /**
     * the total minutes of runtime.
     */
    private String runtimeMins;

    /**
     * the total hours of runtime.
     */
    private String runtimeHours;

    /**
     * the live state.
     */
    private int liveState = LIVESTATE_OTHER;
    /**
     * the program begin date.
     */
    private String beginDateTime;
    /**
     * the program begin date in gmt.
     */
    private String beginDateTimeGMT;
    /**
     * the program end date in gmt.
     */
    private String endDateTimeGMT;
    /**
     * the release date.
     */
    private String releaseDate;
    /**
     * the location.
     */
    private String location;
    /**
     * the venue.
     */
    private String venue;

    /**
     * the externalID.
     */
    private String extId;

    /**
     * the external URL.
     */
    private String extUrl;

    /**
     * the big image.
     */
    private String bigImage;

    /**
     * the share link.
     */
    private String share;

    /**
     * Kept as a string; nothing in this class validates it or links it to the entries of
     * programPurchases.
     */
    private String purchaseTypeId;

    /**
     * Stays null unless filled from outside; the class never compares it with id or with the
     * members of eventPrograms.
     */
    private String mainProgramId;
    private String eventId;

    /**
     * A plain boolean that defaults to false and is stored apart from programPurchases and
     * bundlePurchases, so it can be false while those lists are non-empty, or the reverse.
     */
    private boolean purchasable;

    /**
     * Stored as a string rather than a boolean like the other flags, so its text has to be
     * interpreted wherever it is read.
     */
    private String multiCameras;
    /**
     * blackout info
     */
    private NLSBlackoutInfo blackout;

    /**
     * noaccess
     */
    private boolean noAccess;

    private String style;

    /**
     * Defaults to false when no value is supplied, as do trailer, highRes, vr, noAccess and
     * purchasable.
     */
    private boolean drm;

    private boolean trailer;

    /**
     * tv rating
     */
    private String tvRating;

    /**
     * highRes
     */
    private boolean highRes;

    /**
     * showName
     */
    private String showName;

    /**
     * the season name this content is tagged with.
     */
    private String seasonName;

    /**
     * vr
     */
    private boolean vr;

    /**
     * release date gmt
     */
    private String releaseDateGMT;

    /**
     * the program Purchases
     */
    private List<NLSProgramPurchase> programPurchases;

    /**
     * the program bundle Purchases
     */
    private List<NLSBundlePurchase> bundlePurchases;

    /**
     * tags
     */
    private List<String> tags;

    /**
     * hold the event programs.
     */
    private List<NLSProgram> eventPrograms;

    /**
     * relatedSimilar
     */
    private List<NLSProgram> relatedSimilar;
    /**
     * relatedCategory
     */
    private List<NLSProgram> relatedCategory;
    /**
     * relatedKeyword
     */
    private List<NLSProgram> relatedKeyword;

    /**
     * category array.
     */
    private List<NLSCategory> categories;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the SeoName
     */
    public String getSeoName() {
        return seoName;
    }

    /**
     * @return Program Code
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return the runtime
     */
    public String getRuntime() {
        return runtime;
    }

    /**
     * @return the runtimeMins
     */
    public String getRuntimeMins() {
        return runtimeMins;
    }

    /**
     * @return the runtimeHours
     */
    public String getRuntimeHours() {
        return runtimeHours;
    }

    /**
     * @return the liveState
     */
    public int getLiveState() {
        // Returns the raw code, which is 3 when no state was filled; isUpcoming, isLive and isDVR
        // give the same comparisons by name.
        return liveState;
    }

    /**
     * @return the beginDateTime
     */
    public String getBeginDateTime() {
        return beginDateTime;
    }

    /**
     * The GMT begin and end values are separate strings from beginDateTime; no conversion, parsing
     * or ordering check between them happens here.
     */
    public String getBeginDateTimeGMT() {
        return beginDateTimeGMT;
    }

    public String getEndDateTimeGMT() {
        return endDateTimeGMT;
    }

    /**
     * @return the releaseDate
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * @return the location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @return the venue
     */
    public String getVenue() {
        return venue;
    }

    public String getExtId() {
        return extId;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getShare() {
        return share;
    }

    public String getPurchaseTypeId() {
        return purchaseTypeId;
    }

    public String getMainProgramId() {
        return mainProgramId;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public String getMultiCameras() {
        return multiCameras;
    }

    public NLSBlackoutInfo getBlackout() {
        return blackout;
    }

    public boolean isNoAccess() {
        return noAccess;
    }

    public String getStyle() {
        return style;
    }

    public boolean isDRM() {
        return drm;
    }

    public boolean isTrailer() {
        return trailer;
    }

    public boolean isHighRes() {
        return highRes;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made to it alter this program; it is
     * null when no list was supplied.
     */
    public List<NLSProgramPurchase> getProgramPurchases() {
        return programPurchases;
    }

    public List<NLSBundlePurchase> getBundlePurchases() {
        return bundlePurchases;
    }

    public List<NLSCategory> getCategories() {
        return categories;
    }

    /**
     * Each related list holds full NLSProgram objects, which may carry related and event lists of
     * their own, to whatever depth was filled.
     */
    public List<NLSProgram> getRelatedSimilar() {
        return relatedSimilar;
    }

    public List<NLSProgram> getRelatedCategory() {
        return relatedCategory;
    }

    public List<NLSProgram> getRelatedKeyword() {
        return relatedKeyword;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<NLSProgram> getEventPrograms() {
        return eventPrograms;
    }

    public String getTvRating() {
        return tvRating;
    }

    public String getShowName() {
        return showName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public boolean isVR() {
        return vr;
    }

    public String getReleaseDateGMT() {
        return releaseDateGMT;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes, the same as the text "null"; lists,
        // blackout and nested programs contribute their own toString output, so a program with
        // many related programs yields a long string.
        return "NLSProgram{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", seoName='" + seoName + '\'' + ", programCode='" + programCode + '\''
                + ", description='" + description + '\'' + ", image='" + image + '\'' + ", runtime='" + runtime + '\'' + ", runtimeMins='" + runtimeMins
                + '\'' + ", runtimeHours='" + runtimeHours + '\'' + ", liveState=" + liveState + ", beginDateTime='" + beginDateTime + '\''
                + ", beginDateTimeGMT='" + beginDateTimeGMT + '\'' + ", endDateTimeGMT='" + endDateTimeGMT + '\'' + ", releaseDate='" + releaseDate
                + '\'' + ", location='" + location + '\'' + ", venue='" + venue + '\'' + ", extId='" + extId + '\'' + ", extUrl='" + extUrl + '\''
                + ", bigImage='" + bigImage + '\'' + ", share='" + share + '\'' + ", purchaseTypeId='" + purchaseTypeId + '\'' + ", mainProgramId='"
                + mainProgramId + '\'' + ", eventId='" + eventId + '\'' + ", purchasable=" + purchasable + ", blackout=" + blackout + ", noAccess="
                + noAccess + ", style='" + style + '\'' + ", drm=" + drm + ", trailer=" + trailer + ", tvRating='" + tvRating + '\'' + ", highRes=" + highRes
                + ", showName='" + showName + '\'' + ", seasonName='" + seasonName + '\'' + ", vr=" + vr + ", releaseDateGMT='" + releaseDateGMT + '\''
                + ", multiCameras='" + multiCameras + '\'' + ", programPurchases=" + programPurchases + ", bundlePurchases=" + bundlePurchases + ", tags=" + tags
                + ", eventPrograms=" + eventPrograms + ", relatedSimilar=" + relatedSimilar + ", relatedCategory=" + relatedCategory + ", relatedKeyword="
                + relatedKeyword + ", categories=" + categories + '}';
    }
}
