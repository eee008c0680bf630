/*
 * Gson model of the points object in a balance response: account and pending balances, a list of
 * scheme level names, and source system and member identifiers, each mapped from the lowercase
 * JSON key of the same name.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable because ClubCashBalance, which is Serializable, holds one in a field.
 */
public class Points implements Serializable
{

    private final static long serialVersionUID = 1410420104555954532L;
    @SerializedName("accountbalance")
    @Expose
    private Double accountbalance;
    @SerializedName("pendingbalance")
    @Expose
    private Double pendingbalance;
    @SerializedName("schemelevelname")
    @Expose
    private List<String> schemelevelname = null;
    @SerializedName("sourcesystemid")
    @Expose
    private String sourcesystemid;
    @SerializedName("sourcesystemname")
    @Expose
    private String sourcesystemname;
    @SerializedName("ticketingmemberid")
    @Expose
    private String ticketingmemberid;

    public Double getAccountbalance() {
        return accountbalance;
    }

    public Double getPendingbalance() {
        return pendingbalance;
    }

    public List<String> getSchemelevelname() {
        return schemelevelname;
    }

    public String getSourcesystemid() {
        return sourcesystemid;
    }

    public String getSourcesystemname() {
        return sourcesystemname;
    }

    public String getTicketingmemberid() {
        return ticketingmemberid;
    }

    public void setAccountbalance(Double accountbalance) {
        this.accountbalance = accountbalance;
    }

    public void setPendingbalance(Double pendingbalance) {
        this.pendingbalance = pendingbalance;
    }

    public void setSchemelevelname(List<String> schemelevelname) {
        this.schemelevelname = schemelevelname;
    }

    public void setSourcesystemid(String sourcesystemid) {
        this.sourcesystemid = sourcesystemid;
    }

    public void setSourcesystemname(String sourcesystemname) {
        this.sourcesystemname = sourcesystemname;
    }

    public void setTicketingmemberid(String ticketingmemberid) {
        this.ticketingmemberid = ticketingmemberid;
    }
}
