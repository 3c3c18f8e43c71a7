/*
 * Lists an auction's bids, one row per bid, with its time, bidder, high bidder and amount, plus
 * the item price in the full view. A shown amount never exceeds currentPrice, and while the
 * auction is open only the signed-in user's own bids show an amount. isSummary selects a compact
 * row that hides the high bidder and the item price. setData swaps the list and rebinds every row,
 * while toggleSummary only flips the flag. Like the row binding, context is adapter-wide and is
 * reset from each new holder's view.
 */
package org.dalmenix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import org.dalmenix.app.R
import org.dalmenix.app.databinding.BidItemBinding
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.TimeUtils

class BidHistoryAdapter(var bids: List<Bid>, var auctionClosed : Boolean, var currentPrice : Double) : RecyclerView.Adapter<BidHistoryAdapter.BidItemHolder>()
{
  private  lateinit var _binding: BidItemBinding
  lateinit var context: Context
  private var secretkeyBytearray: ByteArray? = null
  var isSummary = true
  private var iv = "0000000000000000"

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidItemHolder
  {
    _binding = BidItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false)
    return BidItemHolder(_binding.root)
  }

  override fun onBindViewHolder(holder: BidItemHolder, position: Int)
  {
    val bid = bids.get(position);
    holder.setIsRecyclable(false)
    holder.bindCategory(bid, position)
  }

  inner class BidItemHolder(v: View) : RecyclerView.ViewHolder(v)
  {
    private val _binding: BidItemBinding = DataBindingUtil.getBinding(v)!!
    private var bid : Bid? = null
    private var view: View = v

    init {
      context = v.context
    }

    fun bindCategory(bid : Bid, position : Int)
    {
      this.bid = bid

      // Only the row at position itemCount-1 gets an invisible divider; every other row keeps its
      // inflated default.
      if(position == itemCount-1)
      {
        _binding.vDivider.visibility = View.INVISIBLE //last item
      }
      _binding.tvTimeLastBid.text = TimeUtils.getFormattedDateTime(bid.bidTime.toString())
      // The signed-in user sees their own login in place of the name supplied with the bid.
      if(GoodWillCache.isUserLoggedIn && bid.isBuyerHighBidder)
      {
        _binding.tvHighBidder.text = GoodWillCache.login
      }
      else
        _binding.tvHighBidder.text = bid.highBidderName

      secretkeyBytearray = context.getString(R.string.aes_encryption).toByteArray()
      if(GoodWillCache.isUserLoggedIn && bid.isLoggedInBuyer)
      {
        _binding.tvBidder.text = GoodWillCache.login
      }
      else
        _binding.tvBidder.text = bid.bidderName

      // When the auction is closed, every bid with an amount is shown, capped at currentPrice.
      // With currentPrice 20.00, a bid of 25.00 shows "$20.00" and a bid of 12.5 shows "$12.50".
      if(auctionClosed && bid.bidAmount != null)
      {
        var bidAmount: Double
        if(bid.bidAmount!!.toDouble() > currentPrice)
        {
          bidAmount = currentPrice
        }
        else
          bidAmount = bid.bidAmount!!.toDouble();
        _binding.tvBidAmount.text = "$" + String.format("%.2f", bidAmount)

      }
      else if(!auctionClosed && bid.bidAmount != null)
      {
        // While the auction is open, only the user's own bids reveal an amount, still capped, and
        // other bidders get the hidden-amount text. A null amount matches no branch, so the field
        // keeps its inflated text.
        if(GoodWillCache.isUserLoggedIn && bid.isLoggedInBuyer)
        {
          var bidAmount: Double
          if(bid.bidAmount!!.toDouble() > currentPrice)
          {
            bidAmount = currentPrice;
          }
          else
            bidAmount = bid.bidAmount!!.toDouble();
          _binding.tvBidAmount.text = "$" + String.format("%.2f", bidAmount)

        }
        else
          _binding.tvBidAmount.text =  view.context.getString(R.string.bid_amount_hidden)
      }

      if(isSummary)
      {
        _binding.tvTimeBidTitle.text = context.getString(R.string.time_of_last_bid)
        _binding.layoutHighBidder.visibility = View.GONE
        _binding.layoutItemPrice.visibility = View.GONE
      }
      else
      {
        // A null itemPrice shows an empty string.
        _binding.tvItemPrice.text = if(bid.itemPrice != null) AppUtils.formatItemPriceToUSPriceFormat(bid.itemPrice!!.toDouble()) else ""
        _binding.tvTimeBidTitle.text = context.getString(R.string.time_of_bid)
      }
    }


  }

  override fun getItemCount(): Int
  {
    return this.bids.size
  }

  fun setData(bids : List<Bid>)
  {
    this.bids = bids
    this.notifyDataSetChanged()
  }

  fun toggleSummary()
  {
    // Rows already bound keep their old layout until the caller rebinds them, for example through
    // setData.
    isSummary = !isSummary
  }
}
