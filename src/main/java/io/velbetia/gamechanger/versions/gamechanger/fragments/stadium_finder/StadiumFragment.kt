/*
 * Second pager page. It reads the stadium data from the stored config on its own, loads the
 * stadium image, and fills a RecyclerView with a flat list of section titles, each followed by its
 * published items. If the config has no finder, it logs the error and returns, leaving the image
 * and the list empty.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.FragmentStadiumBinding
import io.velbetia.gamechanger.utils.StorageUtil

class StadiumFragment : Fragment() {

    private lateinit var binding : FragmentStadiumBinding
    private var stadiumFinder : StadiumFinder? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStadiumBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val finder = StorageUtil.getInstance(requireContext())?.config?.sport?.football?.stadiumFinder

        if (finder == null){
            Log.e(javaClass.simpleName,"stadiumFinder was null from StorageUtils", Exception())
            return
        }
        stadiumFinder = finder

        val imageUrl = GcApiUrls.IMAGE_HANDLER_URL+finder.stadiumData.image.imageKey
        Glide.with(requireContext()).asBitmap().load(imageUrl).into(binding.stadiumImage)

        val stadiumMapAdapter = StadiumMapAdapter()
        binding.recycler.apply {
            adapter = stadiumMapAdapter
        }

        //Load items into adapter: each section title followed by its published items
        val list = mutableListOf<Any>()
        finder.stadiumData.dataItems.forEach {
            list += it.title
            it.items.forEach { item ->
                if (item.published){
                    list += item
                }
            }
        }

        stadiumMapAdapter.submitList(list)

    }

}
