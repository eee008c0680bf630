/*
 * Reads the stadium finder config from StorageUtil, lets the user pick a transport method group
 * from a spinner, then lists that group's published items below it. The spinner entries are the
 * titles of transportData.dataItems in order, so the selected position indexes the same group in
 * dataItems. Each selection sets the label, attaches a fresh StadiumMethodsRecyclerAdapter and
 * submits only the items whose published flag is set.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import io.velbetia.gamechanger.databinding.FragmentTransportBinding
import io.velbetia.gamechanger.models.stadium_finder.SpinnerAdapter
import io.velbetia.gamechanger.utils.StorageUtil

class TransportFragment : Fragment() {
	private lateinit var binding: FragmentTransportBinding
	private var stadiumFinder: StadiumFinder? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentTransportBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val stadiumFinder = StorageUtil.getInstance(requireContext())
			.getConfig()?.sport?.football?.stadiumFinder

		// Without a config, the error is logged and the view is left with no spinner adapter or
		// listener.
		stadiumFinder ?: run{
			Log.e(this::class.java.simpleName, "stadiumFinder was null from StorageUtils", Exception())
			return
		}

		this.stadiumFinder = stadiumFinder

		val stadiumMethodList: ArrayList<String> = arrayListOf()

		stadiumFinder.transportData.dataItems.forEach {
			stadiumMethodList.add(it.title)
		}

		binding.spinner.adapter = SpinnerAdapter(
			requireActivity(),
			android.R.layout.simple_list_item_1,
			stadiumMethodList
		)

		binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
			override fun onItemSelected(
				parent: AdapterView<*>?,
				view: View?,
				position: Int,
				id: Long
			) {

				// show the selected spinner item as the current method
				binding.selectedMethod.text = stadiumMethodList[position]

				// A new adapter for each selection means the list starts with no earlier rows or
				// diff state.
				val adapter = StadiumMethodsRecyclerAdapter()
				binding.recycler.adapter = adapter

				// get the published transport methods for the selected position
				val filteredItems = mutableListOf<Item>().also{ mutableList ->
					stadiumFinder.transportData.dataItems[position].items.forEach {
						// Example: a group of three items with one unpublished shows two rows.
						if(it.published) mutableList.add(it)
					}
				}
				adapter.submitList(filteredItems)
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}
	}
}
