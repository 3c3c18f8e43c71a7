package org.dalmenix.app.view.fragments

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.RecommendationLogic
import com.like.OnLikeListener
import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.adapter.RecommendYouMayLikeAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.seller.Seller
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.view.HomeActivity

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    private lateinit var _binding: FragmentProductDetailsBinding
    private var recommendedAdapter: RecommendYouMayLikeAdapter? = null
    private var sellerLandingPageName: String? = null

    private fun getRecommendedProducts(itemID: Int) {
        Emarsys.predict.recommendProducts(

            RecommendationLogic.related(itemID.toString()), 3
        ) { result ->
            result.result?.let {

                Log.e("products----", "" + it.size)

                if (it.isEmpty()) {
                    _binding.tvYouMayAlsoLike.visibility = View.GONE
                    _binding.rvAlsoLike.visibility = View.GONE
                } else {
                    _binding.tvYouMayAlsoLike.visibility = View.VISIBLE
                    _binding.rvAlsoLike.visibility = View.VISIBLE
                }

                recommendedAdapter = RecommendYouMayLikeAdapter(
                    it as ArrayList<com.emarsys.predict.api.model.Product>,
                    _binding.rvAlsoLike
                )
                _binding.rvAlsoLike.adapter = recommendedAdapter
                recommendedAdapter?.setOnItemClicked { product ->
                    gotoProductDetail(product.toInt())

                }
            }


            result.errorCause?.let {
                Log.e("Home", "Error happened: ${it.message}")
            }
        }


    }

    fun gotoProductDetail(itemID: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", itemID)
        bundle.putString("BUNDLE_PRODUCT_DETAILS_FROM", "FROM_SCREEN_DETAILS")

        (activity as HomeActivity).addNewFragment(
            ProductDetailsFragment::class.java, bundle
        )

    }

    private fun setSellerInfo(seller: Seller?) {
        _binding.iDetailExp.iChildSeller.tvSellerName.text =
            AppUtils.toHTML("<u>${seller?.companyName}</u>")
        _binding.iDetailExp.iChildSeller.tvSellerName.contentDescription =
            "${seller?.companyName} button"
        _binding.iDetailExp.iChildSeller.tvSellerName.setOnClickListener {
            if (sellerLandingPageName != null) {
                _binding.iDetailExp.elItemInfo.collapse()
                goToSellerLanding()
            }
        }
        _binding.iDetailExp.iChildSeller.tvLocation.text = "${seller?.city}, ${seller?.state}"
        _binding.iDetailExp.iChildSeller.tvContactInfo.text =
            "${seller?.companyName}\n${seller?.street}\n${seller?.city}, ${seller?.state} ${seller?.zip}"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _binding.iDetailExp.iChildSeller.tvRetPolicy.justificationMode =
                Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        // Each seller text is parsed as HTML twice so escaped markup gets rendered
        seller?.returnPolicy?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvRetPolicy.text = spanned
        }

        seller?.covid19Update?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvEmergencyUpdate.text =
                spanned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvEmergencyUpdate.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }
        seller?.customerService?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvCustService.text =
                spanned

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvCustService.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }
        seller?.missionStatement?.let {
            val spanned = AppUtils.toHTML(AppUtils.toHTML(it).toString())
            _binding.iDetailExp.iChildSeller.tvMissionStat.text =
                spanned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _binding.iDetailExp.iChildSeller.tvMissionStat.justificationMode =
                    Layout.JUSTIFICATION_MODE_INTER_WORD
            }
        }

        if (seller?.bannerSpaceMobile != null && seller.bannerSpaceMobile.isNotEmpty()) {
            GlideApp.with(this).load(seller.bannerSpaceMobile).thumbnail(0.5f)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_error).fitCenter()
                .into(_binding.imgDetailBanner)
        } else {
            _binding.imgDetailBanner.visibility = View.GONE
        }
    }

}
