/*
 * Holds a chosen integer method alongside string names for the three supported CRM back ends.
 */
package io.velbetia.gamechanger.crm;

public class CrmProvider {

    public static final String EMARSYS = "EMARSYS";
    public static final String SALESFORCE = "SALESFORCE";
    public static final String THUNDERHEAD = "THUNDERHEAD";

    public final int method;


    public CrmProvider(int method) {
        this.method = method;
    }
}
