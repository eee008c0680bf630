/*
 * Carries a named asset request between Android components as a Parcelable. It holds the name,
 * local, remote and pinned flags, an expiry in milliseconds, and arrays of required and optional
 * asset names. writeToParcel and readFromParcel must handle the fields in the same order. CREATOR
 * rebuilds an instance through the private parcel constructor, which hands off to readFromParcel.
 * The public constructors set pinned to false and both arrays to empty.
 */
package uk.co.tallevel.hivecore.app.shared;

import android.os.Parcel;
import android.os.Parcelable;

public final class AssetRequest implements Parcelable {
    private String name;

    private boolean localRequest;
    private boolean remoteRequest;
    private boolean pinned;

    private long expiryMillis = 0L;

    private String[] requiredAssets = new String[0];
    private String[] optionalAssets = new String[0];

    private AssetRequest(Parcel parcel) {
        readFromParcel(parcel);
    }

    public AssetRequest(String name, boolean localRequest, boolean remoteRequest, long expiryMillis) {
        this.name = name;
        this.localRequest = localRequest;
        this.remoteRequest = remoteRequest;
        this.expiryMillis = expiryMillis;
        this.pinned = false;
        this.requiredAssets = new String[0];
        this.optionalAssets = new String[0];
    }

    public AssetRequest(String name) {
        // Shorthand for a local-only request, with the remote flag off and an expiry of 0.
        this(name, true, false, 0L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        // Booleans travel as the ints 1 or 0, and readFromParcel treats only 1 as true.
        parcel.writeInt(localRequest ? 1 : 0);
        parcel.writeInt(remoteRequest ? 1 : 0);
        parcel.writeInt(pinned ? 1 : 0);
        parcel.writeLong(expiryMillis);
        parcel.writeStringArray(requiredAssets);
        parcel.writeStringArray(optionalAssets);
    }

    /**
     * The read order must match writeToParcel exactly: string, three ints, long, then two arrays.
     * Moving one read shifts every later field.
     */
    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        localRequest = parcel.readInt() == 1;
        remoteRequest = parcel.readInt() == 1;
        pinned = parcel.readInt() == 1;
        expiryMillis = parcel.readLong();
        requiredAssets = parcel.createStringArray();
        optionalAssets = parcel.createStringArray();
    }

    public static final Parcelable.Creator<AssetRequest> CREATOR = new Parcelable.Creator() {
        @Override
        public AssetRequest createFromParcel(Parcel parcel) {
            return new AssetRequest(parcel);
        }

        @Override
        public AssetRequest[] newArray(int size) {
            return new AssetRequest[size];
        }
    };

    @Override
    public String toString() {
        return "AssetRequest: " + name + "  - Local Request -  " + localRequest + " Remote Request: " + remoteRequest;
    }
}
