/*
 * Shows and edits the signed-in buyer's profile: contact details, address, state picker,
 * notification checkboxes and the close-account entry. onViewCreated wires the views and
 * observers, then asks ProfileViewModel for the profile; its answer fills the form through
 * setProfileData and is kept in buyer as the baseline for detecting address edits. On save,
 * isValid runs first. A United States profile whose address differs from the baseline goes to
 * BuyerViewModel.validateAddress, and the addressResponse observer then calls updateProfile. Any
 * other profile calls updateProfile directly. The fields buyer, selectedCountry, stateList and
 * selectedState are shared by the click handlers, observers and model builders.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import io.realm.Realm
import java.util.Locale
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentMyProfileBinding
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.model.register.Location
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.RealmConfig
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.dialogfragment.LocationBottomSheet
import org.dalmenix.app.viewmodel.BuyerViewModel
import org.dalmenix.app.viewmodel.ProfileViewModel

const val locationUS = "US"

class MyProfileFragment : Fragment() {

    private lateinit var _binding: FragmentMyProfileBinding

    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var buyerViewModel: BuyerViewModel

    /**
     * Holds the class of the last screen opened from the password or email buttons.
     */
    var fragmentClass: Class<*>? = null
    /**
     * Last profile received from the server. The save handler compares the form against it, and
     * the listLocations observer can overwrite its state code.
     */
    private var buyer: Buyer? = null
    private var iv = "0000000000000000"
    /**
     * Set only from the loaded profile, not from edits to the country field. It decides whether
     * the state picker opens and whether address validation runs.
     */
    private var selectedCountry: String? = null
    /**
     * Filled by both location observers. State names and codes are looked up in it, so it must be
     * loaded before a US state can be matched.
     */
    var stateList: List<Location> = emptyList()
    /**
     * Null until a state is picked, matched or rebuilt. getBuyerModel reassigns it on every save.
     */
    private var selectedState: Location? = null
    private var secretkeyBytearray: ByteArray? = null
    /**
     * Opened in onViewCreated and closed in onDestroyView, so each view gets its own instance. The
     * !! throws if no realm is returned.
     */
    private var realmInstance: Realm? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        return _binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        buyerViewModel = ViewModelProvider(this)[BuyerViewModel::class.java]

        AppUtils.logCrashEvent(CrashEvents.MY_PROFILE_START)
        setupUI()
        setupObservers()
        secretkeyBytearray = getString(R.string.aes_encryption).toByteArray()
        realmInstance = RealmConfig.getRealmRef("Buyer")!!

        // Offline, only a snackbar is shown and no profile is requested, so the form stays empty.
        if (AppUtils.isNetworkAvailable()) {
            profileViewModel.getProfile()
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlManageProfile, false)
        }
    }

    private fun setupUI() {
        // A text keyboard with the visible-password variation, so postal codes can contain
        // letters.
        _binding.etZip.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        // The "_req" hints are used only when the screen reader is on. If activity is null the
        // comparison is not true, so the plain hints are used.
        if (activity?.let { act -> act.isScreenReaderOn() } != true) {
            _binding.etHomePhone.setHint(R.string.enter_home_phone)
            _binding.etStreetAddress.setHint(R.string.enter_street_address)
            _binding.etCity.setHint(R.string.enter_city)
            _binding.etState.setHint(R.string.select_state_province)
            _binding.etZip.setHint(R.string.enter_zip)
        } else {
            _binding.etHomePhone.setHint(R.string.enter_home_phone_req)
            _binding.etStreetAddress.setHint(R.string.enter_street_address_req)
            _binding.etCity.setHint(R.string.enter_city_req)
            _binding.etState.setHint(R.string.select_state_province_req)
            _binding.etZip.setHint(R.string.enter_zip_req)
        }

        // Returning false from onCreateActionMode stops the text-selection menu. Together with the
        // two lines below, this leaves the state field reachable only by a tap.
        _binding.etState.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Prevent the context menu from appearing during long-press
                menu.clear()
                return false // The action mode won't be created, so long-press is disabled
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }
        _binding.etState.isLongClickable = false
        _binding.etState.setTextIsSelectable(false)

        // Opens the state picker. showSelectionDialog does nothing unless the loaded country is
        // the United States.
        _binding.etState.setOnClickListener {
            showSelectionDialog()
        }

        _binding.btnChangePassword.setOnClickListener {
            fragmentClass = ChangePasswordFragment::class.java
            (activity as HomeActivity).replaceFragment(fragmentClass as Class<Fragment>, null, false)
        }
        _binding.btnChangeEmail.setOnClickListener {
            fragmentClass = ChangeEmailFragment::class.java
            (activity as HomeActivity).replaceFragment(fragmentClass as Class<Fragment>, null, false)
        }

        // isValid sets every field's error before anything else runs. The network check comes
        // next, so offline saves only show a snackbar.
        _binding.btnSaveProfile.setOnClickListener {
            if (isValid()) {
                AppUtils.hideKeyboard(requireActivity())
                if (AppUtils.isNetworkAvailable()) {
                    if (selectedCountry == "United States") {
                        // Validation runs only if at least one of the five address parts differs
                        // from the loaded buyer. The state is compared by name: with buyer.state
                        // "TX" and a list entry TX→Texas, the text "Texas" counts as unchanged.
                        if (_binding.etCountry.text.toString() != buyer?.country ||
                            _binding.etCity.text.toString() != buyer?.city ||
                            _binding.etState.text.toString() != stateList.find { buyer?.state == it.code }?.name ||
                            _binding.etStreetAddress.text.toString() != buyer?.street ||
                            _binding.etZip.text.toString() != buyer?.zip
                        ) {
                            val address = getAddressModel()
                            buyerViewModel.validateAddress(address)
                        } else {
                            updateProfile()
                        }
                    } else {
                        updateProfile()
                    }
                } else {
                    CustomSnackBar.showNoInternetSnackBar(_binding.rlManageProfile, false)
                }
            }
        }
        // Marks the field as soon as it is emptied and clears the error on any text. The other
        // required fields below follow the same pattern.
        _binding.etHomePhone.doOnTextChanged { s, _, _, _ ->
            if (s?.length == 0) _binding.tilHomePhone.error =
                getString(R.string.error_home_phone) else _binding.tilHomePhone.error = null
        }

        // On focus, the cursor moves to the trimmed text's length, which is the end only when
        // there is no surrounding whitespace.
        _binding.etHomePhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val length: Int = _binding.etHomePhone.text?.trim()?.length ?: 0
                _binding.etHomePhone.setSelection(length)
            }
        }

        _binding.etStreetAddress.setOnClickListener {
            _binding.etStreetAddress.setSelection(_binding.etStreetAddress.length())
        }

        _binding.etCity.setOnClickListener {
            _binding.etCity.setSelection(_binding.etCity.length())
        }
        _binding.etZip.setOnClickListener {
            _binding.etZip.setSelection(_binding.etZip.length())
        }

        _binding.etWorkPhone.doOnTextChanged { _, _, _, _ -> _binding.tilWorkPhone.error = null }
        _binding.etWorkPhone.setOnFocusChangeListener { _, _ -> }

        _binding.etStreetAddress.doOnTextChanged { s, _, _, _ ->
            if (s?.length == 0) _binding.tilStreetAddress.error =
                getString(R.string.error_street_address) else _binding.tilStreetAddress.error = null
        }
        _binding.etStreetAddress.setOnFocusChangeListener { _, _ -> }
        _binding.etState.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                if (s?.length == 0) _binding.tilState.error =
                    getString(R.string.error_state) else _binding.tilState.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        _binding.etState.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                _binding.etState.setSelection(_binding.etState.text.length)
            }
        }

        _binding.etCity.doOnTextChanged { s, _, _, _ ->
            if (s?.length == 0) _binding.tilCity.error =
                getString(R.string.error_city) else _binding.tilCity.error = null
        }

        _binding.etCity.setOnFocusChangeListener { _, _ -> }

        _binding.etCountry.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                if (s?.length == 0) _binding.tilCountry.error =
                    getString(R.string.error_country) else _binding.tilCountry.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        _binding.etZip.doOnTextChanged { s, _, _, _ ->
            if (s?.length == 0) _binding.tilZip.error =
                getString(R.string.error_zip) else _binding.tilZip.error = null
        }

        _binding.etZip.setOnFocusChangeListener { _, _ -> }

        // Confirming only asks for the past-due check. The checkBuyerPastDueCountResponse observer
        // decides whether the close-account screen opens.
        _binding.tvCloseAccount.setOnClickListener {
            CustomAlerts.showCustomAlert(
                requireActivity(),
                getString(R.string.delete_my_account),
                getString(R.string.delete_acc_confirmation)
            ) { profileViewModel.checkBuyerPastDueCount() }
        }

    }

    private fun setupObservers() {
        // Both view models drive the same activity loader, so a false from either one hides it.
        profileViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        buyerViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // A null profile value throws at the !!.
        profileViewModel.buyerResponse.observe(viewLifecycleOwner) {
            buyer = it
            setProfileData(it!!)
        }
        buyerViewModel.addressResponse.observe(viewLifecycleOwner) {
            // Observers also fire when the view is only started, for example when the last value
            // is replayed after the view is re-created. This check ignores those deliveries, so an
            // old result does not trigger another update or dialog.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // A null status counts as a failure and opens the suggestion dialog. The profile
                // is saved whether or not the user accepts a suggestion, and only a non-null
                // suggestion rewrites the fields first.
                if (it.status == true) {
                    updateProfile()
                } else {
                    CustomAlerts.showAddressDialog(
                        activity as AppCompatActivity,
                        it!!
                    ) { addressResponse ->
                        if (addressResponse != null) {
                            resetAddress(addressResponse)
                        }
                        updateProfile()
                    }
                }
            }

        }

        profileViewModel.updateProfileResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.status == true) {
                    CustomSnackBar.showSuccessSnackBar(
                        _binding.rlManageProfile, it.message, false
                    )
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.rlManageProfile, it.message, false)
                }
            }
        }

        // A true status opens the close-account screen on top. Otherwise an error is shown only if
        // the server sent a message.
        profileViewModel.checkBuyerPastDueCountResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.status == true) {
                    (activity as HomeActivity).addNewFragment(
                        CloseAccountFragment::class.java as Class<Fragment>,
                        null
                    )
                } else {
                    val error = it.message
                    if (error != null) {
                        CustomSnackBar.showErrorSnackBarLong(
                            _binding.rlManageProfile,
                            error,
                            false
                        )
                    }
                }
            }
        }


        buyerViewModel.listLocations.observe(viewLifecycleOwner) {
            this.stateList = it!!
            // A state the user already picked replaces the baseline code. Later change checks in
            // the save handler then compare against that pick.
            if (selectedState != null) {
                buyer?.state = selectedState?.code
            }
            // Shows the name whose code matches the buyer's state. With no match, setText(null)
            // leaves the field empty.
            _binding.etState.setText(it.find { loc -> buyer?.state == loc.code }?.name)
        }

        // Re-derives selectedState from the buyer's saved code, replacing any earlier pick.
        buyerViewModel.listLocationsStates.observe(viewLifecycleOwner) {
            stateList = it!!
            selectedState = it.find { state ->
                buyer?.state == state.code
            }

            _binding.etState.setText(selectedState?.name)
        }
    }

    private fun setProfileData(data: Buyer) {
        // The delete link is shown only when the user is logged in and the server allows deletion.
        // A null flag hides it.
        _binding.tvCloseAccount.visibility =
            if (GoodWillCache.isUserLoggedIn && data.isAllowDeleteBuyerAccount == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Stored untrimmed, while the check below trims. The save handler and the picker compare
        // this value exactly.
        selectedCountry = data.country
        // Email, first name and last name are set only when not empty, so an empty value keeps
        // whatever the field already shows. The other fields are always overwritten.
        if (data.email.isNotEmpty()) _binding.etEmailAddress.setText(AppUtils.decryptDecode(data.email))
        if (data.firstName.isNotEmpty()) _binding.etFirstName.setText(data.firstName)
        if (data.lastName.isNotEmpty()) _binding.etLastName.setText(data.lastName)
        _binding.etHomePhone.setText(data.homePhone)
        _binding.etWorkPhone.setText(data.workPhone)
        _binding.etCompany.setText(data.company)
        _binding.etStreetAddress.setText(data.street)
        _binding.etCountry.setText(data.country)
        _binding.etCity.setText(data.city)
        _binding.etZip.setText(data.zip)

        // For the United States, the state list is requested and the state field becomes a
        // drop-down: not focusable and clickable, so a tap opens the picker. For other countries
        // the saved state is shown as free text.
        if (data.country.trim() == "United States") {
            buyerViewModel.getStatesByCountry("US")

            _binding.etState.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down,
                0
            )
            _binding.etState.isFocusable = false
            _binding.etState.isClickable = true
        } else {
            _binding.etState.setText(data.state)
        }
        // A null push flag shows as unchecked.
        _binding.cbOutBidNotifications.isChecked = data.sendOutBidPushNotification ?: false
        _binding.cbItemEndingNotifications.isChecked =
            data.itemEndingSoonPushNotification
                ?: false
        _binding.cbBidNotifications.isChecked = data.sendBidConfirmation
        _binding.cbOutBidEmailNotifications.isChecked = data.sendOutbidConfirmation
        _binding.cbPromoNotifications.isChecked = data.buyerMailEnabled
        _binding.cbShipmentNotifications.isChecked = data.sendShipConfirmation
        _binding.cbTicketNotifications.isChecked = data.receiveTicketEmail
    }

    private fun getAddressModel(): Address {
        // If no state was picked, the state is matched by the trimmed displayed name. With no
        // match, the address is sent with a null state.
        if (selectedState == null) {
            selectedState = stateList.find { item ->
                item.name == _binding.etState.text.toString().trim()
            }
        }
        return Address(
            street = _binding.etStreetAddress.text.toString(),
            city = _binding.etCity.text.toString(),
            state = selectedState?.code,
            country = _binding.etCountry.text.toString(),
            zip = _binding.etZip.text.toString(),
        )
    }

    private fun resetAddress(data: AddressResponse) {
        selectedState = stateList.find { item ->
            item.code == data.validateAddressResponseViewModel.state
        }
        _binding.etState.setText(selectedState?.name)
        _binding.etStreetAddress.setText(data.validateAddressResponseViewModel.street)
        _binding.etCity.setText(data.validateAddressResponseViewModel.city)
        // A suggested ZIP+4 is joined with a hyphen: "12345" and "6789" give "12345-6789", which
        // passes the ZIP check in isValid.
        if (data.validateAddressResponseViewModel.zip4?.isNotBlank() == true) {
            _binding.etZip.setText(data.validateAddressResponseViewModel.zip + "-" + data.validateAddressResponseViewModel.zip4)
        } else {
            _binding.etZip.setText(data.validateAddressResponseViewModel.zip)
        }
    }

    private fun updateProfile() {
        val buyer = getBuyerModel()
        profileViewModel.updateProfile(buyer)
    }

    /**
     * Every field is checked, so all errors show at once. valid collects the failures. Only the
     * ZIP checks return early, and they run last.
     */
    private fun isValid(): Boolean {
        val streetAddress = _binding.etStreetAddress.text.toString()
        val state = _binding.etState.text.toString()
        val city = _binding.etCity.text.toString()
        val zip = _binding.etZip.text.toString()
        val country = _binding.etCountry.text.toString()
        val homePhone = _binding.etHomePhone.text.toString()

        var valid = true

        when {
            homePhone.isEmpty() -> {
                _binding.tilHomePhone.error = getString(R.string.error_home_phone)
                _binding.etHomePhone.requestFocus()
                valid = false
            }

            // Fewer than 7 characters fails, so "555123" is rejected and "5551234" passes.
            homePhone.length < 7 -> {
                _binding.tilHomePhone.error = getString(R.string.error_home_phone_length)
                _binding.etHomePhone.requestFocus()
                valid = false
            }

            else -> {
                _binding.tilHomePhone.error = null
            }
        }

        when {
            streetAddress.isEmpty() -> {
                _binding.tilStreetAddress.error = getString(R.string.error_street_address)
                valid = false
            }

            // PO box addresses are not accepted
            streetAddress.take(2).uppercase(Locale.ROOT) == "P." ||
                    streetAddress.take(2).uppercase(Locale.ROOT) == "PO" ||
                    streetAddress.take(2).uppercase(Locale.ROOT) == "BO" ||
                    streetAddress.take(3).uppercase(Locale.ROOT) == "P O" -> {
                // Matching is on the first two or three characters, uppercased: "p.o. box 5"
                // starts with "P." and is rejected.
                _binding.tilStreetAddress.error = getString(R.string.err_po_box_register)
                valid = false
            }

            else -> {
                _binding.tilStreetAddress.error = null
            }
        }

        when {
            country.isEmpty() -> {
                _binding.tilCountry.error = getString(R.string.error_country)
                valid = false
            }

            else -> {
                _binding.tilCountry.error = null
            }
        }

        when {
            state.isEmpty() -> {
                _binding.tilState.error = getString(R.string.error_state)
                valid = false
            }

            else -> {
                _binding.tilState.error = null
            }
        }

        when {
            city.isEmpty() -> {
                _binding.tilCity.error = getString(R.string.error_city)
                valid = false
            }

            // Only letters, digits and spaces pass, so "St. Louis" fails because of the period.
            !city.matches("^[a-zA-Z0-9 ]+$".toRegex()) -> {
                _binding.tilCity.error = getString(R.string.error_valid_firstname)
                valid = false
            }

            else -> {
                _binding.tilCity.error = null
            }
        }

        when {
            zip.isEmpty() -> {
                _binding.tilZip.error = getString(R.string.error_zip)
                return false
            }

            // The code must start and end with a letter or digit and be 2 to 12 characters long,
            // with hyphens or spaces allowed in between. "5" fails and "K1A 0B1" passes.
            !zip.matches("(?i)^[a-z0-9][a-z0-9\\- ]{0,10}[a-z0-9]$".toRegex()) -> {
                _binding.tilZip.error = getString(R.string.error_invalid_zip)
                return false
            }

            else -> {
                _binding.tilZip.error = null
            }
        }

        return valid
    }

    private fun showSelectionDialog() {
        val title: String = getString(R.string.select_state_province)

        // The picker receives the current state code, and its callback updates both the field and
        // selectedState.
        if (selectedCountry == "United States") {
            val dialog =
                LocationBottomSheet(title, true, selectedState?.code, null) { location ->
                    _binding.etState.setText(location.name)
                    selectedState = location
                }

            // The !! throws if the fragment is no longer attached to an activity.
            dialog.show(activity?.supportFragmentManager!!, "LocationBottomSheet")
        }
    }

    private fun getBuyerModel(): Buyer {
        val companyName: String? =
            _binding.etCompany.text.toString().let {
                it.ifEmpty {
                    ""
                }
            }

        val workPhone: String? =
            _binding.etWorkPhone.text.toString().let { it.ifEmpty { "" } }

        // This checks the country field's current text, not selectedCountry. For the United States
        // the state is matched by displayed name, and no match sends a null state. Other countries
        // send a Location built from the typed state text.
        selectedState = if (_binding.etCountry.text.toString() == "United States")
            stateList.find { item ->
                item.name == _binding.etState.text.toString()
                    .trim()
            }
        else
            Location(
                "",
                _binding.etState.text.toString()
                    .trim(),
                _binding.etState.text.toString()
                    .trim()
            )
        val address = _binding.etStreetAddress.text.toString()
        val city = _binding.etCity.text.toString()
        val zip = _binding.etZip.text.toString()
        val state = selectedState?.code
        val stateCode = selectedState?.code
        val promotionNotification = _binding.cbPromoNotifications.isChecked
        val countryCode = _binding.etCountry.text.toString()
        val phoneHome = _binding.etHomePhone.text.toString()
        val osInfo = AppUtils.getOSInfo()
        val appVersion = AppUtils.getAppVersion()
        // Throws if no device token has been cached.
        val token = GoodWillCache.deviceToken!!


        val receiveTicketMail = _binding.cbTicketNotifications.isChecked
        val bidConfirmationNotifications = _binding.cbBidNotifications.isChecked
        val outBidConfirmationNotifications = _binding.cbOutBidEmailNotifications.isChecked
        val shipmentConfirmationEmail = _binding.cbShipmentNotifications.isChecked
        val sendOutBidPushNotification = _binding.cbOutBidNotifications.isChecked
        val itemEndingSoonPushNotification = _binding.cbItemEndingNotifications.isChecked


        // buyerId is always sent as "0".
        return Buyer(
            buyerMailEnabled = promotionNotification,
            buyerId = "0",
            city = city,
            company = companyName ?: "",
            country = countryCode,
            mobAppPlatform = osInfo,
            mobAppVersion = appVersion,
            mobRegistrationToken = token,
            homePhone = phoneHome,
            receiveTicketEmail = receiveTicketMail,
            sendBidConfirmation = bidConfirmationNotifications,
            sendOutbidConfirmation = outBidConfirmationNotifications,
            sendShipConfirmation = shipmentConfirmationEmail,
            sendOutBidPushNotification = sendOutBidPushNotification,
            itemEndingSoonPushNotification = itemEndingSoonPushNotification,
            state = state,
            street = address,
            workPhone = workPhone ?: "",
            zip = zip
        )

    }

    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.MY_PROFILE_STOP)
        super.onDestroyView()
        // Closes the realm opened in onViewCreated, so the next view opens a new one.
        realmInstance?.close()
    }
}
