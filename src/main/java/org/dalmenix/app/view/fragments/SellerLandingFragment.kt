/*
 * Builds a seller's landing page from the seller name, category id and seller id passed in the
 * fragment arguments. onViewCreated wires the click handlers and the SellerViewModel observers
 * first, then requests the landing data and the seller's items when the network is available. The
 * seller response fills the header images, the collapsible description and pickup policy, the
 * address and hours, the store list and an embedded map web view. The items response fills a
 * two-column grid with at most four products. The store dialog reads the shared listStores and
 * storeSelected fields and moves the map marker to the chosen store.
 */
package org.dalmenix.app.view.fragments

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ProductsAdapter
import org.dalmenix.app.databinding.FragmentSellerLandingBinding
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.search.Search
import org.dalmenix.app.model.seller.SellerResponse
import org.dalmenix.app.model.seller.Store
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.utils.ui.observeOnce
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.SellerViewModel

class SellerLandingFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every view access below must happen after onCreateView has run.
     */
    private lateinit var _binding: FragmentSellerLandingBinding

    /**
     * Value of the store chosen in the dialog. Until the user picks one it is 0, so any store
     * whose value is 0 appears preselected.
     */
    private var storeSelected: Int = 0
    private lateinit var sellerName: String
    private lateinit var sellerAddress: String
    /**
     * Home phone formatted by PhoneNumberUtils. It stays null until a seller response with a
     * selectedSellerViewModel arrives.
     */
    private var sellerCall: String? = null
    private var sellerId = 0
    private var categoryId = 0

    private lateinit var sellerViewModel: SellerViewModel
    /**
     * Coordinates from the seller response. The marker is added at once only when mapReady is
     * true; otherwise the value is just stored.
     */
    private var sellerLatLng: LatLng? = null
    private var map: GoogleMap? = null
    private var mapReady = false

    /**
     * Replaced only when the response carries a store list. While it is empty, the store dialog
     * has no choices.
     */
    private var listStores: List<Store> = listOf()

    private var hot50Adapter: ProductsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSellerLandingBinding.inflate(inflater, container, false)
        return _binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to this fragment, so its LiveData outlive a view recreation of
        // the same fragment instance.
        sellerViewModel = ViewModelProvider(this).get(SellerViewModel::class.java)

        // When arguments are missing, the name falls back to an empty string and the ids to 0, and
        // these defaults are still sent in the requests below.
        sellerName = arguments?.getString("SELLER_NAME") ?: ""
        categoryId = arguments?.getInt("CATEGORY_ID") ?: 0
        sellerId = arguments?.getInt("SELLER_ID") ?: 0

        AppUtils.logCrashEvent(CrashEvents.SELLER_LANDING_START)

        // Listeners and observers are set up before the requests, so the UI is wired by the time
        // results are published.
        setupUI()
        setupObservers()

        if (AppUtils.isNetworkAvailable()) {
            sellerViewModel.getSellerLanding(sellerName)
            sellerViewModel.getSellerItems(sellerId, categoryId)
        } else {
            // Offline, nothing is requested, so the page stays unfilled and only the snackbar is
            // shown.
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutSellerLand, isCoordinatorLayout = false)
        }
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.SELLER_LANDING_STOP)
        super.onDestroy()
    }

    private fun setupUI() {
        _binding.apply {
            // The breadcrumb finishes the host activity and starts a fresh HomeActivity.
            tvPath.setOnClickListener {
                activity?.finish()
                startActivity(Intent(activity, HomeActivity::class.java))
            }

            // Opens the product list filtered to this seller's id. This fragment stays on the back
            // stack because removeCurrentFragmentFromStack is false.
            tvViewAll.setOnClickListener {

                val search = Search()
                search.closedAuctionEndingDate = TimeUtils.getDaysAgo(0)
                search.selectedSellerIds = sellerId.toString()

                val bundle = Bundle()
                bundle.putSerializable("SEARCH_MODEL", search)
                bundle.putSerializable("IS_MORE_FROM_SELLER", true)
                bundle.putSerializable("IS_CALL_NEW_LIST_API", false)
                (activity as HomeActivity).replaceFragment(ProductListFragment::class.java, bundle, removeCurrentFragmentFromStack = false)
            }

            rvSellerItems.layoutManager = GridLayoutManager(requireContext(), 2)
            rvSellerItems.isNestedScrollingEnabled = false

            etStore.setOnClickListener {
                showStoreDialog()
            }

            // The button's own label holds the expanded state. With "read more", a 12-line text
            // capped at 8 lines gets maxLines 12 and the label becomes "read less". The other
            // branch collapses the text back to 8 lines.
            btnDescViewMore.setOnClickListener {
                val buttonText = btnDescViewMore.text
                val textView = tvSellerDesc

                if (buttonText == getString(R.string.read_more)) {
                    if (textView.lineCount > textView.maxLines) {
                        textView.maxLines = textView.lineCount
                    }
                    btnDescViewMore.text = getString(R.string.read_less)
                } else {
                    // Lowers the cap only when the text runs past 8 lines, so shorter text is left
                    // as laid out.
                    if (textView.lineCount > 8) {
                        textView.maxLines = 8
                    }
                    btnDescViewMore.text = getString(R.string.read_more)
                }
            }

            // Works the same way as the description toggle, but uses the view more/view less
            // labels and collapses to 4 lines.
            btnPolicyViewMore.setOnClickListener {
                val buttonText = btnPolicyViewMore.text
                val textView = tvPickupPolicy

                if (buttonText == getString(R.string.view_more)) {
                    if (textView.lineCount > textView.maxLines) {
                        textView.maxLines = textView.lineCount
                    }
                    btnPolicyViewMore.text = getString(R.string.view_less)
                } else {
                    if (textView.lineCount > 4) {
                        textView.maxLines = 4
                    }
                    btnPolicyViewMore.text = getString(R.string.view_more)
                }
            }

            tvContactSupport.setOnClickListener {
                (activity as HomeActivity).openWebView(FooterLinks.CONTACT_SUPPORT_URL)
            }

            (activity as HomeActivity).run {
                // The banner image and its alt text come from the host activity. The content
                // description is replaced only when the alt text is non-empty.
                if (!bannerSpaceAltText.isNullOrEmpty()) {
                    imgBottomBanner.contentDescription = bannerSpaceAltText
                }

                GlideApp.with(this@SellerLandingFragment)
                    .load(bannerSpace)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_error)
                    .fitCenter()
                    .into(imgBottomBanner)
            }
        }
    }

    private fun setupObservers() {
        sellerViewModel.apply {

            // The true/false flag is forwarded to the host activity's loader, which is shown with
            // the loading text.
            showLoader.observe(viewLifecycleOwner) {
                if (it)
                    (activity as HomeActivity).showLoader(getString(R.string.loading))
                else
                    (activity as HomeActivity).hideLoader()
            }

            sellerResponse.observeOnce(viewLifecycleOwner) {
                setSellerDetails(it)
            }

            sellerItems.observeOnce(viewLifecycleOwner) {
                // Show at most 4 items from the seller
                val sellerList : List<Product> = if (it.size > 4) {
                    it.take(4)
                } else {
                    it
                }

                // The capped list is passed to ProductsAdapter as an ArrayList, in grid mode with
                // the view icon and ads turned off.
                hot50Adapter = ProductsAdapter(sellerList as ArrayList<Product>, _binding.rvSellerItems, isGridLayout = true, showViewIcon = false, showAds = false).apply {
                    setItemViewType(1)
                }

                _binding.rvSellerItems.adapter = hot50Adapter

                // A click hands the product id to redirectToDetail.
                hot50Adapter?.onItemClicked = {
                    redirectToDetail(it)

                }

            }
        }
    }

