/*
 * Shows a non-cancelable dialog for bidding on one item: it reads a serialized Bid and an optional
 * preset amount from its arguments, fills in the item details, and submits a new Bid through
 * ProductViewModel. When a preset amount is given, the user only confirms it. Otherwise they type
 * an amount into an editable field. The view model's placeBidResponse is observed to turn the
 * dialog into a result view, re-open the amount field on certain error codes, or send the user to
 * login. Hosting activities are cast to HomeActivity for web view, navigation and product refresh
 * calls, so the dialog must be shown from that activity.
 */
package org.dalmenix.app.view.dialogfragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.databinding.PlaceBidDialogBinding
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.fragments.MyProfileFragment
import org.dalmenix.app.view.fragments.OpenOrdersFragment
import org.dalmenix.app.viewmodel.ProductViewModel

class PlaceBidDialogFragment : DialogFragment() {

    private lateinit var _binding: PlaceBidDialogBinding
    private lateinit var productViewModel: ProductViewModel
    private lateinit var bid: Bid
    private var minimumBid: Double? = null
    private var isBidSuccessful = false
    private var showPlaceBidButton = true
    var isAuctionEnded = false
    var isDialogHide = false
    override fun onResume() {
        super.onResume()
        // Back is routed through the close icon on ACTION_DOWN only. Returning true for both the
        // down and up events consumes back entirely, so it closes the dialog only through
        // ivClose's dismiss.
        dialog!!.setOnKeyListener{ dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> _binding.ivClose.performClick()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    companion object {
        const val TAG = "PlaceBidDialogFragment"

        /**
         * minimumBid is stored only when non-null, so onCreate can use containsKey to restore null
         * rather than getDouble's 0.0 default.
         */
        fun newInstance(bid: Bid, minimumBid: Double?): PlaceBidDialogFragment {
            return PlaceBidDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("bid", bid)

                    if (minimumBid != null) {
                        putDouble("minimumBid", minimumBid)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases fall back to
            // the untyped call and a cast. In both cases a missing "bid" argument fails at once.
            bid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("bid", Bid::class.java)!!
            } else {
                it.getSerializable("bid") as Bid
            }
            minimumBid = if (it.containsKey("minimumBid")) it.getDouble("minimumBid") else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's context and does not attach to the container, so the dialog
        // framework owns the root view.
        _binding = PlaceBidDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full width while keeping its height to its content. It
        // then asks the window to show the soft keyboard.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.let { window ->
            WindowInsetsControllerCompat(window, _binding.root).show(WindowInsetsCompat.Type.ime())
        }

        // Touches outside the dialog cannot dismiss it, and neither can back once the key listener
        // in onResume is installed.
        this.isCancelable = false

        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]

        _binding.etMinimumBid.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Scrolls so the amount field's bottom edge plus 5 pixels is in view, keeping it
                // above the keyboard.
                _binding.svMain.smoothScrollTo(0, _binding.etMinimumBid.bottom + 5)
            }
        }

