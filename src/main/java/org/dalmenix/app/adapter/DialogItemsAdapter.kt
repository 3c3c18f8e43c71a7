/*
 * Shows a vertical list of DialogItem choices in a RecyclerView and reports the one the user taps.
 * Rows whose isSelected flag is set get the accent background and white text, and their spoken
 * description marks them as current. A tap sets isSelected on the row's item and then hands that
 * item to onItemClick. Redrawing the list to match the new choice is left to the caller.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.R
import org.dalmenix.app.databinding.VerticalDialogItemBinding
import org.dalmenix.app.model.DialogItem

class DialogItemsAdapter(var items: ArrayList<DialogItem>) :
    RecyclerView.Adapter<DialogItemsAdapter.DialogItemHolder>() {

    private lateinit var _binding: VerticalDialogItemBinding
    private var currntItemId = -1
    /**
     * Called with the tapped item after its isSelected flag has been set to true.
     */
    var onItemClick: ((DialogItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemHolder {
        _binding = VerticalDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewRowView: View = _binding.root
        return DialogItemHolder(viewRowView)
    }

    override fun onBindViewHolder(holder: DialogItemHolder, position: Int) {
        val userItem: DialogItem = items[position]
        holder.apply {
            setIsRecyclable(false)
            bindCategory(userItem, position)

        }

    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class DialogItemHolder(private var view: View) : RecyclerView.ViewHolder(view) {

        private var item: DialogItem? = null
        fun bindCategory(item: DialogItem, position: Int) {

            this.item = item
            val _binding = DataBindingUtil.getBinding<VerticalDialogItemBinding>(view)!!
            _binding.tvItemName.text = item.itemName
            // Unselected items get no styling here, so they keep whatever the inflated layout
            // sets.
            if (item.isSelected) {
                _binding.tvItemName.contentDescription = "${item.itemName} Current"
                _binding.layoutClickItem.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorAccent
                    )
                )
                _binding.tvItemName.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.white
                    )
                )

            }
        }

        /**
         * The listener is attached once per holder and reads the item field at click time, so a
         * click before any bind does nothing.
         */
        init {
            view.setOnClickListener {
                item?.let {
                    item?.isSelected = true
                }
                item?.let {
                    onItemClick?.invoke(it)
                }
            }

        }
    }

}
