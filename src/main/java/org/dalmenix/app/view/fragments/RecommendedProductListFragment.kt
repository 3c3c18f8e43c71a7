/*
 * Shows a two-column grid of recommended products, choosing personal logic for a logged-in user
 * and home logic otherwise. It loads on each resume while online, and also at view creation when
 * SEARCH_MODEL is in the arguments. A tapped item opens product details through the home activity.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.emarsys.Emarsys
import com.emarsys.predict.api.model.Logic
import com.emarsys.predict.api.model.RecommendationLogic

import kotlin.jvm.JvmStatic

import org.dalmenix.app.adapter.RecommendedListAdapter
import org.dalmenix.app.databinding.FragmentRecommendedProductListingBinding
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity

class RecommendedProductListFragment : Fragment() {
    private lateinit var _binding: FragmentRecommendedProductListingBinding
    private var recommendedAdapter: RecommendedListAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances; it is null until set.
         */
        private var isLikeItem: Boolean? = null

        @JvmStatic
        fun isLikeItem(): Boolean? {
            return isLikeItem
        }

        @JvmStatic
        fun setLikeItem(isLikeClicked: Boolean?) {
            isLikeItem = isLikeClicked
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and used by every later step, so nothing may touch it
        // before onCreateView.
        _binding = FragmentRecommendedProductListingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen refreshes the recommendations. When offline, the current list is
        // left as it is.
        if (AppUtils.isNetworkAvailable()) {
            getProducts()
        }
        Log.d("TAG", "onResume: called")
    }

    private fun getProducts() {
        Emarsys.predict.apply {
            var recommendationLogic: Logic? = null
            // Both logic kinds receive the same five-entry list, and only the login state decides
            // which kind is used.
            if (GoodWillCache.isUserLoggedIn) {
                recommendationLogic =
                    RecommendationLogic.personal(listOf("1", "2", "3", "4", "5"))
            } else {
                recommendationLogic =
                    RecommendationLogic.home(listOf("1", "2", "3", "4", "5"))
            }
            recommendProducts(
                recommendationLogic,
                5

            ) {
                // Here it is the result list, shadowing the callback's result object. A null
                // result skips all view updates.
                it.result?.let {
                    Log.e("categories----", "" + it.size)
                    if (it.isEmpty()) {
                        _binding.rvProductList.visibility = View.GONE
                        _binding.imgNoRecords.visibility = View.VISIBLE
                    } else {
                        _binding.rvProductList.visibility = View.VISIBLE
                        _binding.imgNoRecords.visibility = View.GONE
                    }
                    // A new adapter and grid replace the old ones on each call, so the list is
                    // rebuilt rather than updated.
                    recommendedAdapter = RecommendedListAdapter(
                        it, false,
                        _binding.rvProductList
                    )
                    _binding.rvProductList.layoutManager = GridLayoutManager(
                        activity, 2
                    )
                    _binding.rvProductList.adapter = recommendedAdapter

                    recommendedAdapter?.onItemClicked = {
                        gotoProductDetail(it)
                    }
                }
                // Errors are only logged, and the views keep whatever state they had.
                it.errorCause?.let {
                    // failed: handle the error
                    Log.e("Home", "Error happened: ${it.message}")

                }
            }
        }

    }

    /**
     * Opens product details for the id. The cast requires a HomeActivity host and throws
     * otherwise.
     */
    fun gotoProductDetail(itemId: Int) {
        val bundle = Bundle()
        bundle.putInt(PRODUCT_ID, itemId)
        bundle.putString("BUNDLE_PRODUCT_DETAILS_FROM", FROM_SCREEN_DETAILS)
        (activity as HomeActivity).addNewFragment(
            ProductDetailsFragment::class.java,
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // With SEARCH_MODEL present, the list loads here and again in onResume. Without it only
        // onResume loads, and no snackbar is shown offline.
        if (arguments != null && arguments!!.containsKey(SEARCH_MODEL)) {
            if (AppUtils.isNetworkAvailable()) {
                getProducts()
            } else {
                CustomSnackBar.showNoInternetSnackBar(_binding.layoutProductList, false)
            }

        }
        _binding.ivPath.setOnClickListener {
            (activity as HomeActivity).goToHome()
        }

    }

    private fun setupUI() {


        _binding.imgBanner.visibility = View.GONE

    }
}
