/*
 * Shows one large product image above a horizontal strip of thumbnails, using an image list, a
 * server prefix and a starting index taken from the fragment arguments. onViewCreated must read
 * the arguments before setupUI, because setupUI builds the first URL and the adapter from them. A
 * thumbnail click loads the string the adapter passes straight into the main image. Destroying the
 * fragment sets ProductRepo.startTimer to true.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.dalmenix.app.GlideApp
import org.dalmenix.app.adapter.ImageThumbnailAdapter
import org.dalmenix.app.databinding.ImageViewerBinding
import org.dalmenix.app.repository.ProductRepo
import org.dalmenix.app.utils.AppUtils

class ImageViewerFragment : Fragment() {

    private lateinit var _binding: ImageViewerBinding
    private lateinit var imageThumbnailAdapter: ImageThumbnailAdapter

    private lateinit var imageServer: String
    private var images: ArrayList<String> = arrayListOf()
    private var selectedImagePosition: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ImageViewerBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! on IMAGES and IMAGE_SERVER throws if the caller left either key out. A missing
        // position key makes Bundle.getInt return 0.
        images = arguments?.getStringArrayList("IMAGES")!!
        imageServer = arguments?.getString("IMAGE_SERVER")!!
        selectedImagePosition = arguments?.getInt("BUNDLE_IMAGE_POSITION") ?: 0
        AppUtils.log(images.toString())

        setupUI()
    }

    private fun setupUI() {
        _binding.rvDetailImages.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The first URL is the server prefix joined directly to the file name, so "S/" and "a.jpg"
        // give "S/a.jpg". The position must be a valid index into images, or this throws.
        setImage("$imageServer${images[selectedImagePosition]}", true)

        imageThumbnailAdapter = ImageThumbnailAdapter(images, imageServer, selectedImagePosition)
        imageThumbnailAdapter.onImageClick = {
            setImage(it, false)
        }
        _binding.rvDetailImages.adapter = imageThumbnailAdapter

        _binding.rvDetailImages.scrollToPosition(selectedImagePosition)
    }

    /**
     * reset() runs before every load except the first, so the starting image is loaded without it.
     * No prefix is added here, so it must already be a full address.
     */
    private fun setImage(it: String, isFirstTime: Boolean) {
        if (!isFirstTime) {
            _binding.ivProductImage.reset()
        }
        GlideApp.with(this).load(it).into(_binding.ivProductImage)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProductRepo.startTimer.value = true
    }
}
