/*
 * Lists fixture rows, each a pair of an optional Fixture and optional Videos2Data. addFixture
 * appends a pair and records its position in a set. getItemViewType maps recorded positions to
 * TYPE_FIXTURE, and onCreateViewHolder and onBindViewHolder build and fill a data-bound row for
 * that type. Tapping a row passes its fixture to the listener's onMatchCentre.
 */
package io.velbetia.gamechanger.versions.efc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.velbetia.gamechanger.databinding.EfcLatestMatchItemBinding
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.news.News
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData
import io.velbetia.gamechanger.videos2.models.Videos2Data

import java.util.TreeSet

/**
 * Adapter listing the latest fixtures together with their available streams.
 */
class EFC_LatestMatchesAdapter(private val mContext: Context?, private val mCallback:ClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData = mutableListOf<Any>()
    /**
     * Holds the positions added by addFixture. A position not in the set gets view type -1, which
     * onCreateViewHolder rejects with an AssertionError.
     */
    private val TYPE_FIXTURE_SET = TreeSet<Int>()

    companion object{
        private const val TAG = "LatestMatchesAdapter"
        private const val TYPE_FIXTURE = 1
    }



    fun addFixture(pair: Pair<Fixture?, Videos2Data?>){

        mData.add(pair)
        // mData.size - 1 is the index just appended; for example, the third pair is recorded as
        // position 2.
        TYPE_FIXTURE_SET.add(mData.size - 1)
        notifyDataSetChanged()
    }



    inner class FixtureViewHolder(var binding:EfcLatestMatchItemBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(pair: Pair<Fixture?, Videos2Data?>) {

            // The fixture may be null and is handed to the binding as it is.
            binding.fixture = pair.first

            // The stream list text is set only when the pair carries video data.
            if(pair.second != null){
                binding.liveEvents.text = pair.second!!.listAvailableStreams()
            }

            // The listener is set again on each bind so that it captures the pair of the current
            // row.
            binding.root.setOnClickListener {
                mCallback.onMatchCentre(pair.first)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType){

            TYPE_FIXTURE -> {
                val binding = EfcLatestMatchItemBinding.inflate(LayoutInflater.from(mContext), parent,false)
                FixtureViewHolder(binding)
            }
            else -> throw AssertionError("unhandled viewType: $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when(viewHolder.itemViewType){
            TYPE_FIXTURE -> {
                val holder = viewHolder as FixtureViewHolder
                // This unchecked cast holds because addFixture is the only way entries enter
                // mData.
                holder.bind(mData[position] as Pair<Fixture?, Videos2Data?>)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (TYPE_FIXTURE_SET.contains(position)) TYPE_FIXTURE
        else -1
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Of these callbacks, this adapter calls only onMatchCentre.
     */
    interface ClickListener {
        fun onMatchCentre(fixture: Fixture?)
        fun onMatchHighlights(videoData: BrivoLixVideoData)
        fun onMatchReport(matchReport: News)
    }

}
