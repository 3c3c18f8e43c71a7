/*
 * Shows one support ticket's conversation and lets the buyer reply to it, close it or reopen it,
 * with up to ten photo or PDF attachments. onViewCreated reads the ticket from the arguments, asks
 * CustomerServiceViewModel for its messages, builds the views and starts observing. The
 * ticketMessage observer fills the message list and then loads product or order details for the
 * header. Sending goes through validateAndSendMessage, performSendMessage and getTicketRequest; a
 * successful ticketResponse clears the draft and fetches the messages again. Attachments arrive
 * through the permission request, the chooser in selectOption and onActivityResult, and they live
 * in the attachment adapter's items.
 */
package org.dalmenix.app.view.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.dalmenix.app.GlideApp
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.adapter.ImagePdfNewAdapter
import org.dalmenix.app.adapter.MessagesAdapter
import org.dalmenix.app.databinding.FragmentChatBinding
import org.dalmenix.app.enum_.CreateTicketMethods
import org.dalmenix.app.model.SelectedUri
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.service.MessageItem
import org.dalmenix.app.model.service.TicketMessage
import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import org.dalmenix.app.viewmodel.OrderViewModel

/**
 * Argument keys for the ticket JSON, the seller's name and the closed flag; onViewCreated reads
 * the same text as string literals.
 */
const val BUNDLE_ID_FOR_DISPLAY_MESSAGES = "BUNDLE_ID_FOR_DISPLAY_MESSAGES"
const val BUNDLE_ID_FOR_SELLER_NAME = "BUNDLE_ID_FOR_SELLER_NAME"
const val BUNDLE_ID_FOR_IS_TICKET_CLOSED = "BUNDLE_ID_FOR_IS_TICKET_CLOSED"