        setupUI()
        setupObservers()
    }

    /**
     * Assumes bid, minimumBid and the binding are already set, so it runs only after onCreate and
     * onCreateView.
     */
    private fun setupUI() {
        _binding.btnPlaceBid.isEnabled = true
        GlideApp.with(requireActivity())
            .load("${bid.azureServerPath}${bid.thumbFilePath}")
            .placeholder(R.drawable.ic_error)
            .error(R.drawable.ic_error)
            .into(_binding.ivBidProduct)

        if (bid.pickupOnly == true) {
            _binding.tvPickInfoMsg.visibility = View.VISIBLE
            _binding.tvPickInfoMsg.text = getString(R.string.pick_up_info_msg, bid.pickupCity, bid.pickupState)
        } else {
            _binding.tvPickInfoMsg.visibility = View.GONE
        }

        //show or hide minimum bid layout
        if (minimumBid != null) {
            // With a preset amount the editable field is hidden. The click handler then submits
            // minimumBid directly, and the confirmation text replaces the input.
            _binding.layoutMinBid.visibility = View.GONE
            _binding.tvMinBid.visibility = View.VISIBLE

            // Elvis binds tighter than the comparison here, so a null amount counts as 0.0. For
            // example, with currentPrice 10.0 the threshold is 1000, so a preset of 6000 passes
            // this check and the one below.
            if (minimumBid ?: 0.0 > (bid.currentPrice ?: 0.0) * 100) {
                // Only amounts above 5000 that also exceed 100 times the current price get the
                // large "double check" display.
                if (minimumBid ?: 0.0 > 5000) {
                    _binding.tvDoubleCheck.visibility = View.VISIBLE
                    _binding.tvMinBidBigText.visibility = View.VISIBLE
                    val messageString = getString(R.string.conf_bid_text)
                    _binding.tvMinBid.text = AppUtils.toHTML(messageString)
                    val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    formatter.applyPattern("#,###,###,##0.00")
                    // The pattern forces two decimals and US grouping, so 6000 is formatted as
                    // "6,000.00" and shown as "$6,000.00".
                    var formattedValue = formatter.format(minimumBid)
                    if (formattedValue.contains(".")) {
                        _binding.tvMinBidBigText.text = ("$" + formattedValue)
                    } else {
                        _binding.tvMinBidBigText.text = ("$" + formattedValue + ".00")
                    }
                } else {
                    var messageString = getString(R.string.conf_bid_text) + " " + "<b>" + AppUtils.formatItemPriceToUSPriceFormat(minimumBid ?: 0.0) + "</b>"
                    _binding.tvMinBid.text = AppUtils.toHTML(messageString)
                    _binding.tvDoubleCheck.visibility = View.GONE
                    _binding.tvMinBidBigText.visibility = View.GONE
                }
            } else {
                var messageString = getString(R.string.conf_bid_text) + " " + "<b>" + AppUtils.formatItemPriceToUSPriceFormat(minimumBid ?: 0.0) + "</b>"
                _binding.tvMinBid.text = AppUtils.toHTML(messageString)
                _binding.tvDoubleCheck.visibility = View.GONE
                _binding.tvMinBidBigText.visibility = View.GONE
            }
        }

        // With a screen reader on, the hint uses a different label string. In both cases the hint
        // shows the item's own minimumBid, or $0.00 when that is null.
        if (activity != null && activity!!.isScreenReaderOn()) {
            _binding.etMinimumBid.hint = getString(R.string.minimum_bid_req) + ": " + AppUtils.formatItemPriceToUSPriceFormat(bid.minimumBid
                ?: 0.0)
        } else {
            _binding.etMinimumBid.hint = getString(R.string.minimum_bid) + ": " + AppUtils.formatItemPriceToUSPriceFormat(bid.minimumBid
                ?: 0.0)
        }

        _binding.tvBidProduct.text = bid.title
        _binding.tvBidProductId.text = bid.itemId.toString()
        _binding.tvBidProductPrice.text = if (bid.currentPrice != null) AppUtils.formatItemPriceToUSPriceFormat(bid.currentPrice ?: 0.00) else ""
        _binding.tvRetPolicy.text = if (bid.sellerReturnPolicy != null) AppUtils.toHTML(bid.sellerReturnPolicy ?: "") else ""

        _binding.btnCloseBid.setOnClickListener { dismiss() }
        _binding.ivClose.setOnClickListener { dismiss() }

        // Only the empty case is handled: clearing the field sets the error and hides the
        // double-check text. Typing does not clear the error; the click handler does that.
        _binding.etMinimumBid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isEmpty()) {
                    _binding.tilMinBid.error = getString(R.string.min_bid_error)
                    _binding.tvDoubleCheck.visibility = View.GONE
                }
            }

        })

        _binding.btnPlaceBid.setOnClickListener {
            // The amount comes from the typed field only while layoutMinBid is visible. For
            // example, "12.5" gives 12.5, while "abc" gives null plus an error, so nothing is
            // sent.
            val bidAmount = if (_binding.layoutMinBid.visibility == View.VISIBLE) {
                val inputText = _binding.etMinimumBid.text.toString()
                if (inputText.isEmpty()) {
                    //show error message
                    _binding.tilMinBid.error = getString(R.string.min_bid_error)
                    null
                } else {
                    val amount = inputText.toDoubleOrNull()
                    _binding.tilMinBid.error = if (amount == null) getString(R.string.min_bid_error) else null
                    amount
                }
            } else {
                minimumBid
            }

            if (bidAmount != null) {
                if (GoodWillCache.isUserLoggedIn) {
                    // The button stays disabled until the response observer decides whether to
                    // show and re-enable it.
                    _binding.btnPlaceBid.isEnabled = false
                    // Inside this initializer, "bid" still refers to the fragment's field, because
                    // the new local is not in scope yet. Item, quantity and seller are therefore
                    // copied from the shown item, and only the amount and device details are new.
                    val bid = Bid(
                        itemId = bid.itemId,
                        quantity = bid.quantity,
                        sellerId = bid.sellerId,
                        bidAmount = bidAmount,
                        mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                        mobAppPlatform = AppUtils.getOSInfo(),
                        mobAppVersion = AppUtils.getAppVersion()
                    )

                    // The result comes back asynchronously through placeBidResponse, which
                    // setupObservers handles.
                    productViewModel.placeBid(bid)
                } else {
                    // A logged-out user is sent to login, and no bid is sent.
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
        }

        _binding.tvTermsOfUse.setOnClickListener {
            // The dialog is hidden rather than dismissed, so it keeps its state while the web view
            // is open. isDialogHide records this so diaplayDialog can later show it again.
            setHideDialog(true)
            dialog?.hide()
            (activity as HomeActivity).openWebView(FooterLinks.TERMS_OF_USE_URL)
        }
    }

    fun setHideDialog(isHide: Boolean) {
        isDialogHide = isHide
    }

    fun getIsDialogHide(): Boolean {
        return isDialogHide
    }

    /**
     * Shows the hidden dialog again only if the fragment still holds a dialog.
     */
    fun diaplayDialog() {
        if (this.dialog != null) {
            dialog?.show()
        }
    }

    private fun setupObservers() {
        // Bound to the view lifecycle, so updates stop when the dialog's view is destroyed.
        productViewModel.placeBidResponse.observe(viewLifecycleOwner) {
            var pastDueMessage = it.pastDueMessage
            if (it.message.isNotEmpty()) {
                var bidMessage = it.message
                // Removes the link markup but keeps its label. For example, "See <a href='x'>My
                // dalmenix area</a> now" becomes "See My dalmenix area now". The label is then
                // made clickable below through a span.
                if (bidMessage.contains("<a href", true) && bidMessage.contains("My dalmenix area", true)) {
                    bidMessage = bidMessage.substring(0, bidMessage.indexOf("<a href")) +
                        bidMessage.substring(bidMessage.lowercase(Locale.ROOT).indexOf("My dalmenix area".lowercase(Locale.ROOT)), bidMessage.indexOf("</a>")) +
                        bidMessage.substring(bidMessage.indexOf("</a>") + 4, bidMessage.length)
                }

                // Same unwrapping for a link labelled with the contact page phrase. It runs only
                // on the already-unwrapped message.
                if (bidMessage.contains("<a href", true) && bidMessage.contains("Buyer/Contact Information page.".lowercase(),  true)) {
                    bidMessage = bidMessage.substring(0, bidMessage.indexOf("<a href")) +
                        bidMessage.substring(bidMessage.lowercase().indexOf("Buyer/Contact Information page.".lowercase()), bidMessage.indexOf("</a>")) +
                        bidMessage.substring(bidMessage.indexOf("</a>") + 4, bidMessage.length)
                }

                // The past-due text gets the same unwrapping when it links the area phrase.
                if (pastDueMessage != null && pastDueMessage.contains("<a href", true) && pastDueMessage.contains("My dalmenix area", true)) {
                    pastDueMessage = pastDueMessage.substring(0, pastDueMessage.indexOf("<a href")) +
                        pastDueMessage.substring(pastDueMessage.lowercase(Locale.ROOT).indexOf("My dalmenix area".lowercase(Locale.ROOT)), pastDueMessage.indexOf("</a>")) +
                        pastDueMessage.substring(pastDueMessage.indexOf("</a>") + 4, pastDueMessage.length)
                }

                isBidSuccessful = it.status
                showPlaceBidButton = it.result != -9 && it.result != -99
                // The button may stay visible only after a successful bid or after result -4 or
                // -5.
                showPlaceBidButton = it.status || it.result == -4 || it.result == -5 //show place bid button if the bid is successful or there is a bid submit error
                // Result -110 on a failed bid opens login instead of updating the dialog.
                if (it.result == -110 && !it.status) {
                    (activity as HomeActivity).startActivity(Intent(activity, LoginActivity::class.java))
                } else {
                    // For -4 and -5 the editable amount field returns, even if a preset amount was
                    // shown, and the server message is displayed as the error.
                    if (it.result == -5 || it.result == -4) {
                        //on a bid submit error, show the editable minimum bid field again
                        _binding.tvMinBid.visibility = View.GONE
                        _binding.layoutMinBid.visibility = View.VISIBLE
                        _binding.tvBidError.visibility = View.VISIBLE
                        _binding.tvBidError.text = it.message
                        _binding.tvQuickBidMessage.text = getString(R.string.bid_submit_terms)
                    } else {
                        if (it.result == -3) {
                            _binding.tvBidErrorMessage.visibility = View.VISIBLE
                        }
                        // For every other result, the input section is replaced by the message
                        // section.
                        _binding.layoutBidDefault.visibility = View.GONE
                        _binding.layoutBidMessage.visibility = View.VISIBLE
                        // The raw server message is shown first and is replaced below by the
                        // unwrapped, clickable version when either phrase is present.
                        _binding.tvBidMessage.text = AppUtils.toHTML(it.message) // bid message / existing bid text box
                        if (bidMessage.contains("My dalmenix area",  true) || bidMessage.contains("Buyer/Contact Information page.", true)) {
                            val str = AppUtils.toHTML(bidMessage)
                            val ss: SpannableString = SpannableString(str)
                            val clickableSpan: PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x1 = PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x1(this, str, "My dalmenix area", "Buyer/Contact Information page.")

                            if (str.contains("My dalmenix area", true)) {
                                // The span runs from the first match to the end of the last match,
                                // ignoring case. With a single occurrence it covers exactly the
                                // phrase.
                                ss.setSpan(clickableSpan, str.toString().lowercase(Locale.ROOT).indexOf("My dalmenix area".lowercase(Locale.ROOT)), str.toString().lowercase(Locale.ROOT).lastIndexOf("My dalmenix area".lowercase(Locale.ROOT)) + "My dalmenix area".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } else {
                                // The contact phrase is linked only when the area phrase is
                                // absent, so one clickable span is set per message.
                                ss.setSpan(clickableSpan, str.toString().lowercase(Locale.ROOT).indexOf("Buyer/Contact Information page.".lowercase(Locale.ROOT)), str.toString().lowercase(Locale.ROOT).lastIndexOf("Buyer/Contact Information page.".lowercase(Locale.ROOT)) + "Buyer/Contact Information page.".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // A transparent highlight hides the press color. LinkMovementMethod is
                            // needed for the span to receive taps.
                            _binding.tvBidMessage.highlightColor = Color.TRANSPARENT
                            _binding.tvBidMessage.movementMethod = LinkMovementMethod.getInstance()
                            _binding.tvBidMessage.text = ss
                        }

                        if (pastDueMessage != null) {
                            _binding.tvPastDueMessage.text = AppUtils.toHTML(pastDueMessage)
                            if (pastDueMessage.contains("My dalmenix area", true)) {
                                val str = AppUtils.toHTML(pastDueMessage)
                                val ss: SpannableString = SpannableString(str)
                                // This span is built with only the fragment, unlike the one for
                                // the bid message.
                                val clickableSpan: PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x2 = PlaceBidDialogFragmentSetupObserversClickableSpanClosure1x2(this)
                                ss.setSpan(clickableSpan, str.toString().lowercase(Locale.ROOT).indexOf("My dalmenix area".lowercase(Locale.ROOT)), str.toString().lowercase(Locale.ROOT).lastIndexOf("My dalmenix area".lowercase(Locale.ROOT)) + "My dalmenix area".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                _binding.tvPastDueMessage.highlightColor = Color.TRANSPARENT
                                _binding.tvPastDueMessage.movementMethod = LinkMovementMethod.getInstance()
                                _binding.tvPastDueMessage.text = ss
                            }
                        }
                    }

                    (activity as HomeActivity).updateProductDetails(_binding.tvBidProductId.text.toString())
                }
            } else {
                // An empty message counts as not successful, and showPlaceBidButton keeps whatever
                // value it had before.
                isBidSuccessful = false
            }

            // For example, status false with result -4 shows and re-enables the button. Status
            // true, or status false with result -3, hides it.
            if (!isBidSuccessful && showPlaceBidButton) {
                _binding.btnPlaceBid.visibility = View.VISIBLE
                _binding.btnPlaceBid.isEnabled = true
            } else {
                _binding.btnPlaceBid.visibility = View.GONE
            }
        }
    }

    /**
     * Internal, so code in the same module outside this class can ask the host to navigate. The
     * host must be HomeActivity.
     */
    internal fun goToOpenOrders() {
        (activity as HomeActivity).replaceFragment(OpenOrdersFragment::class.java, null, false)
    }

    internal fun goToMyProfile() {
        (activity as HomeActivity).replaceFragment(MyProfileFragment::class.java, null, false)
    }

}