//to view the whole details about product

    private fun redirectToDetail(productId: Int) {
        // Passes null to ProductListFragment.setLikeItem, then adds ProductDetailsFragment through
        // FragmentUtils.addFragmentExclusive with the product id as PRODUCT_ID.
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", productId)
        ProductListFragment.setLikeItem(null)
        FragmentUtils.addFragmentExclusive(ProductDetailsFragment::class.java as Class<Fragment>, bundle, activity as HomeActivity)
    }

    /**
     * A null response, or one without selectedSellerViewModel, leaves the header untouched. A
     * response without stores keeps the earlier listStores.
     */
    private fun setSellerDetails(it: SellerResponse?) {
        if (it?.sellerStoreViewModel != null) {
            listStores = it.sellerStoreViewModel!!
        }

        it?.selectedSellerViewModel?.apply {
            _binding.tvBreadCrumb.text = companyName

            GlideApp.with(this@SellerLandingFragment)
                .load(landingPagePhoto)
                .fitCenter()
                .error(R.drawable.ic_error)
                .into(_binding.ivSellerPhoto)

            GlideApp.with(this@SellerLandingFragment)
                .load(landingPageLogo)
                .error(R.drawable.ic_error)
                .into(_binding.ivSellerLogo)

            // The same logo is loaded a second time into a second image view.
            GlideApp.with(this@SellerLandingFragment)
                .load(landingPageLogo)
                .error(R.drawable.ic_error)
                .into(_binding.ivSellerLogoUp)

            if (!landingPageDesc.isNullOrEmpty()) {
                _binding.tvSellerDesc.text = AppUtils.toHTML(landingPageDesc!!)
            }
            // post runs the check after layout, so lineCount is the wrapped count and is compared
            // against the maxLines set in the layout.
            _binding.tvSellerDesc.post {
                // Get the number of lines after the text is laid out
                val lineCount = _binding.tvSellerDesc.lineCount

                // Check if the text exceeds the max lines
                if (lineCount > _binding.tvSellerDesc.maxLines) {
                    // Show the "View More" button
                    _binding.btnDescViewMore.visibility = View.VISIBLE
                } else {
                    // Hide the "View More" button if the text fits
                    _binding.btnDescViewMore.visibility = View.GONE
                }
            }

            // When the policy is null, tvPickupPolicy keeps whatever text the layout gave it.
            if (pickupPolicy != null) {
                _binding.tvPickupPolicy.text = AppUtils.toHTML(pickupPolicy)
            }
            _binding.tvPickupPolicy.post {
                // Get the number of lines after the text is laid out
                val lineCount = _binding.tvPickupPolicy.lineCount

                // Check if the text exceeds the max lines
                if (lineCount > _binding.tvPickupPolicy.maxLines) {
                    // Show the "View More" button
                    _binding.btnPolicyViewMore.visibility = View.VISIBLE
                } else {
                    // Hide the "View More" button if the text fits
                    _binding.btnPolicyViewMore.visibility = View.GONE
                }
            }
            sellerAddress = pickupAddress!!
            sellerCall = PhoneNumberUtils.formatNumber(homePhone)

            _binding.tvWhen.text = pickupHours
            _binding.tvAddress.text = sellerAddress

            // Local vals let the nullable coordinates smart-cast. A marker is placed only when
            // both are present.
            val latitude = latitude
            val longitude = longitude
            if (latitude != null && longitude != null) {
                sellerLatLng = LatLng(latitude, longitude)
                if (mapReady) {
                    addMarker(sellerLatLng!!, sellerAddress)
                }
            }

            // Builds an HTML iframe for a Google Maps embed URL. The street, city, state and zip
            // are each passed through AppUtils.encodeText and joined with commas.
            val iframe = "<iframe _ngcontent-serverapp-c109=\"\" width=\"100%\" height=\"350\" frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" src=\"https://www.google.com/maps?q=${AppUtils.encodeText(pickupStreet)}, ${AppUtils.encodeText(pickupCity)}, ${AppUtils.encodeText(pickupState)}, ${AppUtils.encodeText(pickupZip)}&amp;output=embed\"</iframe>"
            val webView = _binding.webViewMap
            webView.settings.javaScriptEnabled = true
            // JavaScript is enabled before loadData, so the embedded map page can run its scripts.
            webView.loadData(iframe, "text/html", null)
        }
    }

    private fun showStoreDialog() {
        // Turns every store into a DialogItem, and only the one whose value equals storeSelected
        // is marked as checked.
        val result = ArrayList<DialogItem>()

        listStores.forEach {
            if (it.value == storeSelected) {
                result.add(DialogItem(it.label, it.value, true))
            } else {
                result.add(DialogItem(it.label, it.value, false))
            }
        }

        CustomAlerts.showSingleChoiceDialog(requireActivity(), result, R.string.select_store) {

            // The dialog callback receives the chosen value, not a list index, and later lookups
            // match against Store.value.
            storeSelected = it

            // Every store whose value matches is applied in turn, so with duplicate values the
            // last match's label and marker win.
            listStores.forEach {
                if (it.value == storeSelected)
                    _binding.apply {
                        etStore.setText(it.label)
                        // Clears the earlier marker first, so only the chosen store is marked.
                        map?.clear()

                        val latitude = it.storeLat
                        val longitude = it.storeLng
                        if (latitude != null && longitude != null) {
                            addMarker(LatLng(latitude, longitude), it.storeAddress)
                        }
                    }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    /**
     * Removes the observers registered with this fragment as the owner from the three LiveData
     * fields.
     */
    private fun removeObservers() {
        sellerViewModel.apply {
            sellerResponse.removeObservers(this@SellerLandingFragment)
            showLoader.removeObservers(this@SellerLandingFragment)
            sellerItems.removeObservers(this@SellerLandingFragment)
        }
    }

    /**
     * Zooms the camera to level 10 on the point and adds a marker titled with the address, with
     * its info window open. When map is null, each call is skipped.
     */
    private fun addMarker(latLng: LatLng, address: String?) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
        val marker = map?.addMarker(MarkerOptions().position(latLng).title(address))
        marker?.showInfoWindow()
    }
}
