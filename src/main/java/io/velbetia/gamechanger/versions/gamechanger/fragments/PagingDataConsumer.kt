package io.velbetia.gamechanger.versions.gamechanger.fragments

import android.util.Log

import androidx.paging.PagingData

/**
 * Receives each new page of the aggregated feed and submits it to the adapter of the given
 * [AggregatedLatestFragment], tied to that fragment's [AggregatedLatestFragment.lifecycle].
 */
internal class PagingDataConsumer(
    private val fragment: AggregatedLatestFragment
) : (PagingData<Any>?) -> Unit {
    override fun invoke(data: PagingData<Any>?) {
        Log.d("AggregatedLatestFrag", "getAggregatedFeed: $data")
        // A null page fails the cast and throws. Submitting with the fragment's lifecycle ties the
        // paging work to that fragment.
        fragment.adapter.submitData(fragment.lifecycle, data as PagingData<Any>)
    }
}
