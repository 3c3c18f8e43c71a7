/*
 * Shows a list of additional charges, one row per entry, with its description as the title and its
 * fee formatted as a US price. Rows are bound through one adapter-wide binding that each
 * onCreateViewHolder overwrites, so a holder writes into the row inflated just before it.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import org.dalmenix.app.databinding.AdditionalChargeItemBinding
import org.dalmenix.app.model.category.Category
import org.dalmenix.app.model.order.AdditionalChargesData
import org.dalmenix.app.utils.AppUtils

class AdditionalChargesAdapter (var categories: ArrayList<AdditionalChargesData>) : RecyclerView.Adapter<AdditionalChargesAdapter.CategoryItemHolder>()
{
  private  lateinit var _binding: AdditionalChargeItemBinding
  var onItemClick: ((Category) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemHolder
  {
    _binding = AdditionalChargeItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false)
    return CategoryItemHolder(_binding.root)
  }

  override fun onBindViewHolder(holder: CategoryItemHolder, position: Int)
  {
    val category = categories[position];
    // A non-recyclable holder is discarded when it scrolls off, so each position that appears
    // again is inflated first and then bound, which pairs _binding with that row.
    holder.setIsRecyclable(false)
    holder.bindCategory(category)
  }

  inner class CategoryItemHolder(v: View) : RecyclerView.ViewHolder(v)
  {
    private val _binding: AdditionalChargeItemBinding = DataBindingUtil.getBinding(v)!!
    private var data : AdditionalChargesData? = null

    fun bindCategory(data : AdditionalChargesData)
    {
      this.data = data
      _binding.tvTitle.text = data.description
      _binding.tvValue.setText(AppUtils.formatItemPriceToUSPriceFormat(data.fee));
    }
  }

  override fun getItemCount(): Int
  {
    return this.categories.size

  }

}
