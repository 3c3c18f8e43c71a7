/*
 * Shows recommended products in a grid with an image, a title and a formatted price, and reports
 * taps through a callback. onCreateViewHolder inflates a binding into a shared field, the holder
 * captures it at construction, and bindProduct fills it for the product at that position. The
 * isMoreItem flag picks the image background colour. A tap on the card calls onItemClicked with
 * the product id parsed to an Int.
 */
package org.dalmenix.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.emarsys.predict.api.model.Product
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.GridRecommenItemBinding
import org.dalmenix.app.utils.AppUtils

class RecommendedListAdapter(private val products: List<Product>,private val isMoreItem:Boolean, private val rv: RecyclerView) : RecyclerView.Adapter<RecommendedListAdapter.FeaturedItemHolder>() {
    /**
     * Changes on every onCreateViewHolder, so only the holder constructor right after inflation
     * may read it.
     */
    private lateinit var _binding : GridRecommenItemBinding

    var onItemClicked: ((Int) -> Unit)? = null
    var likeUnlikeItem: ((Int, Boolean) -> Unit)? = null

    inner class FeaturedItemHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private var view: View = v
        private var product: Product? = null
        /**
         * This property shadows the adapter's field, so every use inside the holder, including the
         * init block, reaches this holder's own binding.
         */
        private val _binding: GridRecommenItemBinding = this@RecommendedListAdapter._binding

        init {
            // The property above is initialised first, because declarations run in order before
            // this block.
            _binding.cvProduct.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The string id of the product set by bindProduct is converted with toInt before the
            // call.
            onItemClicked?.invoke((product?.productId ?: "").toInt())
        }
        fun bindProduct(product: Product){
            this.product = product

            GlideApp.with(DalmeNix.context).load(product.imageUrl).placeholder(R.drawable.ic_error).error(R.drawable.ic_error).centerInside().into(_binding.imgProduct)
            _binding.tvProductName.text = product.title
            // A null price leaves the text null.
            _binding.tvProductPrice.text = product.price?.let { AppUtils.geTwoDecimalPrice(it) }

            _binding.imgProduct.contentDescription = product.title + " - View Product Details Button"
            // When isMoreItem is false the image gets the image_background colour; when it is true
            // it gets white.
            _binding.imgProduct.setBackgroundResource(if(!isMoreItem) R.color.image_background else R.color.white)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedItemHolder {
        _binding =  GridRecommenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Must follow the inflation, because the holder copies _binding when it is built.
        return FeaturedItemHolder(_binding.root)
    }

    override fun onBindViewHolder(holder: FeaturedItemHolder, position: Int) {
        val product: Product = products[position]
        // With recycling off, holders are never handed to other positions.
        holder.setIsRecyclable(false)
        holder.bindProduct(product)
    }

    override fun getItemCount(): Int {
        return products.size

    }
}
