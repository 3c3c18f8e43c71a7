/*
 * Shows order lines at checkout with image, title, item id, unit price, discount and line total,
 * and lets stock items change quantity through a picker. Binding a stock line asks ProductRepo for
 * the available quantity and reports shortages through onQtyError. Tapping the quantity field
 * repeats that lookup and then opens a single-choice dialog, whose pick goes out through
 * onQtyChanged. The adapter-wide qtySelected ties these steps together: each bind resets it to the
 * line's quantity, and the dialog overwrites it. Once setPaymentMaxLimitDone(true) is called, the
 * quantity field is disabled on every row.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.dalmenix.app.R
import org.dalmenix.app.databinding.CheckoutItemBinding
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.order.OrderLineItem
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils.Companion.formatItemPriceToUSPriceFormat
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.view.HomeActivity

class CheckoutItemAdapter(
    private val items: ArrayList<OrderLineItem>,
    onItemidClick_: OnItemidClick,
    private var isMaxPaymentDone: Boolean
) : RecyclerView.Adapter<CheckoutItemAdapter.CheckoutItemHolder>() {

    private lateinit var _binding: CheckoutItemBinding

    /**
     * Called with the item id and the newly picked quantity after the user chooses in the dialog.
     */
    var onQtyChanged: ((Int?, Int) -> Unit)? = null
    /**
     * Called with the available quantity and whether that quantity is zero or below the current
     * selection.
     */
    var onQtyError: ((Int, Boolean) -> Unit)? = null

    /**
     * Shared by all rows; it holds the quantity last bound or picked, and both the stock check and
     * the dialog compare against it.
     */
    private var qtySelected = 1
    var onItemIdClick: OnItemidClick = onItemidClick_

    fun interface OnItemidClick {
        fun onItemClick(id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutItemHolder {
        _binding = CheckoutItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckoutItemHolder(v = _binding.root)
    }

    override fun onBindViewHolder(holder: CheckoutItemHolder, position: Int) {
        val mProduct: OrderLineItem = items[position]
        holder.setIsRecyclable(false)
        holder.bindProduct(product = mProduct, isMaxPaymentDone)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Rebinds every row so the enabled state of each quantity field follows the new flag.
     */
    fun setPaymentMaxLimitDone(isMaxPayment: Boolean) {
        this.isMaxPaymentDone = isMaxPayment
        notifyDataSetChanged()
    }


    inner class CheckoutItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val _binding: CheckoutItemBinding = DataBindingUtil.getBinding(v)!!

        private var view = v
        private var item: OrderLineItem? = null


        fun bindProduct(product: OrderLineItem, isMaxPaymentDone: Boolean) {
            this.item = product
            // The row's context must be a HomeActivity because the loader and quantity lookup need
            // it; any other host throws ClassCastException.
            val activity = view.context as HomeActivity
            val item = product.item

            // Resets the shared selection to this line's quantity before the stock check below
            // compares against it.
            qtySelected = product.itemQuantity

            // Only stock items get the editable quantity field and an immediate availability
            // lookup; other items hide the total price block here.
            if (product.isStock) {
                // stock items
                _binding.tvQty.visibility = View.GONE
                _binding.etQty.visibility = View.VISIBLE
                _binding.etQty.setText(qtySelected.toString())
                _binding.etQty.contentDescription =
                    qtySelected.toString() + view.context.getString(R.string._qty)
                // Passing false runs the lookup without opening the dialog, so binding only
                // refreshes availability.
                getItemQuantity(activity, view.context, product, false)

            } else {
                _binding.layoutTotalPrice.visibility = View.GONE
            }

            _binding.etQty.setOnClickListener {
                getItemQuantity(activity, view.context, product, true)
            }

            // Once the maximum payment flag is set, the quantity field can no longer be tapped to
            // change the amount.
            if (isMaxPaymentDone) {
                _binding.etQty.isEnabled = false
            }

            Glide.with(view.context)
                .load(item.galleryURL)
                .placeholder(R.drawable.ic_error)
                .error(R.drawable.ic_error)
                .into(_binding.ivProduct)

            //Discount
            if (product.discountAmount > 0) {
                // The discount shown is the per-unit amount times the quantity, e.g. 2.50 off on 3
                // units shows 7.50 in US price format.
                _binding.tvDiscount.text =
                    formatItemPriceToUSPriceFormat(
                        (product.discountAmount
                            .times(product.itemQuantity))
                    )

                //Discount Price
                _binding.tvDiscountPrice.text =
                    formatItemPriceToUSPriceFormat(
                        (product.discountedLineTotal)
                            .toDouble()
                    )
            } else {
                _binding.layoutDiscount.visibility = View.GONE
            }

            _binding.tvPrice.text = formatItemPriceToUSPriceFormat(product.itemPrice)

            if (!TextUtils.isEmpty(product.itemId.toString())) {
                _binding.llProductId.visibility = View.VISIBLE
                _binding.tvProductId.text = product.itemId.toString()

            } else {
                _binding.llProductId.visibility = View.GONE
            }
            _binding.tvProductId.contentDescription = "View Order " + item.title
            _binding.tvProductId.setOnClickListener {
                onItemIdClick.onItemClick(product.itemId)
            }

            // The line total is unit price times quantity, e.g. 4.00 × 3 shows 12.00.
            _binding.tvTotalPrice.text =
                formatItemPriceToUSPriceFormat(product.itemPrice
                    .times(product.itemQuantity))

            // The product equals the unit price only at quantity 1 or a zero price, so the
            // separate total appears only when it differs. For example, 4.00 × 1 hides it and 4.00
            // × 3 shows it.
            if (product.itemPrice
                    .times(product.itemQuantity) == product.itemPrice
            ) {
                _binding.layoutTotalPrice.visibility = View.GONE
            } else {
                _binding.layoutTotalPrice.visibility = View.VISIBLE
            }
            _binding.tvQty.text = product.itemQuantity.toString()

            _binding.tvProductName.text = item.title
        }


    }

    /**
     * Shows the loader and fetches the available quantity for the item. When the result arrives,
     * it hides the loader and records the quantity on the line.
     */
    private fun getItemQuantity(
        activity: HomeActivity,
        context: Context,
        billingItem: OrderLineItem,
        isEtQtyClicked: Boolean
    ) {
        // API call to fetch max quantity of item
        activity.showLoader(context.getString(R.string.loading))

        ProductRepo.getItemQuantity(itemId = billingItem.itemId) { qty ->

            activity.hideLoader()

            // If qty == 0 or available QTY_Less then selected qty
            val isError = qty == 0 || qty < qtySelected
            // An error is flagged when stock is zero or below the selected amount, e.g. 3 selected
            // with 2 available. The line's quantity is then overwritten with the available count
            // before onQtyError is told.
            billingItem.itemQuantity = qty
            onQtyError?.invoke(qty, isError)

            if (isEtQtyClicked) {
                // The dialog's upper bound is the larger of the selection and the availability.
                // With 3 selected and 2 available it offers 1 to 3; with 1 selected and 5
                // available it offers 1 to 5.
                showQtyDialog(context, if (qtySelected > billingItem.itemQuantity) qtySelected else billingItem.itemQuantity, billingItem.itemId)
            }
        }
    }

    /**
     * Builds the choices 1 to maxQty and marks the current selection as checked; a maxQty of 0
     * gives an empty range, so there are no choices.
     */
    private fun showQtyDialog(context: Context, maxQty: Int, itemId: Int) {

        val list = arrayListOf<DialogItem>()

        for (i in 1..maxQty) {
            // Set selected qty already selected or default 1
            if (i == qtySelected) {
                list.add(DialogItem(itemName = i.toString(), itemId = i, isSelected = true))
            } else {
                list.add(DialogItem(itemName = i.toString(), itemId = i, isSelected = false))
            }
        }

        // The host context must be an AppCompatActivity for the dialog. The chosen value becomes
        // the new shared selection, updates the field's text and spoken label, and is reported
        // with the item id through onQtyChanged.
        CustomAlerts.showSingleChoiceDialog((context as AppCompatActivity), list, R.string.select_qty) { selected ->
            qtySelected = selected
            _binding.etQty.setText(qtySelected.toString())
            _binding.etQty.contentDescription = qtySelected.toString() + context.getString(R.string._qty)
            onQtyChanged?.invoke(itemId, qtySelected)
        }

    }
}
