/*
 * Shows a list of titled menu items in a dialog and reports the tapped item to the parent fragment
 * manager as a fragment result. The menu, with its request key, travels in the arguments bundle so
 * it survives re-creation. A tap stores the item and dismisses, and onDismiss then posts the
 * result under the menu's request key; dismissing without a tap posts nothing.
 */
package com.bratevan.net.presentation.common

import android.content.Context
import android.content.DialogInterface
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

class MenuListDialogFragment<T : Serializable>() : DialogFragmentBase() {
    /**
     * Set directly by newInstance and again from the arguments in onCreate, which covers a
     * fragment re-created by the system.
     */
    private lateinit var menuData: MenuData<T>
    private var selectedItem: MenuData.Item<T>? = null

    companion object {
        fun <T : Serializable> newInstance(menu: MenuData<T>): MenuListDialogFragment<T> {
            return MenuListDialogFragment<T>().apply {
                val args = Bundle()
                // The same key is read back in onCreate, so it must stay in step with that lookup.
                args.putSerializable("initial_data", menu)
                arguments = args
                menuData = menu
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_fragment_menu_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 90 percent of the screen, for example 972 pixels on a 1080-pixel screen; height
        // follows the content.
        dialog?.window?.setLayout((ViewHelper.getScreenWidth(requireContext()) * 0.9F).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        val listView = view.findViewById<ListView>(R.id.list_view)
        listView.adapter =
            MenuListAdapter(requireContext(), menuData.items, object : OnMenuItemClickListener<T> {
                override fun onItemClick(item: MenuData.Item<T>) {
                    selectedItem = item
                    dismiss()
                }
            })
    }

    // Delivers the selected item, if any, to the caller as a fragment result
    override fun onDismiss(dialog: DialogInterface) {
        val selectedItem = this.selectedItem
        if (selectedItem != null) {
            // The bundle key is fixed, so the receiver reads the item under that key from the
            // result for menuData.requestKey.
            parentFragmentManager.setFragmentResult(
                menuData.requestKey,
                Bundle().apply { putSerializable("MenuListDialogFragment_result", selectedItem) }
            )
        }
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so the arguments must hold a MenuData for the same item type.
        menuData = requireArguments().getSerializable("initial_data") as MenuData<T>
    }

    class MenuListAdapter<T>(
        context: Context,
        items: List<MenuData.Item<T>>,
        private val listener: OnMenuItemClickListener<T>?
    ) : ArrayAdapter<MenuData.Item<T>>(context, 0, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position) as MenuData.Item<T>
            // Recycled rows are reused; title and click listener are reset on every call, so no
            // earlier item stays bound to the row.
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.dialog_fragment_menu_list_item, parent, false)

            val rootLayout = view.findViewById<View>(R.id.root_layout)
            val textView = view.findViewById<AppCompatTextView>(R.id.text_view)

            textView.text = item.title
            rootLayout.setOnClickListener { listener?.onItemClick(item) }
            return view
        }
    }

    data class MenuData<T : Serializable>(
        val requestKey: String,
        val items: List<Item<T>>
    ) : Serializable {
        /**
         * Item itself puts no bound on T; its id is serializable because MenuData requires T to be
         * Serializable.
         */
        class Item<T>(val id: T, val title: String) : Serializable
    }

    interface OnMenuItemClickListener<T> {
        fun onItemClick(item: MenuData.Item<T>)
    }
}
