/*
 * Integer codes for the trackable user actions, which SalesForceCrm.recordCRMAction maps to its
 * own CRM field names.
 */
package io.velbetia.gamechanger.crm;

public class CRMFields {
    public static final int ACTION_LISTEN_LIVE = 0;
    public static final int ACTION_NEWS_READ = 1;
    public static final int ACTION_VIDEO_WATCHED = 2;
    public static final int ACTION_WOMENS_CONTENT = 3;
}
