package org.dalmenix.app.view.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.like.OnLikeListener
import java.util.Timer
import java.util.TimerTask
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ProductImagesPagerAdapter
import org.dalmenix.app.databinding.FragmentProductDetailsBinding
import org.dalmenix.app.iface.BuyNowActions
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.view.HomeActivity

class ProductDetailsFragment : Fragment(), OnLikeListener, BuyNowActions {

    lateinit var _binding: FragmentProductDetailsBinding

    private val DELAY_MS: Long = 500
    private val PERIOD_MS: Long = 4000

    private var timer: Timer? = null
    private var currentPage = 0
    private var handler: Handler? = null
    private var update: Runnable? = null
    private var isStartTimer: Boolean = false
    private var charLimit = 500
    private var expandableBGColor: Int = 0

    private fun expandShippingInfo() {
        _binding.iDetailExp.iParentShip.layoutParentShipping.contentDescription =
            getString(R.string.shipping_expanded)
        _binding.iDetailExp.iParentShip.layoutParentShipping.setBackgroundColor(expandableBGColor)
        _binding.iDetailExp.iParentShip.tvParentShipping.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_up,
            0
        )
        _binding.iDetailExp.elShipping.expand()
    }


    private fun setSpannableText(
        textView: AppCompatTextView,
        text: String,
        clickableString: String,
        onClick: () -> Unit,
    ) {
        val spannableString = SpannableString(text)

        // 1. สร้าง ClickableSpan
        val clickableSpan = ProductDetailsFragmentSetSpannableTextClickableSpanClosure(onClick, this)

        // 2. หาตำแหน่งของ clickableString
        val startIndex = text.lowercase().indexOf(clickableString.lowercase())
        val endIndex = (text.lowercase().lastIndexOf(clickableString.lowercase())) + clickableString.length

        // 3. ตั้งค่า Span
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.visibility = VISIBLE

    }

    private fun initCarousel(imageList: ArrayList<String>, productDetail: ProductDetail) {
        val list = mutableListOf<CarouselItem>()
        for (item in imageList.indices) {
            list.add(
                CarouselItem(
                    imageUrl = "${productDetail.imageServer}${imageList[item]}",
                    caption = getString(R.string.open_image_viewer)
                )
            )
        }

        _binding.viewPagerCarousel.adapter = context?.let { ctx ->
            ProductImagesPagerAdapter(ctx, imageList, productDetail.imageServer,
                object : ProductImagesPagerAdapter.OnClick {
                    override fun onItemClick(position: Int) {
                        gotoImagePreviewer(productDetail, imageList, position)
                        ProductRepo.startTimer.value = false
                    }
                })
        }
        _binding.indicatroProductDetails.setViewPager(_binding.viewPagerCarousel)

        handler = Handler()
        update = Runnable {
            try {
                if (currentPage == imageList.size) {
                    currentPage = 0
                }
                _binding.viewPagerCarousel.setCurrentItem(currentPage++, true)
            } catch (_: Exception) {
            }
        }
        if (!isStartTimer) {
            isStartTimer = true
            startTimer()
        }
    }

    private fun startTimer() {
        if (timer == null) timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    if (update != null && handler != null) handler?.post(update!!)
                } catch (e: Exception) {
                    Log.e("err", e.message.toString())
                }
            }
        }, DELAY_MS, PERIOD_MS)
    }

    private fun gotoImagePreviewer(
        productDetail: ProductDetail,
        imageList: ArrayList<String>,
        position: Int,
    ) {
        val bundle = Bundle()
        bundle.putString("IMAGE_SERVER", productDetail.imageServer)
        bundle.putStringArrayList("IMAGES", imageList)
        bundle.putInt("BUNDLE_IMAGE_POSITION", position)
        (activity as HomeActivity).replaceFragment(ImageViewerFragment::class.java, bundle, false)
    }

    private fun setItemDescription(productDetail: ProductDetail) {
        val tvItemDesc = _binding.iDetailExp.iChildItem.tvItemDesc
        val tvItemDescLength = _binding.iDetailExp.iChildItem.tvItemDescLength
        tvItemDesc.visibility = VISIBLE
        tvItemDescLength.visibility = GONE

        val (description, isCut) = findcharAndReturn1(productDetail.description, charLimit)

        tvItemDesc.text = AppUtils.toHTML(description)?.trim()
        tvItemDescLength.text = AppUtils.toHTML(productDetail.description)?.trim()
        tvItemDesc.post {
            if (!isCut) {
                Log.e("btnDescViewMore", "VISIBLE")
                tvItemDescLength.visibility = VISIBLE
                tvItemDesc.visibility = GONE
                _binding.iDetailExp.iChildItem.btnDescViewMore.visibility = GONE
            } else {
                Log.e("btnDescViewMore", "VISIBLE")
                tvItemDescLength.visibility = GONE
                tvItemDesc.visibility = VISIBLE
                _binding.iDetailExp.iChildItem.btnDescViewMore.visibility = VISIBLE
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvItemDesc.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            tvItemDescLength.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    private fun findcharAndReturnProfile1(
        description: String,
        limitChar: Int,
    ): Pair<String, Boolean> {
        val descriptionString = AppUtils.toHTML(description)
        val list: List<String> = descriptionString?.trim().toString().split(" ")
        var countChar = 0
        var joinString = ""

        for (indexNo in list.indices) {
            countChar += filterHTMLAndSpaceLengthProfile(list[indexNo])
            if (indexNo == list.size - 1 && countChar == limitChar) {
                return Pair(description, false)
            } else if (countChar >= limitChar) {
                val joinArrayAndStringCount =
                    joinAndReturnProfile1(description, description, list, indexNo, limitChar)
                joinString = joinArrayAndStringCount.first
                val sparecount = joinArrayAndStringCount.second

                val join = joinString.substring(
                    joinString.lastIndexOf(" ") + 1,
                    joinString.length
                )
                var space = ""
                if (join.length > AppUtils.toHTML(join).toString().length) {
                    space = join.substring(
                        AppUtils.toHTML(join).toString().length,
                        join.length
                    )
                }

                return Pair(
                    joinString.substring(
                        startIndex = 0,
                        endIndex = joinString.toString().length - sparecount - space.length
                    ), true
                )
            }
        }
        return Pair(description, false)
    }

    // Cuts the description after about limitChar visible characters; the flag tells whether it was cut.
    private fun findcharAndReturn1(description: String, limitChar: Int): Pair<String, Boolean> {
        val descriptionString = AppUtils.toHTML(description)
        val list = (descriptionString?.trim() ?: "").split(" ")
        var countChar = 0
        var joinString = ""

        for (indexNo in list.indices) {
            countChar += filterHTMLAndSpaceLength(list[indexNo])
            if (indexNo == list.size - 1 && countChar == limitChar) {
                return Pair(description, false)
            } else if (countChar >= limitChar) {
                val joinArrayAndStringCount =
                    joinAndReturn1(description, description, list, indexNo, limitChar)
                joinString = joinArrayAndStringCount.first
                val sparecount = joinArrayAndStringCount.second

                val join = joinString.substring(
                    joinString.lastIndexOf(" ") + 1,
                    joinString.length
                )
                var space = ""

                if (join.length > AppUtils.toHTML(join).toString().length) {
                    space = join.substring(
                        AppUtils.toHTML(join).toString().length,
                        join.length
                    )
                }
                return Pair(
                    joinString.substring(
                        startIndex = 0,
                        endIndex = joinString.toString().length - sparecount - space.length
                    ), true
                )
            }
        }
        return Pair(description, false)
    }

    private fun filterHTMLAndSpaceLengthProfile(string: String): Int {
        return string
            .replace(" ", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace("^\\s*", "")
            .length
    }

    private fun filterHTMLAndSpaceLength(string: String): Int {
        return string
            .replace(" ", "")
            .replace("\n", "")
            .replace("\t", "")
            .replace("^\\s*", "")
            .length
    }

    // Rejoins the description pieces up to the word where the limit is reached and
    // returns the joined text together with the number of trailing characters to drop.
    private fun joinAndReturn1(
        description: String,
        descriptionString: String,
        arr: List<String>,
        indexNo: Int,
        limitChar: Int,
    ): Pair<String, Int> {

        var join1 = ""
        var countBreak = 1
        var arr2: MutableList<String> = mutableListOf()
        var arr1: MutableList<String> = mutableListOf()
        var arrCountBreak: MutableList<String> = mutableListOf()
        var removeWord = ""
        if (indexNo != arr.size - 1) {
            arr2 = description.split(" ${arr[indexNo + 1]} ").toMutableList()
            arr1 = descriptionString.split(" ${arr[indexNo + 1]} ").toMutableList()
            if (arr2.size > 2) {
                arrCountBreak = description.split(" ${arr[indexNo]} ").toMutableList()
                removeWord =
                    if (arrCountBreak.size >= 2) arrCountBreak[1].split(" ")[0] else ""
            }
            for (x in arr1.indices) {
                join1 += arr1[x]
                if (filterHTMLAndSpaceLength(AppUtils.toHTML(join1)?.trim().toString()) < limitChar) {
                    countBreak++
                } else if (filterHTMLAndSpaceLength(
                        AppUtils.toHTML(join1)?.trim().toString()
                    ) == limitChar ||
                    filterHTMLAndSpaceLength(
                        AppUtils.toHTML(join1)?.trim().toString()
                    ) < limitChar + arr[indexNo].length
                ) {
                    break
                } else {
                    if (countBreak > 1) {
                        countBreak--
                        break
                    }
                }
            }
        } else {
            arr2.add(description)
            arr1.add(descriptionString)
        }
        if (countBreak > arr2.size) countBreak = arr2.size

        join1 = ""
        var join = ""

        for (n in 0 until countBreak) {
            if (n > 0) {
                if (AppUtils.toHTML(removeWord)?.trim().toString() == arr[indexNo + 1]) {
                    join1 = "$join1 $removeWord "
                    join = "$join $removeWord "
                } else {
                    join1 = "$join1 ${arr[indexNo + 1]} "
                    join = "$join ${arr[indexNo + 1]} "
                }
            }
            join1 += arr2[n]
            join += arr1[n]
        }
        val ahtml = AppUtils.toHTML(join)?.trim().toString()

        var space: Int = filterHTMLAndSpaceLength(
            ahtml
        ) -
                limitChar
        if (space < 0) space = 0
        for (i in 0..10) {
            if (AppUtils.toHTML(
                    join.substring(
                        join.length - space - i,
                        join.length
                    )
                )?.trim().toString().replace(" ", "").length == space
            ) {
                space += i
                break
            }

        }
        return Pair(join1, space)
    }
}
