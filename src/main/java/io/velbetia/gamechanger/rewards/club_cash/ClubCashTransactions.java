/*
 * Gson model of a transactions response. ClubCashTransactionsActivity turns its getPointsList
 * result into rows, and ClubCashActivity hands the whole object to its page adapter.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubCashTransactions {
    private static final long serialVersionUID = 2397031582727888431L;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("showAccountLink")
    @Expose
    private Boolean showAccountLink;
    @SerializedName("points")
    @Expose
    private List<TransactionPoints> pointsList;

    public ClubCashTransactions() {
    }

    public List<TransactionPoints> getPointsList() {
        return pointsList;
    }

    public Boolean getShowAccountLink() {
        return showAccountLink;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setPointsList(List<TransactionPoints> pointsList) {
        this.pointsList = pointsList;
    }

    public void setShowAccountLink(Boolean showAccountLink) {
        this.showAccountLink = showAccountLink;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
