/*
 * Lets FragmentArgs store a GarlavoVideo in an Android Bundle field by field and rebuild it later,
 * so put and get must use matching key names. Neither direction uses the key argument, so a bundle
 * holds at most one video this way.
 */
package com.cysanix.football.data.videos.model

import android.os.Bundle
import com.hannesdorfmann.fragmentargs.bundler.ArgsBundler

open class GarlavoVideoBundler : ArgsBundler<GarlavoVideo> {
    /**
     * A missing string comes back as "", and the elvis fallbacks cover a null bundle. The cast is
     * unchecked because V is only bounded by GarlavoVideo?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : GarlavoVideo?> get(key: String?, bundle: Bundle?): V =
            GarlavoVideo(
                bundle?.getInt("purchaseTypeId"),
                bundle?.getString("seoname", ""),
                bundle?.getString("image", "") ?: "",
                bundle?.getString("programCode", ""),
                bundle?.getInt("runtime", -1),
                bundle?.getInt("sequence") ?: -1,
                bundle?.getInt("pid") ?: -1,
                bundle?.getString("name", "") ?: "",
                bundle?.getString("description", "") ?: "",
                bundle?.getString("releaseDate", "") ?: "",
                bundle?.getString("purchaseTypeName", ""),
                bundle?.getInt("progType"),
                bundle?.getStringArray("tagsExact"),
                bundle?.getStringArray("tagsSeason")
            ) as V

    /**
     * A null int field is written as -1, while null strings and arrays are stored as null. When
     * the bundle is null, nothing is written.
     */
    override fun put(key: String?, value: GarlavoVideo?, bundle: Bundle?) {
        bundle?.putInt("purchaseTypeId", value?.purchaseTypeId ?: -1)
        bundle?.putString("seoname", value?.seoName)
        bundle?.putString("image", value?.image)
        bundle?.putString("programCode", value?.programCode)
        bundle?.putInt("runtime", value?.runtime ?: -1)
        bundle?.putInt("sequence", value?.sequence ?: -1)
        bundle?.putInt("pid", value?.pid ?: -1)
        bundle?.putString("name", value?.name)
        bundle?.putString("description", value?.description)
        bundle?.putString("releaseDate", value?.releaseDate)
        bundle?.putString("purchaseTypeName", value?.purchaseTypeName)
        bundle?.putInt("progType", value?.progType ?: -1)
        bundle?.putStringArray("tagsExact", value?.tagsExact)
        bundle?.putStringArray("tagsSeason", value?.tagsSeason)
    }
}
