package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.like.OnLikeListener
import java.util.Timer
import org.dalmenix.app.R
import org.dalmenix.app.adapter.BidHistoryAdapter
import org.dalmenix.app.adapter.FeaturedAdapter
import org.dalmenix.app.adapter.RecommendYouMayLikeAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CategoryViewModel
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.DashboardViewModel
import org.dalmenix.app.viewmodel.ProductViewModel
import org.dalmenix.app.viewmodel.SellerViewModel

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {
    var whiteColor: Int = 0
    private var sellerId: Int = 0
    internal lateinit var _binding: FragmentProductDetailsBinding
    var productId: Int = 0

    private var buyNowError: String? = null
    private var productViewModel: ProductViewModel? = null
    private var sellerViewModel: SellerViewModel? = null
    private var recommendedAdapter: RecommendYouMayLikeAdapter? = null
    private var maxQuantity = 0
    private var moreFromThisAdapter: FeaturedAdapter? = null
    private var bidHistoryAdapter: BidHistoryAdapter? = null
    private var customerServiceViewModel: CustomerServiceViewModel? = null
    private var productDetail: ProductDetail? = null
    internal var categoryLevel = 1

    var callbackManager: CallbackManager? = null
    var expandableBGColor: Int = 0
    private var dashboardViewModel: DashboardViewModel? = null
    private var qtyShipSelected = 1
    internal var categoryId: Int = 0
    private var sellerLandingPageName: String? = null

    private var selectedAddress: Int = 0
    private var selectedCountry: String = "US"

    private var qtySelected: Int = 1

    private var showBuyNow: Boolean = false
    private var showBid: Boolean = false

    var isStartTimer: Boolean = false
    private var handler: Handler? = null
    var timer: Timer? = null
    private var update: Runnable? = null
    var currentPage: Int = 0
    var moreItemList = arrayListOf<Product>()
    private var customerService: String = ""
    var isProductListApiCalled: Boolean = false

    val DELAY_MS: Long = 500L
    val PERIOD_MS: Long = 2000L
    private var categoryViewModel: CategoryViewModel? = null

    private var charLimit = 550
    private var charLimitProfile = 900
    private var callback: BuyNowActions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("PRODUCT_ID"))
                productId = it.getInt("PRODUCT_ID")
        }
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_DETAILS_START)
        _binding.pullToRefresh.setOnRefreshListener {
            _binding.etBid.text.clear()
            _binding.tvBidError.text = ""
            if (AppUtils.isNetworkAvailable()) {
                getProductDetailsData()
            } else
                CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)

            _binding.pullToRefresh.isRefreshing = false
        }
        isStartTimer = false
        initData()
        if (AppUtils.isNetworkAvailable()) {
            getProductDetailsData()
        } else
            CustomSnackBar.showNoInternetSnackBar(_binding.layoutProdDetails, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("PRODUCT_ID", productId)
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.PRODUCT_DETAILS_STOP)
        (activity as HomeActivity).checkAllowMobile(false)
        try {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun initData() {
        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        expandableBGColor = ContextCompat.getColor(requireContext(), R.color.expandableBg)
        customerServiceViewModel =
            ViewModelProvider(this).get(CustomerServiceViewModel::class.java)
        productViewModel =
            ViewModelProvider(requireActivity()).get(ProductViewModel::class.java)

        sellerViewModel = ViewModelProvider(this)
            .get(SellerViewModel::class.java)

        dashboardViewModel = activity?.let {
            ViewModelProvider(it).get(DashboardViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        categoryViewModel = activity?.let {
            ViewModelProvider(it).get(CategoryViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        arguments?.let {
            productId = it.getInt("PRODUCT_ID")
            if (it.containsKey("BUY_NOW_ERROR"))
                buyNowError = it.getString("BUY_NOW_ERROR")
        }
        callback = this
        setupUI()
        setupObservers()
        if (GoodWillCache.isUserLoggedIn()) {
            _binding.ivShareEmail.visibility = View.VISIBLE
        } else {
            _binding.ivShareEmail.visibility = View.GONE
        }
    }

}
