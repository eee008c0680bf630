/*
 * Models a session response whose JSON uses PascalCase keys, which the annotations map onto
 * camelCase fields. It bundles a customer session, that session's status, an error message, the
 * KSession string, a LocationFromIp object, model errors, an overall status and the current UTC
 * time as text. The nested types come from the payment SDK's model package, and Gson reads them
 * along with the rest.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivolix.paymentsdk.models.CurrentCustomerSession;
import com.brivolix.paymentsdk.models.LocationFromIp;
import com.brivolix.paymentsdk.models.ModelErrors;

import java.io.Serializable;

public class StreamKSession implements Serializable {

    @SerializedName("CurrentCustomerSession")
    @Expose
    private CurrentCustomerSession currentCustomerSession;
    /**
     * This field and status are both plain Integers passed through from the payload; nothing here
     * interprets their values.
     */
    @SerializedName("CurrentCustomerSessionStatus")
    @Expose
    private Integer currentCustomerSessionStatus;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("KSession")
    @Expose
    private String kSession;
    @SerializedName("LocationFromIp")
    @Expose
    private LocationFromIp locationFromIp;
    @SerializedName("ModelErrors")
    @Expose
    private ModelErrors modelErrors;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("UtcNow")
    @Expose
    private String utcNow;
    /**
     * Java serialization of this object also writes the nested SDK objects. It fails with
     * NotSerializableException unless each of their types implements Serializable. Changing this
     * value makes previously serialized instances unreadable.
     */
    private final static long serialVersionUID = 5245168468461659158L;

    public CurrentCustomerSession getCurrentCustomerSession() {
        return currentCustomerSession;
    }

    public Integer getCurrentCustomerSessionStatus() {
        return currentCustomerSessionStatus;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getKSession() {
        return kSession;
    }

    public LocationFromIp getLocationFromIp() {
        return locationFromIp;
    }

    public ModelErrors getModelErrors() {
        return modelErrors;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUtcNow() {
        return utcNow;
    }

    public void setCurrentCustomerSession(CurrentCustomerSession currentCustomerSession) {
        this.currentCustomerSession = currentCustomerSession;
    }

    public void setCurrentCustomerSessionStatus(Integer currentCustomerSessionStatus) {
        this.currentCustomerSessionStatus = currentCustomerSessionStatus;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setKSession(String kSession) {
        this.kSession = kSession;
    }

    public void setLocationFromIp(LocationFromIp locationFromIp) {
        this.locationFromIp = locationFromIp;
    }

    public void setModelErrors(ModelErrors modelErrors) {
        this.modelErrors = modelErrors;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUtcNow(String utcNow) {
        this.utcNow = utcNow;
    }
}
