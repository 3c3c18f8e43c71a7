/*
 * Shows a full-screen dialog where a buyer writes a customer-service ticket about an item or an
 * order, attaches images or PDFs, and sends it through CustomerServiceViewModel as a multipart
 * request. onCreate registers the permission launcher, and onViewCreated then builds the UI, the
 * click listeners and the LiveData observers, in that order. Attachments go from the chooser in
 * selectOption, through onActivityResult, into the adapter, whose items getImagesList later turns
 * into upload parts. The Create button runs isValid, which submits through performCreateTicket,
 * and a successful response closes the dialog and opens CustomerServiceFragment.
 */
package org.dalmenix.app.view.dialogfragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.adapter.ImagesAndPdfListAdapter
import org.dalmenix.app.databinding.CreateTicketDialogBinding
import org.dalmenix.app.enum_.CreateTicketMethods
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.SelectedUri
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.FragmentUtils
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.fragments.CustomerServiceFragment
import org.dalmenix.app.viewmodel.CustomerServiceViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.Locale

const val MULTIPART_FORM_DATA = "text/plain"
const val FILE_TYPE_UPLOAD = "files[]"
const val PICK_IMAGE = 501
const val PICK_PDF = 502
const val PICK_IMAGE_FROM_CAMERA = 503
const val PERMISSION_ANDROID_11 = 2296
const val IMAGE_SHARE_TYPE = "image/*"

/**
 * The categories, the item text and the optional ticket details arrive through the constructor,
 * not through fragment arguments. productDetail sets the item or order header, the policy section
 * and the seller line, and it supplies the item, order and seller ids and the title that are sent
 * with the ticket.
 */
