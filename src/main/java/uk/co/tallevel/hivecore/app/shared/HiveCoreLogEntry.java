/*
 * Moves a log entry, made of a tag, source, message, timestamp, stack trace and details, across a
 * Parcel. Instances are built only from a parcel, and details is the only field that can change
 * after construction.
 */
package uk.co.tallevel.hivecore.app.shared;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Simple parcelable data transfer object for a log entry.
 */
public class HiveCoreLogEntry implements Parcelable {

    private final String tag;
    private final String source;
    private final String message;
    private final String stackTrace;
    private String details;

    private long timestampMillis;

    /**
     * Reads in the same order writeToParcel writes, with the timestamp between the message and the
     * stack trace. Changing either side alone misaligns every later field.
     */
    public HiveCoreLogEntry(Parcel parcel) {
        this.tag = parcel.readString();
        this.source = parcel.readString();
        this.message = parcel.readString();
        this.timestampMillis = parcel.readLong();
        this.stackTrace = parcel.readString();
        this.details = parcel.readString();
    }

    /**
     * A later writeToParcel sends whatever value was set last.
     */
    public void setDetails(String details) {
        this.details = details;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tag);
        parcel.writeString(source);
        parcel.writeString(message);
        parcel.writeLong(timestampMillis);
        parcel.writeString(stackTrace);
        parcel.writeString(details);
    }

    public static final Parcelable.Creator<HiveCoreLogEntry> CREATOR = new Parcelable.Creator() {

        @Override
        public HiveCoreLogEntry createFromParcel(Parcel parcel) {
            return new HiveCoreLogEntry(parcel);
        }

        @Override
        public HiveCoreLogEntry[] newArray(int size) {
            // The slots start out null, and createFromParcel fills them.
            return new HiveCoreLogEntry[size];
        }
    };
}
