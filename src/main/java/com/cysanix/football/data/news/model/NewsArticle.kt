/*
 * News article model that Realm stores and Android passes between components as a Parcelable. The
 * Parcel constructor reads fields in the same order writeToParcel writes them, and CREATOR builds
 * instances through that constructor.
 */
package com.cysanix.football.data.news.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class NewsArticle(
    @PrimaryKey
    open var id: String = "",
    open var sourceId: String = "",
    open var date: Long? = 0,
    open var title: String? = "",
    open var imageUrl: String? = "",
    open var content: String? = "",
    open var blurb: String? = "",
    open var articleUrl: String? = "",
    // Not persisted by Realm; only carried through the Parcel
    @Ignore
    open var galleryUrls: List<String>? = null,
    open var videoUrl: String? = null
) : RealmObject(), Parcelable {

    /**
     * Reads must mirror the order in writeToParcel, because swapping two readString calls would
     * silently shift values into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(sourceId)
        // writeValue tags the boxed Long, so a null date survives the trip and readValue brings it
        // back.
        writeValue(date)
        writeString(title)
        writeString(imageUrl)
        writeString(content)
        writeString(blurb)
        writeString(articleUrl)
        // The list is written as strings, and the constructor restores it with
        // createStringArrayList.
        writeStringList(galleryUrls)
        writeString(videoUrl)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticle> = object : Parcelable.Creator<NewsArticle> {
            override fun createFromParcel(source: Parcel): NewsArticle = NewsArticle(source)
            override fun newArray(size: Int): Array<NewsArticle?> = arrayOfNulls(size)
        }
    }
}
