/*
 * Shows one story from the home screen's story carousel. The story id comes in the
 * AppConstants.MY_STORY_ID extra; the stories are fetched again through DashboardViewModel and the
 * one with that id is shown as a page with its title, picture and text, in the web view layout that
 * WebViewFragment also uses. An unknown id shows a not-found line.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentWebviewBinding
import org.dalmenix.app.model.dashboard.MyStories
import org.dalmenix.app.utils.AppConstants
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.viewmodel.DashboardViewModel

class GoodwillStoryActivity : AppCompatActivity() {
    private lateinit var storyBinding: FragmentWebviewBinding
    private lateinit var dashboardViewModel: DashboardViewModel
    private var storyId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(
                    this,
                    R.color.brandPrimary
                )
            )
        )
        storyBinding = FragmentWebviewBinding.inflate(layoutInflater)
        setContentView(storyBinding.root)
        AppUtils.applyEdgeToEdgePadding(storyBinding.root, true, true)
        dashboardViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        storyId = intent.getIntExtra(AppConstants.MY_STORY_ID, 0)

        dashboardViewModel.listMyStories.observe(this) { bannerData ->
            showStory(bannerData?.myStories?.find { it.id == storyId })
        }
        if (AppUtils.isNetworkAvailable()) {
            dashboardViewModel.getMyStoryData()
        } else {
            CustomSnackBar.showNoInternetSnackBar(storyBinding.root, false)
        }
    }

    private fun showStory(story: MyStories?) {
        val page = if (story == null) {
            "<p>This story is no longer available.</p>"
        } else {
            title = story.imageTitle
            "<h2>" + TextUtils.htmlEncode(story.imageTitle.orEmpty()) + "</h2>" +
                    (if (story.mobileImageURL.isNullOrEmpty()) "" else
                        "<img style=\"width:100%\" alt=\"" + TextUtils.htmlEncode(story.imageAltText.orEmpty()) +
                                "\" src=\"" + TextUtils.htmlEncode(story.mobileImageURL) + "\"/>") +
                    "<div>" + story.myStoryText.orEmpty() + "</div>"
        }
        storyBinding.wvGoodwill.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }
}