class ChatFragment : Fragment() {
    /**
     * Warning snackbar opened from the More link in the info text; it is kept so that onDetach can
     * dismiss it.
     */
    var snackBar: Snackbar? = null
    private lateinit var _binding: FragmentChatBinding
    /**
     * Ticket id passed to getDisplayMessages; it stays 0 when no ticket JSON was supplied.
     */
    var idForDisplayMessages = 0
    /**
     * Seller landing-page name for goToSellerLanding, set by whichever of the product-detail and
     * order-detail observers delivered last.
     */
    var sellerLandName: String? = null
    /**
     * Category of the ticket's item, taken from the product detail; it stays 0 until that arrives
     * and is passed on to the seller page.
     */
    private var categoryId: Int = 0
    lateinit var mAdapter: MessagesAdapter
    /**
     * Ticket parsed from the arguments; its ids drive the header, the navigation links and the id
     * fields of the send request.
     */
    var item: CreateTicketDetails? = null
    private var ticketType = ""
    /**
     * Last ticket delivered by the observer; it supplies the subject for replies and the image
     * server for message images.
     */
    private var ticketResponse: TicketMessage? = null
    private lateinit var mImagesAndPdfListAdapter: ImagePdfNewAdapter
    /**
     * Handed to the attachment adapter when it is created; after that, all reads and changes of
     * attachments go through the adapter's items.
     */
    var list: ArrayList<SelectedUri> = ArrayList()
    private var productDetail: ProductDetail? = null
    var sellerName: String? = null
    private lateinit var orderViewModel: OrderViewModel
    /**
     * Whether the ticket is closed. It decides the buttons in setupUI and flips each time a close
     * or reopen succeeds.
     */
    var isClosed = false
    /**
     * Set by getImagesList to each part in turn, so after a send it holds the last attachment's
     * part.
     */
    var fileToUpload: MultipartBody.Part? = null
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Method string of the last send; the ticketResponse observer checks it to tell a posted
     * message from a close or reopen.
     */
    var method: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because launchers must be registered before the fragment is
        // created; registering later throws. requestCameraAndStorage asks for only one storage
        // permission, chosen by API level, and a key it did not ask for is absent and reads as
        // null. The chooser therefore opens when camera is granted together with either storage
        // permission; otherwise a toast is shown.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.CAMERA] == true && (result[Manifest.permission.READ_EXTERNAL_STORAGE] == true ||
                        result[Manifest.permission.READ_MEDIA_IMAGES] == true)) {
                selectOption()
            } else
                Toast.makeText(context, "Permission denied!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        val root: View = _binding.root
        return root
    }

    private fun initRecyclerView() {
        // The horizontal layout uses reverseLayout, so items are laid out from the end. Any item
        // click reruns loadImageAndPdfList so that the count label matches the adapter's items.
        mImagesAndPdfListAdapter = ImagePdfNewAdapter(requireActivity(), list)
        _binding.rvImages.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        _binding.rvImages.adapter = mImagesAndPdfListAdapter
        mImagesAndPdfListAdapter.onItemClick = {
            loadImageAndPdfList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The literal keys match the BUNDLE_ID constants. Through as?, a missing or wrongly typed
        // value becomes null, and a missing closed flag means the ticket is open.
        val ticketJson = arguments?.get("BUNDLE_ID_FOR_DISPLAY_MESSAGES") as? String
        sellerName = arguments?.get("BUNDLE_ID_FOR_SELLER_NAME") as? String
        isClosed = arguments?.get("BUNDLE_ID_FOR_IS_TICKET_CLOSED") as? Boolean ?: false
        if (ticketJson != null) {
            // Without ticket JSON, item stays null and idForDisplayMessages stays 0.
            item = Gson().fromJson(ticketJson, CreateTicketDetails::class.java)
            idForDisplayMessages = item?.ticketId!!
        }

        // The view models must exist before getDisplayMessages runs. setupUI creates both adapters
        // that the send path and the observers use, so it runs before setupObservers.
        customerServiceViewModel = ViewModelProvider(this)[CustomerServiceViewModel::class.java]
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.CHAT_FRAGMENT_START)
        getDisplayMessages()
        setupUI()
        onClickListeners()
        setupObservers()
    }

    /**
     * Dismisses the info snackbar if it is still showing, so it does not stay on screen after the
     * fragment leaves.
     */
    override fun onDetach() {
        snackBar?.let { s -> if (s.isShown) s.dismiss() }
        super.onDetach()
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.CHAT_FRAGMENT_STOP)
        super.onDestroy()
    }

    /**
     * The messages arrive through ticketMessage in setupObservers. This is also called after every
     * successful send to refresh the thread.
     */
    private fun getDisplayMessages() {
        customerServiceViewModel.getDisplayMessages(idForDisplayMessages)
    }

    private fun requestCameraAndStorage() {
        // When both permissions are already granted the chooser opens at once; otherwise the
        // launcher's result callback opens it.
        if (!checkPermission()) {
            // API 33 (TIRAMISU) and later use READ_MEDIA_IMAGES, older versions use
            // READ_EXTERNAL_STORAGE; checkPermission tests the same pair.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionLauncher.launch(permissions)
        } else selectOption()
    }

    private fun checkPermission(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
        else ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        // True only when the camera permission and the storage permission for this API level are
        // both granted.
        return cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED
    }

    private fun selectOption() {
        val items = arrayOf<CharSequence>(
            getString(R.string.select_photo),
            getString(R.string.camera),
            getString(R.string.select_pdf),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.the_select_file_type_you_want_for_upload))
        // The tapped entry is matched by comparing its label with the string resources, not by its
        // index. Request codes 501 (gallery), 502 (PDF) and 503 (camera) are routed in
        // onActivityResult.
        builder.setItems(items) { dialog: DialogInterface, item: Int ->
            when {
                items[item] == getString(R.string.select_photo) -> {
                    val pickPhoto =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(pickPhoto, 501)
                }

                items[item] == getString(R.string.select_pdf) -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.type = "application/pdf"
                    startActivityForResult(intent, 502)
                }

                items[item] == getString(R.string.camera) -> {
                    // With no output URI supplied, the camera app returns a small Bitmap in the
                    // result's "data" extra, which the 503 branch reads.
                    val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(takePicture, 503)
                }

                items[item] == getString(R.string.cancel) -> dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun onClickListeners() {
        // When item is null, item?.orderId is null rather than 0, so the else branch runs and its
        // let does nothing.
        _binding.tvItemId.setOnClickListener {
            // A ticket without an order links to the item, if there is one
            if (item?.orderId == 0) {
                if (item?.itemId == 0) return@setOnClickListener
                item?.itemId?.let { goToProductDetail(it) }
            } else item?.orderId?.let { goToOrderDetail(it) }
        }

        _binding.tvSellerName.setOnClickListener {
            goToSellerLanding()
        }

        _binding.btnAttachPhoto.setOnClickListener {
            requestCameraAndStorage()
        }

        // Close, reopen and send all go through validateAndSendMessage, so a close or reopen also
        // needs a non-blank note.
        _binding.btnClose.setOnClickListener {
            validateAndSendMessage(CreateTicketMethods.CLOSE_THIS_TICKET)
        }

        _binding.btnReopen.setOnClickListener {
            validateAndSendMessage(CreateTicketMethods.REOPEN_THIS_TICKET)
        }

        _binding.btnSend.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())
            validateAndSendMessage(CreateTicketMethods.POST_A_NEW_MESSAGE)
        }

        _binding.editNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter counts down from 1000; for example, 20 typed characters show
                // "Message 980 characters left".
                s?.let { _binding.tvMsgHead.text = "Message ${1000 - it.length} characters left" }
                // Errors update only while the field has focus. After a send, focus is cleared
                // before setText(""), so emptying the field raises no empty-message error.
                if (_binding.editNotes.hasFocus()) {
                    when {
                        s?.isEmpty() == true -> {
                            _binding.tilNotes.isErrorEnabled = true
                            _binding.tilNotes.error = getString(R.string.err_no_chat)
                            _binding.editNotes.requestFocus()
                        }

                        // This check runs on the trimmed text. validateAndSendMessage refuses such
                        // text without setting an error, so this watcher is where the user sees
                        // it.
                        AppUtils.isContainsScriptTag(_binding.editNotes.text.trim().toString()) -> {
                            _binding.tilNotes.isErrorEnabled = true
                            _binding.tilNotes.error = getString(R.string.scrip_tag_err)
                            _binding.editNotes.requestFocus()
                        }

                        else -> {
                            _binding.tilNotes.isErrorEnabled = false
                            _binding.tilNotes.error = null
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Returns whether the send started at once; the click listeners ignore the result.
     */
    private fun validateAndSendMessage(method: CreateTicketMethods): Boolean {
        return when {
            // Blank text, or no parsed ticket, stops the send with the empty-message error.
            _binding.editNotes.text.toString().isBlank() || item == null -> {
                _binding.tilNotes.isErrorEnabled = true
                _binding.tilNotes.error = getString(R.string.err_no_chat)
                false
            }

            // Returns false at once, even though confirming the dialog later calls
            // performSendMessage. The empty second lambda means that declining leaves the draft as
            // it is.
            AppUtils.isContainsCreditCardNumber(_binding.editNotes.text.trim().toString()) -> {
                // Let the user confirm before sending what looks like a card number
                CustomAlerts.showAlertDialog(
                    requireActivity(),
                    getString(R.string.err_credit_card_title),
                    getString(R.string.err_credit_card_message),
                    { performSendMessage(method) },
                    {})
                false
            }

            AppUtils.isContainsScriptTag(_binding.editNotes.text.trim().toString()) -> false

            else -> {
                performSendMessage(method)
                true
            }
        }
    }

    private fun performSendMessage(method: CreateTicketMethods) {
        _binding.tilNotes.isErrorEnabled = false
        // Stored before the request so that the ticketResponse observer knows which action
        // succeeded.
        this.method = method.method
        customerServiceViewModel.updateTicket(getTicketRequest(method.method))
    }

    /**
     * Every field is a text/plain part. The subject and title parts are null when ticketResponse
     * or item lacks them, and the ids are rendered through string templates, so an orderId of 0 is
     * sent as "0".
     */
    private fun getTicketRequest(method: String) = CreateNewTicketByBuyerRequest(
        getImagesList(),
        "0".toRequestBody("text/plain".toMediaTypeOrNull()),
        method.toRequestBody("text/plain".toMediaTypeOrNull()),
        "1".toRequestBody("text/plain".toMediaTypeOrNull()),
        "${item?.itemId}".toRequestBody("text/plain".toMediaTypeOrNull()),
        "${item?.orderId}".toRequestBody("text/plain".toMediaTypeOrNull()),
        "${item?.sellerId}".toRequestBody("text/plain".toMediaTypeOrNull()),
        "${item?.ticketId}".toRequestBody("text/plain".toMediaTypeOrNull()),
        ticketResponse?.subject?.toRequestBody("text/plain".toMediaTypeOrNull()),
        _binding.editNotes.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        item?.title?.toRequestBody("text/plain".toMediaTypeOrNull()),
        "0".toRequestBody("text/plain".toMediaTypeOrNull()))

    /**
     * Builds one "files[]" part for each attachment in the adapter, using the MIME type guessed
     * from the file name. No attachments yield an empty list.
     */
    private fun getImagesList(): MutableList<MultipartBody.Part> {
        val mList = mutableListOf<MultipartBody.Part>()
        for (image in mImagesAndPdfListAdapter.items) {
            val file = File(image.uri)
            val type = URLConnection.guessContentTypeFromName(file.name)
            val requestBody = file.asRequestBody(type!!.toMediaType())
            fileToUpload = MultipartBody.Part.createFormData(
                "files[]", file.name, requestBody)
            if (fileToUpload != null) mList.add(fileToUpload!!)
        }
        return mList
    }

    private fun setupObservers() {
        customerServiceViewModel.showLoader.observe(viewLifecycleOwner) {
            // The loader is shown on the host activity, which must be a HomeActivity for this
            // cast.
            if (it) (activity as HomeActivity).showLoader(getString(R.string.loading))
            else (activity as HomeActivity).hideLoader()
        }

        // Only a resumed view takes the ticket, but the unread-count refresh runs on every
        // delivery. An item id takes precedence: the product detail is fetched, and the order is
        // looked up only when itemId is 0.
        customerServiceViewModel.ticketMessage.observe(viewLifecycleOwner) { ticket ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                ticketResponse = ticket
                loadData(ticket!!)
                if (ticket.itemId != 0) getProductDetailsData(ticket.itemId)
                else if (ticket.orderId != 0) orderViewModel.viewOrder(ticket.orderId)
            }
            (activity as HomeActivity).getUnreadMessagesCount()
        }

        // Keeps the latest non-empty ticket type delivered while the view is resumed.
        customerServiceViewModel.ticketType.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && !it.isNullOrEmpty())
                ticketType = it
        }

        customerServiceViewModel.ticketResponse.observe(viewLifecycleOwner) {
            if (it.status) {
                // Closing or reopening toggles which buttons are shown
                if (method != CreateTicketMethods.POST_A_NEW_MESSAGE.method) {
                    // The flip is based on the state before the action. A closed ticket that was
                    // reopened gets send and close back; an open ticket that was closed shows only
                    // reopen.
                    if (isClosed) {
                        _binding.btnSend.visibility = View.VISIBLE
                        _binding.btnClose.visibility = View.VISIBLE
                        _binding.btnReopen.visibility = View.GONE
                        isClosed = false
                    } else {
                        _binding.btnSend.visibility = View.GONE
                        _binding.btnClose.visibility = View.GONE
                        _binding.btnReopen.visibility = View.VISIBLE
                        isClosed = true
                    }
                }
                // Runs after every successful action: attachments are cleared and the label
                // refreshed, the draft is emptied, and the thread is fetched again, which comes
                // back through ticketMessage.
                mImagesAndPdfListAdapter.clearList()
                loadImageAndPdfList()
                _binding.editNotes.clearFocus()
                _binding.editNotes.setText("")
                getDisplayMessages()
            }
        }

        // The product detail fills the item header and supplies categoryId and the seller page
        // name.
        customerServiceViewModel.productDetail.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && it != null) {
                productDetail = it
                setProductDetails(it)
            }
        }

        // For order tickets, only the seller's landing-page short name is taken from the order.
        orderViewModel.orderDetailResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && it != null)
                sellerLandName = it.sellerDetail?.landingPagesShortName
        }
    }

    private fun setProductDetails(it: ProductDetail) {
        // An itemId of 42 with title T renders as "42 - T", underlined.
        _binding.tvItemId.text = AppUtils.toHTML("<u>${it.itemId} - ${it.title}</u>")
        _binding.tvItemId.contentDescription = "${it.title} Button"
        categoryId = it.categoryId
        sellerLandName = it.sellerLandingPageName
        if (it.imageUrlString != null) {
            val imageUrlList = ArrayList<String>()
            // Only the first image of the semicolon-separated string is shown, prefixed with
            // imageServer; for example, "a.jpg;b.jpg" loads imageServer + "a.jpg".
            val images = it.imageUrlString.split(";")
            imageUrlList.addAll(images)
            if (imageUrlList.isEmpty()) imageUrlList.add(it.imageUrlString)
            if (imageUrlList.isNotEmpty()) {
                GlideApp.with(this)
                    .load(it.imageServer + imageUrlList[0])
                    .placeholder(R.drawable.ic_error)
                    .error(R.drawable.ic_error)
                    .fitCenter().into(_binding.imageView)
            } else _binding.imageView.visibility = View.GONE
        }
    }

    /**
     * Builds the displayed thread: the ticket's own message comes first when it has text or
     * images, followed by the responses in the order given.
     */
    private fun loadData(ticket: TicketMessage) {
        _binding.tvCategoryName.text = ticket.subject
        val mList = arrayListOf<MessageItem>()
        val images = ticket.images
        // The opening message of the ticket comes first
        if (ticket.message.length > 0 || !images.isNullOrEmpty()) {
            val item = MessageItem()
            item.message = ticket.message
            item.images = ticket.images
            item.date = ticket.date
            item.buyerFlag = ticket.buyerFlag
            mList.add(item)
        }
        ticket.responses?.let { response -> if (response.isNotEmpty()) mList.addAll(response) }

        // ticketResponse was set to this same ticket just before loadData. The base URL for
        // message images, the server plus a slash, is set only when that server is non-empty.
        if (ticketResponse?.imageServer != null && !TextUtils.isEmpty(ticketResponse?.imageServer))
            mAdapter.setImageBaseUrl("${ticketResponse?.imageServer!!}/")
        mAdapter.setList(mList)
        // When the opening message is present this scrolls to the last row; for example, 3
        // responses plus the opening message make 4 rows, and index 3 is the last one.
        _binding.recyclerView.scrollToPosition(ticket.responses?.size ?: 0)
    }

    private fun setupUI() {
        // Shows "null" when no ticket was passed, because item?.ticketId is then null.
        _binding.tvTicketId.text = item?.ticketId.toString()
        _binding.tvSellerName.text = AppUtils.toHTML("<u>${sellerName ?: ""}</u>")
        sellerName?.let { sellerNameStr ->
            _binding.tvSellerName.contentDescription = (sellerNameStr + " button")
        }

        // Closed tickets offer only reopen, and open tickets offer send and close; the
        // ticketResponse observer later flips the same three views.
        if (isClosed) {
            _binding.btnClose.visibility = View.GONE
            _binding.btnReopen.visibility = View.VISIBLE
            _binding.btnSend.visibility = View.GONE
        } else {
            _binding.btnClose.visibility = View.VISIBLE
            _binding.btnReopen.visibility = View.GONE
            _binding.btnSend.visibility = View.VISIBLE
        }

        // An orderId of 0 marks an item ticket and keeps the image for the product picture. Any
        // other value, including a null item, shows the order id and hides the image.
        if (item?.orderId == 0) {
            if (item?.itemId != 0) _binding.tvItemTitle.text = getString(R.string.item_id_)
        } else {
            _binding.imageView.visibility = View.GONE
            _binding.tvItemTitle.text = getString(R.string.order_id)
            _binding.tvItemId.text = AppUtils.toHTML("<u>${item?.orderId}</u>")
            _binding.tvItemId.contentDescription = "Order # ${item?.orderId} Button"
        }

        // Tapping the file-count label shows or hides the attachment strip.
        _binding.tvShowList.setOnClickListener {
            if (_binding.rvImages.visibility == View.GONE) _binding.rvImages.visibility = View.VISIBLE
            else _binding.rvImages.visibility = View.GONE
        }

        initRecyclerView()
        // Message rows receive the seller name, or an empty string if there is none; tapping a row
        // opens the seller page.
        mAdapter = MessagesAdapter(mContext = requireContext(), sellerName = sellerName ?: "")
        _binding.recyclerView.setHasFixedSize(true)
        _binding.recyclerView.layoutManager = LinearLayoutManager(context)
        _binding.recyclerView.adapter = mAdapter
        mAdapter.onItemClick = { goToSellerLanding() }

        val moreInfoStr = getString(R.string.alert_share_secure_info)
        // Turns " More" in the info text into a link in the accent colour without an underline.
        // Tapping it hides the keyboard and shows the warning snackbar kept in snackBar.
        AppUtils.setSpannableText(moreInfoStr, " More", _binding.msgInfoText, object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppUtils.hideKeyboard(requireActivity(), _binding.msgInfoText)
                snackBar = CustomSnackBar.showWarningSnackBar(_binding.lytMain, getString(R.string.msg_info_alert), false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        })
    }

    /**
     * Routes picker results by request code; results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == RESULT_OK && requestCode == 501 -> onActivityResultImageResult(data)
            // On Android 11 (R) and later, this opens the chooser once all-files access is granted
            // and otherwise shows a toast; on older versions it does nothing.
            resultCode == RESULT_OK && requestCode == 2296 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) selectOption()
                    else Toast.makeText(context, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
                }
            }

            // PDFs are first copied into internal storage and stored with 1 as the first value,
            // and they skip the size check that photos get. A failed copy (a null path) or a full
            // list adds nothing, and a duplicate shows a snackbar.
            resultCode == RESULT_OK && requestCode == 502 -> {
                val uri = data?.data
                val pathIs = AppUtils.copyFileToInternalStorage(uri!!, DalmeNix.context.packageName, requireActivity())
                if (pathIs != null && validateNoOfFiles()) {
                    val path = File(pathIs).absolutePath
                    if (path.isNotBlank()) {
                        if (!mImagesAndPdfListAdapter.items.contains(SelectedUri(1, path))) {
                            mImagesAndPdfListAdapter.addItem(SelectedUri(1, path))
                            loadImageAndPdfList()
                        } else CustomSnackBar.showErrorSnackBar(_binding.imageView, resources.getString(R.string.file_already_added), false)
                    }
                }
            }

            // The camera bitmap is saved to MediaStore to obtain a URI, then measured by reading
            // its stream; a stream that fails to open counts as 0 bytes and passes. The image is
            // then added by its real path with 2 as the first value.
            resultCode == RESULT_OK && requestCode == 503 -> {
                val extras = data?.extras
                val image = extras?.get("data")
                if (image is Bitmap && validateNoOfFiles()) {
                    val tempUri = getImageUri(image)
                    if (tempUri != null && isFileSizeAppropriate(context?.contentResolver?.openInputStream(tempUri)?.use { AppUtils.streamSize(it) } ?: 0)) {
                        val path = AppUtils.getRealPathFromURIPath(tempUri, context?.contentResolver)
                        if (!mImagesAndPdfListAdapter.items.contains(SelectedUri(2, path))) {
                            mImagesAndPdfListAdapter.addItem(SelectedUri(2, path))
                            loadImageAndPdfList()
                        } else CustomSnackBar.showErrorSnackBar(_binding.imageView, resources.getString(R.string.file_already_added), false)
                    }
                }
            }
        }
    }

    /**
     * For a gallery pick, the size is checked by reading the whole stream, then the file count is
     * checked; the path is resolved from the content URI and duplicates are refused.
     */
    private fun onActivityResultImageResult(data: Intent?) {
        val uri = data?.data
        val inputStream = context?.contentResolver?.openInputStream(uri!!)
        if (isFileSizeAppropriate(inputStream!!.use { AppUtils.streamSize(it) }) && validateNoOfFiles() && uri != null) {
            val path = AppUtils.getRealPathFromURIPath(uri, context?.contentResolver)
            if (!mImagesAndPdfListAdapter.items.contains(SelectedUri(2, path))) {
                mImagesAndPdfListAdapter.addItem(SelectedUri(2, path))
                loadImageAndPdfList()
            } else CustomSnackBar.showErrorSnackBar(_binding.imageView, resources.getString(R.string.file_already_added), false)
        }
    }

    /**
     * Counts whole megabytes by integer division: 4,194,304 bytes gives 4 and is refused, while
     * 4,194,303 gives 3 and is accepted. A refusal shows a snackbar.
     */
    private fun isFileSizeAppropriate(fileSize: Int): Boolean {
        if (fileSize / 1024 / 1024 >= 4) {
            CustomSnackBar.showErrorSnackBar(_binding.imageView, resources.getString(R.string.please_select_image_of_size_less_than_4_mb), false)
            return false
        }
        return true
    }

    /**
     * Rejects once the adapter holds exactly 10 items. Every add path here calls this before
     * addItem, so the list stops at 10.
     */
    private fun validateNoOfFiles(): Boolean {
        if (mImagesAndPdfListAdapter.items.size == 10) {
            CustomSnackBar.showErrorSnackBar(_binding.imageView, resources.getString(R.string.err_max_10_files), false)
            return false
        }
        return true
    }

    /**
     * Saves the bitmap to the shared image store under the title "Title" and parses the returned
     * string into a Uri.
     */
    private fun getImageUri(photo: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(context?.contentResolver, photo, "Title", null)
        return Uri.parse(path)
    }

    /**
     * The label reads "1 " plus file_added, or, for example, "3 " plus files_added. With no files
     * it shows no_files in black and is not clickable.
     */
    private fun loadImageAndPdfList() {
        val mList = mImagesAndPdfListAdapter.items
        if (mList.isNotEmpty()) {
            _binding.tvShowList.setTextColor(resources.getColor(R.color.colorAccent))
            _binding.tvShowList.isClickable = true
            _binding.tvShowList.text = "${mImagesAndPdfListAdapter.itemCount} ${if (mImagesAndPdfListAdapter.itemCount > 1) getString(R.string.files_added) else getString(R.string.file_added)}"
        } else {
            _binding.tvShowList.setTextColor(resources.getColor(R.color.black))
            _binding.tvShowList.isClickable = false
            _binding.tvShowList.text = getString(R.string.no_files)
        }
    }

    /**
     * Without a network connection the fetch is skipped silently, and the header keeps what
     * setupUI put there.
     */
    private fun getProductDetailsData(itemId: Int) {
        if (AppUtils.isNetworkAvailable()) customerServiceViewModel.getItemDetail(itemId)
    }

    /**
     * Navigation passes ids to the next fragment in a Bundle under keys such as ORDER_ID and
     * PRODUCT_ID.
     */
    private fun goToOrderDetail(orderId: Int) {
        val bundle = Bundle()
        bundle.putInt("ORDER_ID", orderId)
        (activity as HomeActivity).replaceFragment(OrderDetailsFragment::class.java, bundle, false)
    }

    private fun goToProductDetail(productId: Int) {
        val bundle = Bundle()
        bundle.putInt("PRODUCT_ID", productId)
        (activity as HomeActivity).replaceFragment(ProductDetailsFragment::class.java, bundle, false)
    }

    /**
     * Does nothing when there is no seller id. The name and category come from whichever detail
     * observer has delivered, and the category is 0 if none has.
     */
    private fun goToSellerLanding() {
        item?.sellerId?.let { sellerId ->
            val bundle = Bundle()
            bundle.putString("SELLER_NAME", sellerLandName)
            bundle.putInt("SELLER_ID", sellerId)
            bundle.putInt("CATEGORY_ID", categoryId)
            (activity as HomeActivity).replaceFragment(SellerLandingFragment::class.java, bundle, false)
        }
    }
}
