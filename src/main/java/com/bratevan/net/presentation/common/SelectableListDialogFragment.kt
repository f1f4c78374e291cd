/*
 * Builds a list dialog from one serializable InitialData. newInstance packs InitialData into the
 * arguments, and onCreate reads it back so it survives the fragment being recreated. onViewCreated
 * then sizes the window and binds the title and a row adapter. Each row click routes through
 * onItemSelected, which posts the chosen Item and dismisses.
 */
package com.bratevan.net.presentation.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.AppCompatTextView

import belrevia.core.utils.presentation.common.ViewHelper

import date123.me.dating.app.R

import java.io.Serializable

/**
 * Lists the items under a title; a tap reports the item to the initiator under its tag and closes
 * the dialog.
 */
class SelectableListDialogFragment : DialogFragmentBase() {
    private lateinit var initialData: InitialData

    companion object {
        fun newInstance(initialData: InitialData): SelectableListDialogFragment {
            return SelectableListDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("initial_data", initialData) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without newInstance, and the cast
        // fails if the key is missing. The key must match the one used in newInstance.
        initialData = requireArguments().getSerializable("initial_data") as InitialData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fragment_selectable_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 90% of the screen width, truncated, so a 1080 px wide screen gives 972 px.
        // Height wraps the content.
        dialog?.window?.setLayout((ViewHelper.getScreenWidth(requireContext()) * 0.9F).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        view.findViewById<AppCompatTextView>(R.id.title_text_view).text = initialData.title
        view.findViewById<ListView>(R.id.list_view).adapter =
            object : ArrayAdapter<InitialData.Item>(requireContext(), 0, initialData.data) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position) as InitialData.Item
                    val row = convertView ?: LayoutInflater.from(context)
                        .inflate(R.layout.dialog_fragment_menu_list_item, parent, false)
                    row.findViewById<AppCompatTextView>(R.id.text_view).text = item.title
                    // The listener is set on every bind, so a recycled row reports the item now at
                    // its position, not the one it first showed.
                    row.findViewById<View>(R.id.root_layout).setOnClickListener { onItemSelected(item) }
                    return row
                }
            }
    }

    private fun onItemSelected(item: InitialData.Item) {
        // The initiator listens on its own fragment manager, which is this dialog's parent one.
        parentFragmentManager.setFragmentResult(
            initialData.initiatorFragmentTag,
            Bundle().apply { putSerializable("SelectableListDialogFragment_result", item) }
        )
        dismiss()
    }

    data class InitialData(
        val title: String,
        val data: List<Item>,
        val initiatorFragmentTag: String
    ) : Serializable {
        /**
         * id is the value the initiator reads back; title is the shown text.
         */
        data class Item(val id: String, val title: String) : Serializable {
            /**
             * value returns id unchanged, so either name reads the same key.
             */
            val value: String get() = id
        }
    }
}