class CreateTicketDialogFragment(
    private val serviceCategories: List<CustomerServiceCategory>,
    private val itemInfo: String?,
    val productDetail: CreateTicketDetails? = null
) : DialogFragment() {

    // For the fragment manager, which re-creates a shown dialog after rotation or a process restore.
    // The caller's data is gone then, so onViewCreated closes it.
    constructor() : this(emptyList(), null)

    /**
     * Assigned in onCreateView and read by nearly every other method, so none of them may run
     * before the view exists.
     */
    private lateinit var _binding: CreateTicketDialogBinding
    /**
     * Id of the chosen category, where 0 means none is chosen and isValid rejects it. setupUI sets
     * it when a category is flagged as item inquiry or order support, and the type picker sets it
     * when the user chooses.
     */
    private var selectedTypeId: Int = 0
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    /**
     * Its items are the single list of attachments: duplicate and size checks work against it, the
     * summary label counts it, and getImagesList builds the upload parts from it.
     */
    private lateinit var mImagesAndPdfListAdapter: ImagesAndPdfListAdapter
    /**
     * Registered in onCreate because activity-result callbacks must be registered before the
     * fragment reaches the started state.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        const val TAG = "CreateTicketDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the chooser only when CAMERA is granted and so is one image-read permission.
        // Either read permission counts because requestCameraAndStorage asks for only the one that
        // suits the device's API level.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions[Manifest.permission.CAMERA] == true && (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true || permissions[Manifest.permission.READ_MEDIA_IMAGES] == true)) {
                    selectOption()
                } else {
                    Toast.makeText(context, "Permission denied!", Toast.LENGTH_SHORT).show()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field and is never cleared, so the same instance
        // serves every later callback.
        _binding = CreateTicketDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { dismiss(); return }
        // Stretches the dialog window to fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Back presses and outside taps do not close the dialog, so only the close buttons, the
        // known-issues link or a successful submit dismiss it.
        isCancelable = false
        // Scoped to this fragment, so the loader and ticket-response LiveData observed below
        // belong to this dialog alone.
        customerServiceViewModel = ViewModelProvider(this)[CustomerServiceViewModel::class.java]
        // setupUI runs first because its initRecyclerView call creates the adapter that the
        // attachment handlers later read.
        setupUI()
        onClickListeners()
        setupObservers()
    }

    private fun onClickListeners() {
        // Permissions are checked, or requested, first, and the file-type chooser appears only
        // once they are granted.
        _binding.btnChooseFile.setOnClickListener {
            requestCameraAndStorage()
        }


    }

    private fun setupUI() {

        val toClause = getString(R.string.ticket_info)
        val toClauseSpan = SpannableString(toClause)


        val clickableToClause: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismiss()
                (activity as HomeActivity).openWebView(FooterLinks.KNOWN_ISSUES_URL)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
                ds.isUnderlineText = false
            }
        }

        // The span runs from the first to the last occurrence of "known issues" in the lowercased
        // text. With a single occurrence at index 20, it covers 20 to 32. The string resource must
        // contain the phrase, because otherwise indexOf returns -1, which is not a valid span
        // start.
        toClauseSpan.setSpan(
            clickableToClause,
            toClause.lowercase(Locale.ROOT).indexOf("known issues"),
            toClause.lowercase().lastIndexOf("known issues") + "known issues".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the press tint, and LinkMovementMethod is what lets a tap
        // reach the ClickableSpan.
        _binding.tvKnownIssuesInfo.highlightColor = Color.TRANSPARENT
        _binding.tvKnownIssuesInfo.movementMethod = LinkMovementMethod.getInstance()
        _binding.tvKnownIssuesInfo.text = toClauseSpan

        // The " More" link hides the keyboard before showing the full warning, so the snackbar is
        // not covered.
        AppUtils.setSpannableText(getString(R.string.alert_share_secure_info), " More",
            _binding.msgInfoText, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppUtils.hideKeyboard(requireActivity(), _binding.msgInfoText)
                    CustomSnackBar.showWarningSnackBar(
                        _binding.layoutTicketDialog,
                        getString(R.string.msg_info_alert), false
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                    ds.isUnderlineText = false
                }
            })

        _binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The policy toggle is hidden only when customerService is present but blank. A null
        // productDetail or a null customerService makes the comparison false, so the else branch
        // runs and the toggle stays visible. tvCustomerPolicy itself is not shown here and waits
        // for the toggle.
        if (productDetail?.customerService?.trim()?.toString()?.isEmpty() == true) {
            _binding.tvShowHideCustomerPolicy.visibility = View.GONE
            _binding.tvCustomerPolicy.visibility = View.GONE
        } else {
            _binding.tvShowHideCustomerPolicy.visibility = View.VISIBLE
            _binding.tvCustomerPolicy.text =
                Html.fromHtml(
                    productDetail?.customerService ?: "",
                    Html.FROM_HTML_MODE_COMPACT
                )
        }
        _binding.tvShowHideCustomerPolicy.setOnClickListener {
            Log.e("=>", " tvShowHideCustomerPolicy is clicked !!! ")
            // isShown also checks the ancestor views, so the toggle flips according to whether the
            // policy text is actually on screen.
            if (_binding.tvCustomerPolicy.isShown) {
                _binding.tvCustomerPolicy.visibility = View.GONE
                _binding.tvShowHideCustomerPolicy.text =
                    resources.getString(R.string.view_customer_service)
            } else {
                _binding.tvCustomerPolicy.visibility = View.VISIBLE
                _binding.tvShowHideCustomerPolicy.text =
                    resources.getString(R.string.hide_customer_service)
            }

            // The grey bold style is applied on the first tap and simply reapplied on every later
            // tap.
            _binding.tvShowHideCustomerPolicy.setTextColor(resources.getColor(R.color.flat_grey_dark_1))
            _binding.tvShowHideCustomerPolicy.setTypeface(
                _binding.tvShowHideCustomerPolicy.typeface,
                Typeface.BOLD
            )
        }

        // An item id of 0 means the ticket is about an order
        if (productDetail != null && productDetail.itemId == 0) {
            // An order ticket shows "orderId - $total" with two decimals, so order 123 with a
            // total of 45.5 reads "123 - $45.50". An orderId of 0 leaves the header as the layout
            // defines it.
            if (productDetail.orderId != 0) {
                _binding.tvItemTitle.text = getString(R.string.order)
                _binding.tvItemInfo.text =
                    "${productDetail.orderId} - $${
                        String.format(
                            "%.2f",
                            productDetail.orderTotal
                        )
                    }"
            }
        } else {
            // Reached when productDetail is null or names an item, and itemInfo fills the header
            // only when it was given.
            _binding.tvItemTitle.text = getString(R.string.item_)
            if (itemInfo != null) {
                _binding.tvItemInfo.text = itemInfo
            }
        }

        // String concatenation turns a null productDetail or a null seller name into the literal
        // text "null".
        _binding.tvCustomerServicePrivacyPolicy.text =
            getString(R.string.ticket_sent_to) + " " + productDetail?.sellerCompanyName

        // Creates the adapter before any attachment result can arrive.
        initRecyclerView()

        // Every category goes into the picker list. A category flagged as item inquiry or order
        // support is also preselected and added with the third DialogItem argument set to false.
        // When several are flagged, the last one in list order wins, because each one overwrites
        // selectedTypeId and the field text.
        var dialogItems: ArrayList<DialogItem> = ArrayList()
        if (serviceCategories.isNotEmpty()) {
            // Clears the type field first, so only a flagged category puts text in it.
            _binding.etType.setText("")
            for (category in serviceCategories) {
                if (!(category.isItemInquiry || category.isOrderSupportTicketType)) {
                    dialogItems.add(
                        DialogItem(
                            category.name,
                            category.customerServiceCategoryId
                        )
                    )
                } else {
                    _binding.tilType.error = null
                    selectedTypeId = category.customerServiceCategoryId
                    _binding.etType.setText(category.name)
                    dialogItems.add(
                        DialogItem(
                            category.name,
                            category.customerServiceCategoryId,
                            false
                        )
                    )
                }

            }
        }

        // The same dialogItems list, built once above, backs every opening of the picker.
        _binding.etType.setOnClickListener {
            showServiceTypeDialog(dialogItems)

        }
        _binding.btnClose.setOnClickListener {
            dismiss()
        }

        _binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The counter assumes a limit of 1000 characters, so 250 typed characters show
            // "Message 750 characters left".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    val checkCount = 1000
                    _binding.tvMsgHead.text = "Message ${checkCount - it.length} characters left"
                }

                // Errors appear as the user types: empty text asks for a message, and text with a
                // script tag gets the script error. isValid repeats both checks at submit time.
                if ((s?.length ?: 0) == 0) {
                    _binding.tilMessage.error = getString(R.string.error_message)
                    _binding.tilMessage.requestFocus()
                } else {
                    if (AppUtils.isContainsScriptTag(s.toString())) {
                        _binding.tilMessage.error = getString(R.string.scrip_tag_err)
                        _binding.tilMessage.requestFocus()
                    } else {
                        _binding.tilMessage.error = null
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        _binding.etSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only an empty subject counts here, while isValid also rejects a subject made
                // only of whitespace.
                _binding.tilSubject.error = if ((s?.length ?: 0) == 0) {
                    getString(R.string.error_subject)
                } else {
                    null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        // Disables the button for 500 ms to absorb double taps. isValid both validates and starts
        // the submission, and its return value is not used here.
        _binding.btnCreate.setOnClickListener {
            it.isEnabled = false
            it.postDelayed({ it.isEnabled = true }, 500)
            isValid()
        }


    }

    /**
     * Wraps each form field as its own text/plain part. channelId, mGLat and requestId are always
     * "0". The item, order and seller ids go through string templates, so a null productDetail
     * sends the text "null", and productTitle is passed as null when there is no title.
     */
    private fun performCreateTicket() {
        val channelId =
            "0".toRequestBody("text/plain".toMediaTypeOrNull())

        val mItemId = "${productDetail?.itemId}".toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val mOrderId = "${productDetail?.orderId}".toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )


        val selectedType =
            selectedTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val productTitle = productDetail?.title?.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        // mGLong carries the message body and mRequestDetails carries the subject, in the
        // positions where CreateNewTicketByBuyerRequest takes them.
        val mGLong = _binding.etMessage.text.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val mGLat = "0".toRequestBody("text/plain".toMediaTypeOrNull())

        val requestId = "0".toRequestBody("text/plain".toMediaTypeOrNull())

        val toUserId = "${productDetail?.sellerId}".toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val mRequestDetails = _binding.etSubject.text.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val mAction = CreateTicketMethods.POST_A_NEW_MESSAGE.method.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )


        val mImageList = getImagesList()


        // The result arrives later through ticketResponse, which setupObservers handles.
        customerServiceViewModel.createTicket(
            CreateNewTicketByBuyerRequest(
                mImageList,
                channelId,
                mAction,
                selectedType,
                mItemId,
                mOrderId,
                toUserId,
                requestId,
                mRequestDetails,
                mGLong,
                productTitle,
                mGLat
            )
        )
    }

    /**
     * Every stored path is opened as a File, and its MIME type is guessed from the file name, so
     * "receipt.pdf" gives application/pdf and "photo.jpg" gives image/jpeg. All parts share the
     * form field "files[]". A name the guesser does not recognise yields null, and the !! then
     * throws.
     */
    private fun getImagesList(): ArrayList<MultipartBody.Part> {
        val mImageList = arrayListOf<MultipartBody.Part>()
        for (mSelectedUri in mImagesAndPdfListAdapter.getItems()) {
            val imageFile = File(mSelectedUri.uri)
            val mediaType = URLConnection.guessContentTypeFromName(imageFile.name)
            val requestFile = imageFile.asRequestBody(
                mediaType!!.toMediaType()
            )
            val imageRequest = MultipartBody.Part.createFormData(
                "files[]", imageFile.name, requestFile
            )
            mImageList.add(imageRequest)
        }
        return mImageList
    }

    private fun initRecyclerView() {

        // Starts with an empty list. The third LinearLayoutManager argument reverses the layout,
        // so items are laid out from the end of the row.
        mImagesAndPdfListAdapter = ImagesAndPdfListAdapter(arrayListOf(), requireContext())
        _binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@CreateTicketDialogFragment.context, LinearLayoutManager.HORIZONTAL, true)
            adapter = mImagesAndPdfListAdapter
        }

        // The tapped position is not used here, and the callback only recomputes the summary label
        // from the adapter's current items.
        mImagesAndPdfListAdapter.onItemClick = { position ->
            loadImageAndPdfList()
        }

        // The label works as a show/hide switch for the attachment row, and loadImageAndPdfList
        // disables it while the list is empty.
        _binding.tvShowList.setOnClickListener {
            if (_binding.recyclerView.visibility == View.GONE) {
                _binding.recyclerView.visibility = View.VISIBLE
            } else
                _binding.recyclerView.visibility = View.GONE
        }
    }


    /**
     * Handles a gallery pick. The size is counted by reading the stream through, and the &&
     * short-circuits, so a file that is too large fails before the count is checked and only one
     * snackbar appears. A null intent or URI throws at the !!. Images are stored as type 2 under
     * the resolved file path.
     */
    private fun onActivityResultImageResult(data: Intent?) {
        val selectedImageUri = data?.data

        val inputStream = context?.contentResolver?.openInputStream(selectedImageUri!!)
        val fileSize = inputStream!!.use { AppUtils.streamSize(it) }

        //checking for size
        if (isFileSizeAppropriate(fileSize) && validateNoOfFiles()) {
            if (selectedImageUri != null) {
                val path = AppUtils.getRealPathFromURIPath(
                    selectedImageUri,
                    context?.contentResolver
                )

                // The duplicate check compares a new SelectedUri(2, path) with the stored items,
                // so whether it finds a match depends on SelectedUri's equals.
                if (mImagesAndPdfListAdapter.getItems().contains(
                        SelectedUri(
                            2,
                            path
                        )
                    )
                ) {
                    CustomSnackBar.showErrorSnackBar(
                        _binding.recyclerView,
                        resources.getString(R.string.file_already_added), false
                    )
                } else {
                    mImagesAndPdfListAdapter.addItem(
                        SelectedUri(2, path)
                    )
                    loadImageAndPdfList()
                }
            }
        }
    }


    /**
     * Matches the tapped entry by comparing its label with the string resources instead of by
     * index, so reordering the items keeps each action tied to its label. The request codes 501 to
     * 503 must equal those in onActivityResult.
     */
    private fun selectOption() {
        val SELECT_PHOTO = 501
        val SELECT_PDF_FILE = 502
        var CAMERA_PIC_REQUEST = 503
        val items = arrayOf<CharSequence>(
            getString(R.string.select_photo),
            getString(R.string.camera),
            getString(R.string.select_pdf),
            getString(R.string.cancel)
        )
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.the_select_file_type_you_want_for_upload))

        builder.setItems(items) { dialog, which ->
            if (items[which] == getString(R.string.select_photo)) {
                //SELECT IMAGE FROM GALLERY
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, SELECT_PHOTO)
            } else if (items[which] == getString(R.string.select_pdf)) {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "application/pdf"
                startActivityForResult(intent, SELECT_PDF_FILE)
            } else if (items[which] == getString(R.string.camera)) {
                // A capture intent with no output URI returns only a thumbnail bitmap in the
                // "data" extra, which onActivityResult reads.
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                this.startActivityForResult(intent, CAMERA_PIC_REQUEST)
            } else if (items[which] == getString(R.string.cancel)) {
                dialog.dismiss()

            }
        }
        builder.show()
    }

    /**
     * Integer division truncates to whole mebibytes, so the limit starts at exactly 4 MiB. A size
     * of 4,194,303 bytes gives 3 and passes, while 4,194,304 bytes gives 4 and is refused.
     */
    private fun isFileSizeAppropriate(fileSize: Int): Boolean {
        val convertedSize = ((fileSize / 1024) / 1024)
        if (convertedSize >= 4) {
            CustomSnackBar.showErrorSnackBar(
                _binding.recyclerView, resources.getString(
                    R.string.please_select_image_of_size_less_than_4_mb
                ), false
            )
            return false
        }
        return true
    }

    private fun validateNoOfFiles(): Boolean {
        // Runs before an attachment is added, and an add is refused when 10 or more items are
        // already present.
        if (mImagesAndPdfListAdapter.getItems().size >= 10) {
            CustomSnackBar.showErrorSnackBar(
                _binding.recyclerView, resources.getString(
                    R.string.err_max_10_files
                ), false
            )
            return false
        }
        return true
    }

    /**
     * Shows the progress overlay that is part of this dialog's own layout.
     */
    fun showLoader(message: String) {
        _binding.rlProgressMain.visibility = View.VISIBLE
    }

    fun hideLoader() {
        _binding.rlProgressMain.visibility = View.GONE
    }


    private fun setupObservers() {


        // The loader follows the ViewModel's flag, and the observers are tied to the view
        // lifecycle.
        customerServiceViewModel.showLoader.observe(viewLifecycleOwner) { loading ->
            if (loading) showLoader(getString(R.string.loading)) else hideLoader()
        }


        // On success, closes the dialog and opens CustomerServiceFragment with the item id as
        // PRODUCT_ID, and a null productDetail sends 0. A false status changes nothing
        // here.
        customerServiceViewModel.ticketResponse.observe(viewLifecycleOwner) { response ->

            if (response.status) {
                dismiss()

                val bundle = Bundle()
                bundle.putInt("PRODUCT_ID", productDetail?.itemId ?: 0)
                FragmentUtils.addFragmentExclusive(
                    CustomerServiceFragment::class.java,
                    bundle, (activity as HomeActivity)
                )
            }

        }

    }

    /**
     * The picker reports only an id, so the field text is found by matching that id in
     * serviceCategories. An id that is not in the list updates selectedTypeId but leaves the text
     * unchanged.
     */
    private fun showServiceTypeDialog(dialogItems: ArrayList<DialogItem>) {
        CustomAlerts.showSingleChoiceDialog(
            requireActivity(),
            dialogItems,
            R.string.select_type
        ) { selectedId ->
            _binding.tilType.error = null

            selectedTypeId = selectedId
            for (category in serviceCategories) {
                if (category.customerServiceCategoryId == selectedId) {
                    _binding.etType.setText(category.name)
                }
            }
        }
    }

    /**
     * Runs every check without stopping early, so all field errors appear at once. When everything
     * passes and the message seems to hold a card number, an alert asks for confirmation: the
     * positive choice submits and the other only sets the local flag. The returned value is
     * computed before the user answers that alert.
     */
    private fun isValid(): Boolean {
        var isValid = true

        val subject: String = _binding.etSubject.text.toString()

        val message: String = _binding.etMessage.text.toString()


        if (selectedTypeId == 0) {
            isValid = false
            _binding.tilType.error = getString(R.string.please_select_type)
        }

        if (subject.isBlank()) {
            isValid = false
            _binding.tilSubject.error = getString(R.string.error_subject)
        }

        if (message.isBlank()) {
            isValid = false
            _binding.tilMessage.error = getString(R.string.error_message)
        }

        if (AppUtils.isContainsScriptTag(message)) {
            _binding.tilMessage.error = getString(R.string.scrip_tag_err)
            isValid = false
        }

        return if (isValid) {
            if (AppUtils.isContainsCreditCardNumber(message)) {
                CustomAlerts.showAlertDialog(
                    requireActivity(),
                    title = getString(R.string.err_credit_card_title),
                    message = getString(R.string.err_credit_card_message),
                    onPositiveButtonClick = {
                        isValid = true
                        performCreateTicket()
                    }
                ) {
                    isValid = false
                }
            } else {
                performCreateTicket()
            }
            isValid
        } else isValid

    }

    /**
     * On API 33 and above READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE, and the
     * launcher callback in onCreate finishes the flow.
     */
    private fun requestCameraAndStorage() {
        if (!checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                )
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            selectOption()
        }
    }

    /**
     * Both the camera permission and the read permission for the current API level must be
     * granted, and either one missing leads to a new request.
     */
    private fun checkPermission(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val readMediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            )

        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        return cameraPermission == PackageManager.PERMISSION_GRANTED &&
                readMediaPermission == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Every branch requires RESULT_OK, so a cancelled picker or camera falls through with no
     * effect. The codes must match the literals in selectOption.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val SELECT_PHOTO = 501
        val SELECT_PDF_FILE = 502
        val CAMERA_PIC_REQUEST = 503
        val STORAGE_REQ_CODE = 2296
        when {
            resultCode == RESULT_OK && requestCode == SELECT_PHOTO -> {
                //SELECT IMAGE FROM GALLERY
                onActivityResultImageResult(data)
            }
            // On API 30 and above, the chooser opens only if all-files access is granted, and
            // otherwise a toast asks for it.
            resultCode == RESULT_OK && requestCode == STORAGE_REQ_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        selectOption()
                    } else {
                        Toast.makeText(
                            context, "Allow permission for storage access!", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            resultCode == RESULT_OK && requestCode == SELECT_PDF_FILE -> {
                //SELECT pdf FROM GALLERY
                val selectedpdfUri =
                    data?.data
                // The PDF is copied into app storage, and the absolute path of the copy is stored
                // as type 1 and later uploaded. A null copy path skips the add without any
                // message.
                val packageName = DalmeNix.context.packageName
                val filePath = AppUtils.copyFileToInternalStorage(
                    selectedpdfUri!!, packageName, requireActivity()
                )

                if (filePath != null && validateNoOfFiles()) {
                    val file = File(filePath)
                    val pdfName = file.absolutePath

                    if (!pdfName.isNullOrBlank()) {
                        if (mImagesAndPdfListAdapter.getItems().contains(
                                SelectedUri(
                                    1,
                                    pdfName
                                )
                            )
                        ) {
                            CustomSnackBar.showErrorSnackBar(
                                _binding.recyclerView,
                                resources.getString(R.string.file_already_added), false
                            )
                        } else {
                            mImagesAndPdfListAdapter.addItem(
                                SelectedUri(1, pdfName)
                            )
                            loadImageAndPdfList()
                        }
                    }
                }
            }

            resultCode == RESULT_OK && requestCode == CAMERA_PIC_REQUEST -> {
                // The safe cast turns a missing or non-bitmap extra into null, which skips the add
                // silently.
                val photo = data?.extras?.get("data") as? Bitmap
                if (photo != null && validateNoOfFiles()) {
                    val tempUri = getImageUri(photo)
                    if (tempUri != null) {
                        val path = AppUtils.getRealPathFromURIPath(
                            tempUri,
                            context?.contentResolver
                        )
                        // A camera image goes through the same type-2 duplicate check as a gallery
                        // image, using the path resolved from the saved URI.
                        if (mImagesAndPdfListAdapter.getItems().contains(
                                SelectedUri(
                                    2,
                                    path
                                )
                            )
                        ) {
                            CustomSnackBar.showErrorSnackBar(
                                _binding.recyclerView,
                                resources.getString(R.string.file_already_added), false
                            )
                        } else {
                            mImagesAndPdfListAdapter.addItem(
                                SelectedUri(2, path)
                            )
                            loadImageAndPdfList()
                        }
                    }
                }
            }
        }
    }


    /**
     * Tries to insert the bitmap into the MediaStore and returns the parsed URI. On any exception
     * it writes a PNG, named with the current time in milliseconds, into a folder under the app's
     * external Documents directory and returns a URI parsed from that plain file path.
     */
    private fun getImageUri(photo: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return try {
            Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context?.contentResolver,
                    photo,
                    "Title",
                    null
                )
            )
        } catch (e: Exception) {
            val rootDirPath = "${activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/ ${
                resources.getString(R.string.app_name)
            }"
            val mydir = File(rootDirPath)
            // mkdirs also creates any missing parent folders.
            if (!mydir.exists()) {
                mydir.mkdirs() //set storage directory here
            }
            val file_path = File(mydir, "${System.currentTimeMillis()}.png")
            val fileOutputStream = FileOutputStream(file_path)
            photo.compress(
                Bitmap.CompressFormat.PNG,
                100,
                fileOutputStream
            ) //set format and quality accordingly
            // The stream is flushed and closed before its path is returned, so the PNG is complete
            // on disk when the path is resolved.
            fileOutputStream.flush()
            fileOutputStream.close()
            Uri.parse(file_path.absolutePath)
        }
    }

    /**
     * Keeps the summary label in step with the adapter. When the list is empty the label is black,
     * not clickable and reads no_files. Otherwise it shows the count with the plural string above
     * one, so 3 items read "3 " followed by files_added, and 1 item uses file_added.
     */
    private fun loadImageAndPdfList() {
        if (mImagesAndPdfListAdapter.getItems().isNullOrEmpty()) {
            _binding.tvShowList.setTextColor(resources.getColor(R.color.black))
            _binding.tvShowList.isClickable = false
            _binding.tvShowList.text = getString(R.string.no_files)
        } else {
            _binding.tvShowList.setTextColor(resources.getColor(R.color.colorAccent))
            _binding.tvShowList.isClickable = true
            _binding.tvShowList.text = "${mImagesAndPdfListAdapter.itemCount} ${
                if (mImagesAndPdfListAdapter.itemCount > 1) getString(R.string.files_added) else getString(
                    R.string.file_added
                )
            }"
        }
    }

}
