/*
 * Dialog that lists every FormationEnum value in a two-column grid. Picking one forwards it to a
 * DialogListener and then dismisses the dialog. The listener comes from the secondary constructor,
 * or, in onAttach, from the host context when that context implements DialogListener, which then
 * replaces the constructor's listener. The close button dismisses without making a selection.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.velbetia.gamechanger.constants.FormationEnum
import io.velbetia.gamechanger.databinding.LineupPredictorFormationPickerBinding
import io.velbetia.gamechanger.versions.shared.fragments.BasePromptDialogFragment

class LineupPredictorFormationPickerDialog() : BasePromptDialogFragment(),
    LineupPredictorFormationPickerAdapter.OnClick {

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so listener
     * stays null unless the host context supplies one in onAttach.
     */
    constructor(listener: DialogListener) : this() {
        this.listener = listener
    }

    // Add a reference to the listener
    private var listener: DialogListener? = null
    private lateinit var binding: LineupPredictorFormationPickerBinding

    interface DialogListener {
        fun onFormationSelected(formation: FormationEnum)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not passed, so the root is not attached here; the dialog framework
        // attaches the returned view.
        binding = LineupPredictorFormationPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // values() returns the constants in declaration order, and that is the grid order.
        val formations = FormationEnum.values().toList()
        binding.recycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 2)
        val adapter = LineupPredictorFormationPickerAdapter(requireContext(), formations, this)
        binding.recycler.adapter = adapter

        binding.close.setOnClickListener { dismiss() }
    }

    /**
     * Runs before the view is created. A host that implements DialogListener takes precedence over
     * a listener given to the constructor.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as DialogListener
        } catch (e: ClassCastException) {
            // The hosting context does not implement the interface, so the listener passed in is kept
        }
    }

    /**
     * Called by the picker adapter. With a null listener the choice is dropped, but the dialog
     * still dismisses.
     */
    override fun onFormationSelected(formation: FormationEnum) {
        listener?.onFormationSelected(formation)
        dismiss()
    }
}
