package org.dalmenix.app.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.testing.FakeIntegrityManager
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.dalmenix.app.R
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.databinding.ActivityRegistrationBinding
import org.dalmenix.app.databinding.ForgotPasswordBottomSheetBinding
import org.dalmenix.app.databinding.ForgotUsernameBottomSheetBinding
import org.dalmenix.app.model.buyer.Address
import org.dalmenix.app.model.buyer.Buyer
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.model.register.Location
import org.dalmenix.app.strings.Constants
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.view.dialogfragment.LocationBottomSheet
import org.dalmenix.app.viewmodel.BuyerViewModel
import org.dalmenix.app.viewmodel.LoginViewModel

/**
 * The lateinit bindings, ViewModels and forgot sheets are assigned in onCreate and setupUI, so no
 * listener or observer may run before those finish.
 */
class RegistrationActivity : AppCompatActivity() {

    // ViewModels
    private lateinit var buyerViewModel: BuyerViewModel
    /**
     * Used only by the forgot-username and forgot-password sheets.
     */
    private lateinit var loginViewModel: LoginViewModel

    // Data Binding
    private lateinit var regBinding: ActivityRegistrationBinding

    // Location
    var selectedStateCode: String? = null
    /**
     * Set from a state-sheet pick or by resetAddress; dropped for non-US countries until
     * getAddressModel or getBuyerModel builds one from the state field's text.
     */
    private var selectedState: Location? = null
    /**
     * Country id that puts the form into US mode in showSelectionDialog.
     */
    private val locationUS: String = "US"
    /**
     * Starts true to match the US default. It decides whether the state field is a picker or free
     * text, and whether submission validates the address first.
     */
    private var isUSASelected: Boolean = true
    /**
     * Passed to the country sheet as the current selection and replaced by the id the user picks.
     */
    var selectedCountryId: String? = "US"

    // String
    var recaptcha: String? = null

    // Expiry timer for the robot check
    private var reminder: Reminder? = null

    // List
    var stateList: List<Location> = listOf()

    // Bottom Sheet Dialog
    private lateinit var forgotPasswordDialog: BottomSheetDialog
    /**
     * Built once in setupUI and reused on each show; they are not cancelable, so only the close
     * icon or a successful response dismisses them.
     */
    private lateinit var forgotUsernameDialog: BottomSheetDialog
    private lateinit var forgotPasswordBinding: ForgotPasswordBottomSheetBinding
    private lateinit var forgotUsernameBinding: ForgotUsernameBottomSheetBinding

    companion object {
        private const val TAG = "RegistrationActivity"
        /**
         * Generated once per process, so every integrity request made while the process lives
         * sends this same nonce, Base64-encoded in callRecaptchaService.
         */
        private val NONCE_BYTES = UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge-to-edge display
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(ContextCompat.getColor(this, R.color.brandPrimary))
        )

        // Initialize the binding object
        regBinding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(regBinding.root)

        // Apply edge-to-edge padding
        AppUtils.applyEdgeToEdgePadding(regBinding.root, true, true)

        // Paired with REGISTER_STOP, which onDestroy logs.
        AppUtils.logCrashEvent(CrashEvents.REGISTER_START)

        // ViewModels
        buyerViewModel = ViewModelProvider(this)[BuyerViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // Setup
        setupUI()
        // setupUI must run first: it assigns the forgot-sheet bindings that the loginViewModel
        // observers write to.
        setupObservers()
    }

    /**
     * Configures fields, listeners and the two forgot sheets, then requests the US state list,
     * which the listLocationsStates observer stores in stateList for resetAddress.
     */
    private fun setupUI() {
        // A text keyboard rather than a numeric one, so postal codes with letters, spaces and
        // hyphens can be typed.
        regBinding.etZip.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        // Country
        regBinding.etCountry.customSelectionActionModeCallback = object : ActionMode.Callback {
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
        // Together with the callback above, this stops long-press from selecting or editing text,
        // so the country can change only through the selection sheet.
        regBinding.etCountry.isLongClickable = false
        regBinding.etCountry.setTextIsSelectable(false)

        // State
        setStateActionCallback()

        // With a screen reader active, the hints use the "_req" variants so required fields are
        // announced as such; work phone and company keep their layout hints in both cases.
        if (isScreenReaderOn()) {
            regBinding.etUsername.setHint(R.string.enter_username_req)
            regBinding.etEmailAddress.setHint(R.string.enter_email_2_req)
            regBinding.etFirstName.setHint(R.string.enter_first_name_req)
            regBinding.etLastName.setHint(R.string.enter_last_name_req)
            regBinding.etHomePhone.setHint(R.string.enter_home_phone_req)
            regBinding.etPassword.setHint(R.string.enter_password_req)
            regBinding.etConfirmPassword.setHint(R.string.enter_conf_password_req)
            regBinding.etCountry.setHint(R.string.select_country_req)
            regBinding.etStreetAddress.setHint(R.string.enter_street_address_req)
            regBinding.etCity.setHint(R.string.enter_city_req)
            regBinding.etState.setHint(R.string.select_state_province_req)
            regBinding.etZip.setHint(R.string.enter_zip_req)
        } else {
            regBinding.etUsername.setHint(R.string.enter_username)
            regBinding.etEmailAddress.setHint(R.string.enter_email_2)
            regBinding.etPassword.setHint(R.string.enter_password)
            regBinding.etFirstName.setHint(R.string.enter_first_name)
            regBinding.etLastName.setHint(R.string.enter_last_name)
            regBinding.etHomePhone.setHint(R.string.enter_home_phone)
            regBinding.etConfirmPassword.setHint(R.string.enter_conf_password)
            regBinding.etCountry.setHint(R.string.select_country)
            regBinding.etStreetAddress.setHint(R.string.enter_street_address)
            regBinding.etCity.setHint(R.string.enter_city)
            regBinding.etState.setHint(R.string.select_state_province)
            regBinding.etZip.setHint(R.string.enter_zip)
        }

        // Click Listener
        regBinding.etCountry.setOnClickListener({
            // 'C' opens the country sheet; showSelectionDialog handles only 'C' and 'S'.
            showSelectionDialog('C')
        })


        regBinding.etState.setOnClickListener({
            // In non-US mode the field is plain text, so a tap opens nothing and the user types
            // the state.
            if (isUSASelected) {
                showSelectionDialog('S')
            }
        })

        // Returning false in non-US mode leaves the long press to the field's default handling, so
        // text can still be selected there.
        regBinding.etState.setOnLongClickListener {
            if (isUSASelected) {
                showSelectionDialog('S')
                true
            } else {
                false
            }
        }

        regBinding.btnCreateAccount.setOnClickListener({
            // isValid runs first and short-circuits, so the robot-check toast appears only once
            // the form itself passes.
            if (!isValid() || !isCaptchaValid()) return@setOnClickListener

            AppUtils.hideKeyboard(this@RegistrationActivity)

            if (AppUtils.isNetworkAvailable()) {
                // US addresses go to validateAddress, and registration then happens in the
                // addressResponse observer. Other countries register at once with getBuyerModel.
                if (isUSASelected) {
                    buyerViewModel.validateAddress(getAddressModel())
                } else {
                    buyerViewModel.registerBuyer(getBuyerModel())
                }
            } else
                CustomSnackBar.showNoInternetSnackBar(regBinding.rlRegistration, false)
        })

        regBinding.llIMNotRobot.visibility = View.VISIBLE

        // callRecaptchaService unchecks the box first, so it ends up checked only when the
        // integrity request succeeds.
        regBinding.cbIMNotRobot.setOnClickListener {
            callRecaptchaService()
        }

        regBinding.tvSignIn.setOnClickListener({
            finish()
        })

        // Clear field errors while typing
        regBinding.etUsername.doOnTextChanged { _, _, _, _ -> regBinding.tilUsername.error = null }
        regBinding.etEmailAddress.doOnTextChanged { _, _, _, _ -> regBinding.tilEmailAddress.error = null }
        regBinding.etFirstName.doOnTextChanged { _, _, _, _ -> regBinding.tilFirstName.error = null }
        regBinding.etLastName.doOnTextChanged { _, _, _, _ -> regBinding.tilLastName.error = null }
        regBinding.etHomePhone.doOnTextChanged { _, _, _, _ -> regBinding.tilHomePhone.error = null }
        regBinding.etWorkPhone.doOnTextChanged { _, _, _, _ -> regBinding.tilWorkPhone.error = null }
        regBinding.etStreetAddress.doOnTextChanged { _, _, _, _ -> regBinding.tilStreetAddress.error = null }
        regBinding.etState.doOnTextChanged { _, _, _, _ -> regBinding.tilState.error = null }
        regBinding.etCity.doOnTextChanged { _, _, _, _ -> regBinding.tilCity.error = null }
        regBinding.etCountry.doOnTextChanged { _, _, _, _ -> regBinding.tilCountry.error = null }
        regBinding.etZip.doOnTextChanged { _, _, _, _ -> regBinding.tilZip.error = null }
        regBinding.etPassword.doOnTextChanged { _, _, _, _ -> regBinding.tilPassword.error = null }
        regBinding.etCompany.doOnTextChanged { _, _, _, _ -> regBinding.tilCompany.error = null }
        regBinding.etConfirmPassword.doOnTextChanged { _, _, _, _ -> regBinding.tilConfirmPassword.error = null }

        // Terms of Use
        regBinding.tvTermsOfUse.setOnClickListener({
            if (AppUtils.isNetworkAvailable()) {
                // The result arrives through the appSetting observer, which shows the terms
                // dialog.
                buyerViewModel.getApplicationSetting(Constants.settingTermsOfUse)
            } else
                CustomSnackBar.showNoInternetSnackBar(regBinding.rlRegistration, false)
        })

        regBinding.ivLogo.setOnClickListener({
            finish()
            // This screen is finished before HomeActivity starts, so going back from home does not
            // return here.
            startActivity(Intent(this@RegistrationActivity, HomeActivity::class.java))
        })

        // Bottom Sheet Material Dialog
        forgotPasswordDialog = BottomSheetDialog(this@RegistrationActivity)
        // Inflated with no parent; the binding root becomes the sheet's content view.
        forgotPasswordBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.forgot_password_bottom_sheet,
            null,
            false
        )
        forgotPasswordDialog.setContentView(forgotPasswordBinding.root)
        forgotPasswordDialog.setCancelable(false)

        // Bottom Sheet Material Dialog
        forgotUsernameDialog = BottomSheetDialog(this@RegistrationActivity)
        forgotUsernameBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.forgot_username_bottom_sheet,
            null,
            false
        )
        forgotUsernameDialog.setContentView(forgotUsernameBinding.root)
        forgotUsernameDialog.setCancelable(false)

        // Calling APIs
        buyerViewModel.getStatesByCountry("US")
    }

    // Validation of Captcha
    private fun isCaptchaValid(): Boolean {
        // Only the exact string "success" passes. Null (never tried) and "fail" (request failed or
        // the 120-second expiry fired) both show an error toast.
        return if (recaptcha == "success") {
            true
        } else {
            val message = getString(R.string.select_recaptcha)
            AppUtils.toastErrorRegActivity(this@RegistrationActivity, message)
            false
        }
    }

    /**
     * Must be called again after each country change, because the view flags below are set only
     * when this runs, while the callback methods read isUSASelected each time they are invoked. In
     * US mode the action mode is refused, so no selection toolbar appears.
     */
    private fun setStateActionCallback() {
        regBinding.etState.customSelectionActionModeCallback =
            object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return !isUSASelected // Prevent long-press when USA is selected
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return !isUSASelected // Prevent long-press when USA is selected
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return !isUSASelected // Prevent long-press when USA is selected
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                }
            }
        // Behaves like a normal editable field when USA is not selected
        regBinding.etState.isFocusable = !isUSASelected
        // In US mode the field is clickable but not focusable, so taps reach the click listener
        // without raising the keyboard; in non-US mode the reverse makes it a normal text field.
        regBinding.etState.isClickable = isUSASelected
        regBinding.etState.isFocusableInTouchMode = !isUSASelected
        regBinding.etState.isLongClickable = !isUSASelected
        regBinding.etState.setTextIsSelectable(!isUSASelected)
    }

    /**
     * Registers this screen's observers; removeObservers detaches them in onDestroy.
     */
    private fun setupObservers() {
        buyerViewModel.showLoader.observe(this@RegistrationActivity) { isVisible ->
            if (isVisible) {
                regBinding.rlProgressRegistration.visibility = View.VISIBLE
            } else {
                regBinding.rlProgressRegistration.visibility = View.GONE
            }
        }

        // On success the screen is replaced by ResendEmailActivity. On failure a taken email is
        // handled before a taken username, and a failure with neither flag set shows nothing here.
        buyerViewModel.buyerResponse.observe(this@RegistrationActivity) { response ->
            if (response.status) {
                // Read from the field, so ResendEmailActivity receives the plain address rather
                // than the value getBuyerModel passes through AppUtils.encryptEncode.
                val buyerEmail = regBinding.etEmailAddress.text.toString()

                finish()
                startActivity(
                    Intent(
                        this@RegistrationActivity,
                        ResendEmailActivity::class.java
                    ).putExtra("EMAIL", buyerEmail)
                )
            } else {
                // The dialog result picks the sheet: true opens forgot-password, false opens
                // forgot-username.
                if (response.isEmailExist) {
                    CustomAlerts.showBuyerEmailExistDialog(this@RegistrationActivity) { result ->
                        if (result)
                            showForgotPasswordDialog()
                        else {
                            showForgotUsernameDialog()
                        }
                    }
                } else if (response.isUserExist) {
                    CustomAlerts.showBuyerUsernameExistDialog(this@RegistrationActivity)
                }
            }
        }

        // setupUI requests only the US list, so stateList holds US states; resetAddress looks
        // codes up in it.
        buyerViewModel.listLocationsStates.observe(this@RegistrationActivity) { listOfState ->
            stateList = listOfState
        }

        // A confirmed address registers at once. Otherwise the dialog decides, and registration
        // follows once the user answers; the suggested address is applied first only when the
        // dialog hands back a response.
        buyerViewModel.addressResponse.observe(this@RegistrationActivity) { response ->
            if (response.status) {
                buyerViewModel.registerBuyer(getBuyerModel())
                return@observe
            }

            CustomAlerts.showAddressDialog(this@RegistrationActivity, response) { parsedResponse ->
                if(parsedResponse != null){
                    resetAddress(parsedResponse)
                }
                buyerViewModel.registerBuyer(getBuyerModel())
            }
        }

        // Each emitted setting value opens the terms dialog.
        buyerViewModel.appSetting.observe(this@RegistrationActivity) { value ->
            CustomAlerts.showTermsOfUseDialog(this@RegistrationActivity, value)
        }

        // Forgot Username
        loginViewModel.showForgotUsernameLoader.observe(this@RegistrationActivity) { isVisible ->
            if(isVisible) {
                // Swaps the send button for a progress bar while the request runs, so the button
                // cannot be tapped again meanwhile.
                forgotUsernameBinding.btnSendUsernameEmail.visibility = View.GONE
                forgotUsernameBinding.pbForgotUsername.visibility = View.VISIBLE
            } else {
                forgotUsernameBinding.pbForgotUsername.visibility = View.GONE
                forgotUsernameBinding.btnSendUsernameEmail.visibility = View.VISIBLE
            }
        }

        // Any emitted value is treated as success: the field is cleared, the sheet is closed, and
        // both a snackbar and a toast confirm.
        loginViewModel.forgotUsernameResponse.observe(this@RegistrationActivity) {
            forgotUsernameBinding.etRegisteredEmail.setText("")
            forgotUsernameDialog.dismiss()
            CustomSnackBar.showSuccessSnackBar(regBinding.rlRegistration, getString(R.string.forgot_username_msg), false)
            AppUtils.toast(DalmeNix.context, getString(R.string.forgot_username_msg))
        }

        // Forgot Password
        loginViewModel.showForgotPasswordLoader.observe(this@RegistrationActivity) { isVisible ->
            if(isVisible){
                forgotPasswordBinding.btnSendPasswordEmail.visibility = View.GONE
                forgotPasswordBinding.pbForgotPassword.visibility = View.VISIBLE
            } else {
                forgotPasswordBinding.pbForgotPassword.visibility = View.GONE
                forgotPasswordBinding.btnSendPasswordEmail.visibility = View.VISIBLE
            }
        }

        // Same handling as the username reply, confirmed with a snackbar only.
        loginViewModel.forgotPasswordResponse.observe(this@RegistrationActivity) {
            forgotPasswordBinding.etRegisteredPEmail.setText("")
            forgotPasswordDialog.dismiss()
            CustomSnackBar.showSuccessSnackBar(regBinding.rlRegistration, getString(R.string.forgot_password_msg), false)
        }
    }

    /**
     * Copies the validated address from the response into the form, so getBuyerModel, called right
     * after in the addressResponse observer, sends it.
     */
    private fun resetAddress(addressResponse: AddressResponse) {
        // Matches by code against stateList. If no code matches, selectedState becomes null and
        // the state field is emptied, so getBuyerModel builds its placeholder from empty text.
        selectedState = stateList.firstOrNull { it.code == addressResponse.validateAddressResponseViewModel.state }
        regBinding.etState.setText(selectedState?.name)
        regBinding.etStreetAddress.setText(addressResponse.validateAddressResponseViewModel.street)
        regBinding.etCity.setText(addressResponse.validateAddressResponseViewModel.city)
        // A zip of "12345" with a zip4 of "6789" gives "12345-6789"; a null or blank zip4 leaves
        // the plain zip.
        if (addressResponse.validateAddressResponseViewModel.zip4 != null && addressResponse.validateAddressResponseViewModel.zip4!!.isNotBlank()) {
            regBinding.etZip.setText("${addressResponse.validateAddressResponseViewModel.zip}-${addressResponse.validateAddressResponseViewModel.zip4}")
        } else {
            regBinding.etZip.setText(addressResponse.validateAddressResponseViewModel.zip)
        }
    }

    // Requests a Play Integrity token for the "I'm not a robot" check
    private fun callRecaptchaService() {
        // Unchecks at once, so the box shows checked only after a successful token.
        regBinding.cbIMNotRobot.isChecked = false

        // When the system property read here is "true", a FakeIntegrityManager replaces the real
        // Play service.
        val integrityManager = if (java.lang.Boolean.getBoolean("dalmenix.play.fake")) FakeIntegrityManager() else IntegrityManagerFactory.create(applicationContext)

        integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setCloudProjectNumber(0L) // Google Cloud project number
                .setNonce(Base64.encodeToString(NONCE_BYTES, Base64.DEFAULT))
                .build()
        ).addOnSuccessListener { response ->
            // The check expires after 120 seconds
            reminder?.timer?.cancel()
            // The previous timer is cancelled first, so an older countdown cannot expire a fresh
            // pass early.
            reminder = Reminder(120L, regBinding.cbIMNotRobot, this@RegistrationActivity)

            // The box stays locked in the checked state until Reminder fires, so the check cannot
            // be re-run while a pass is valid.
            recaptcha = "success"
            regBinding.cbIMNotRobot.isClickable = false
            regBinding.cbIMNotRobot.isEnabled = false
            regBinding.cbIMNotRobot.isChecked = true

            // The token's content is used only to decide whether to log; isCaptchaValid relies on
            // recaptcha alone.
            if (!response.token().isNullOrEmpty()) {
                Log.d(TAG, "token : Success")
            }
        }.addOnFailureListener { e ->
            recaptcha = "fail"
            regBinding.cbIMNotRobot.isClickable = true
            regBinding.cbIMNotRobot.isEnabled = true
            regBinding.cbIMNotRobot.isChecked = false

            // A failure re-enables the box so the user can retry, and isCaptchaValid now refuses
            // submission.
            if (e is ApiException) {
                Log.e(TAG, "Error message: ${CommonStatusCodes.getStatusCodeString(e.statusCode)}")

                // Timeouts get a localized message; any other ApiException shows the name of its
                // status code.
                if (e.statusCode == CommonStatusCodes.TIMEOUT) {
                    AppUtils.toastErrorRegActivity(this@RegistrationActivity, this.getString(R.string.recaptcha_timeout))
                } else {
                    AppUtils.toastErrorRegActivity(
                        this@RegistrationActivity,
                        "Error message: ${CommonStatusCodes.getStatusCodeString(e.statusCode)}"
                    )
                }
            } else {
                // A different, unknown type of error occurred.
                Log.e(TAG, "Unknown type of error: ${e.message}")
                AppUtils.toastErrorRegActivity(this@RegistrationActivity, "Unknown type of error: ${e.message}")
            }
        }.addOnCanceledListener({
            // A cancelled request only logs: recaptcha keeps its previous value, and the box stays
            // unchecked from the start of this method.
            Log.e(TAG, "addOnCanceledListener")
        })
    }

    /**
     * Expiry countdown for a passed robot check. Its Timer runs the task once on a background
     * thread after the given seconds, so 120 gives a 120000 ms delay. It holds the activity until
     * the task runs or onDestroy cancels the timer.
     */
    class Reminder(seconds: Long, cbIMNotRobot: CheckBox, registrationActivity: RegistrationActivity) {

        var timer: Timer
        var cbImNotRobot: CheckBox
        var activity: RegistrationActivity

        init {
            timer = Timer()
            cbImNotRobot = cbIMNotRobot
            activity = registrationActivity
            timer.schedule(RemindTask(), seconds * 1000)
        }

        /**
         * An inner class, so it can reach the enclosing Reminder's timer, checkbox and activity.
         */
        inner class RemindTask : TimerTask() {
            override fun run() {
                timer.cancel() //Terminate the timer thread
                // The task runs on the Timer thread, so the view and state changes are posted to
                // the UI thread.
                activity.runOnUiThread({
                    // Resets the pass, so the next submit is refused until the box is clicked
                    // again.
                    activity.recaptcha = "fail"
                    cbImNotRobot.isClickable = true
                    cbImNotRobot.isEnabled = true
                    cbImNotRobot.isChecked = false
                    AppUtils.toastErrorRegActivity(activity, activity.getString(R.string.recaptcha_timeout))
                })
            }
        }
    }

    /**
    - Selection Dialog
     **/
    private fun showSelectionDialog(type: Char) {
        // True for 'S' and false for 'C'; it is handed to LocationBottomSheet as its flag
        // argument.
        val isCountryFlag = type != 'C'
        // Only 'C' and 'S' are handled; any other character throws before a sheet is shown.
        val title = when (type) {
            'C' -> getString(R.string.select_country)
            'S' -> getString(R.string.select_state_province)
            else -> throw UninitializedPropertyAccessException("title")
        }
        // The state sheet receives the current state code, and the country sheet the current
        // country id, as the preselected location.
        val locationId = if (isCountryFlag) selectedStateCode else selectedCountryId

        // Fields and state are updated only in this callback, which receives the picked Location.
        LocationBottomSheet(title, isCountryFlag, locationId, null) { obj ->
            when (type) {
                'C' -> {
                    selectedCountryId = obj.id
                    // Clears the address fields and their errors, since they belonged to the
                    // previous country.
                    regBinding.etState.setText("")
                    regBinding.etCity.setText("")
                    regBinding.etZip.setText("")
                    regBinding.etStreetAddress.setText("")
                    regBinding.tilState.error = null
                    regBinding.tilCity.error = null
                    regBinding.tilZip.error = null
                    regBinding.tilStreetAddress.error = null

                    regBinding.etCountry.setText(obj.name)
                    regBinding.etState.clearFocus()

                    // US mode: the state field becomes a picker with a down arrow.
                    if (obj.id == locationUS) {
                        isUSASelected = true
                        setStateActionCallback()
                        regBinding.etState.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_down,
                            0
                        )
                    } else {
                        // Non-US mode: the state is free text with no arrow, and selectedState is
                        // dropped so the model builders fall back to the typed text.
                        isUSASelected = false
                        setStateActionCallback()
                        regBinding.etState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        selectedState = null
                    }
                }

                'S' -> {
                    // Stores the code for preselection next time and the full Location for the
                    // model builders.
                    selectedStateCode = obj.code
                    regBinding.etState.setText(obj.name)
                    selectedState = obj
                }
            }
        }.show(supportFragmentManager, "LocationBottomSheet")
    }

    /**
    Validates the registration form
     **/
    private fun isValid(): Boolean {
        // Sets or clears the error of each checked field and returns the combined result. isValid
        // starts from the username result and later checks can only turn it false, except the
        // postal code checks, which return false directly.
        val userName = regBinding.etUsername.text.toString()
        val emailAdd = regBinding.etEmailAddress.text.toString()
        val firstName = regBinding.etFirstName.text.toString()
        val lastName = regBinding.etLastName.text.toString()
        val stAddressLine = regBinding.etStreetAddress.text.toString()
        val stateLine = regBinding.etState.text.toString()
        val city = regBinding.etCity.text.toString()
        val postalCode = regBinding.etZip.text.toString()
        regBinding.etCountry.text.toString()
        val password = regBinding.etPassword.text.toString()
        val confirmPassword = regBinding.etConfirmPassword.text.toString()
        val homePhone = regBinding.etHomePhone.text.toString()

        // requestFocus is true only after a valid username, so a username error stops the later
        // errors from taking focus, until a non-empty confirm password turns it back on for the
        // fields after it. For example, "ab_c" fails the username pattern, so an empty email gets
        // its error but not the focus.
        var isValid: Boolean
        // Whether later invalid fields take the focus
        var requestFocus: Boolean

        // User Name
        if (userName.isEmpty()) {
            regBinding.tilUsername.error = getString(R.string.error_username)
            regBinding.etUsername.requestFocus()
            isValid = false
            requestFocus = false
        } else if (Regex("^[a-zA-Z0-9]+$").matches(userName)) {
            // Letters and digits only; "ab_c" and "a b" fail.
            regBinding.tilUsername.error = null
            isValid = true
            requestFocus = true
        } else {
            regBinding.tilUsername.error = getString(R.string.error_valid_username)
            isValid = false
            requestFocus = false
        }

        // Email Address
        if (emailAdd.isEmpty()) {
            regBinding.tilEmailAddress.error = getString(R.string.error_email)
            if (requestFocus) regBinding.etEmailAddress.requestFocus()
            isValid = false
        } else if (Regex("^[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+$").matches(emailAdd)) {
            regBinding.tilEmailAddress.error = null
        } else {
            regBinding.tilEmailAddress.error = getString(R.string.error_valid_email)
            isValid = false
        }

        // First Name Validation
        if (firstName.isEmpty()) {
            regBinding.tilFirstName.error = getString(R.string.error_first_name)
            if (requestFocus) regBinding.etFirstName.requestFocus()
            isValid = false
        } else if (Regex("^[a-zA-Z0-9 ]+$").matches(firstName)) {
            // Letters, digits and spaces; "Anne-Marie" fails on the hyphen.
            regBinding.tilFirstName.error = null
        } else {
            regBinding.tilFirstName.error = getString(R.string.error_valid_firstname)
            isValid = false
        }

        //Last Name Validation
        if (lastName.isEmpty()) {
            regBinding.tilLastName.error = getString(R.string.error_last_name)
            if (requestFocus) regBinding.etLastName.requestFocus()
            isValid = false
        } else if (Regex("^[a-zA-Z0-9 ]+$").matches(lastName)) {
            regBinding.tilLastName.error = null
        } else {
            regBinding.tilLastName.error = getString(R.string.error_valid_lastname)
            isValid = false
        }

        // Password Field
        if (password.isEmpty()) {
            regBinding.tilPassword.error = getString(R.string.error_password)
            if (requestFocus) regBinding.etPassword.requestFocus()
            isValid = false
        } else if (AppUtils.isValidPassword(password)) {
            regBinding.tilPassword.error = null
        } else {
            regBinding.tilPassword.error = getString(R.string.error_valid_password_desc)
            // Unlike the other format errors, a password that breaks AppUtils.isValidPassword also
            // takes focus when allowed.
            if (requestFocus) regBinding.etPassword.requestFocus()
            isValid = false
        }

        // Confirm New Password
        if (confirmPassword.isEmpty()) {
            regBinding.tilConfirmPassword.error = getString(R.string.error_password)
            if (requestFocus) regBinding.etConfirmPassword.requestFocus()
            isValid = false
        } else {
            requestFocus = true
        }

        // Compare new password and confirm new password
        if (password.isNotEmpty() && confirmPassword.isNotEmpty() && confirmPassword != password) {
            // Compared only when both fields are filled, so an empty field keeps its "required"
            // error instead of getting a mismatch error.
            regBinding.tilConfirmPassword.error = getString(R.string.error_match_password)
            if (requestFocus) regBinding.etConfirmPassword.requestFocus()
            isValid = false
        } else if (confirmPassword.isNotEmpty()) {
            regBinding.tilConfirmPassword.error = null
        }

        // Home Phone
        if (homePhone.isEmpty()) {
            regBinding.tilHomePhone.error = getString(R.string.error_home_phone)
            if (requestFocus) regBinding.etHomePhone.requestFocus()
            isValid = false
        } else if (homePhone.length >= 7) {
            // Only a minimum of 7 characters is enforced, so "555123" fails; the characters
            // themselves are not checked.
            regBinding.tilHomePhone.error = null
        } else {
            regBinding.tilHomePhone.error = getString(R.string.error_home_phone_length)
            isValid = false
        }

        // Street Address
        if (stAddressLine.isEmpty()) {
            regBinding.tilStreetAddress.error = getString(R.string.error_street_address)
            if (requestFocus) regBinding.etStreetAddress.requestFocus()
            isValid = false
        } else {
            // "P.O. Box 5" matches the "P." prefix, "PO Box 9" and "POBOX 9" the PO pattern, "Box
            // 12" the BOX pattern, and "P O Box" the three-character check. "Post Rd" passes
            // because its "PO" is followed by a letter.
            val isPOBox =
                if (stAddressLine.length > 2 && stAddressLine.take(2).uppercase() == "P.")
                    true
                else if (Regex("^PO(\\b|BOX)").containsMatchIn(stAddressLine.uppercase()))
                    true
                else if (Regex("^BOX\\b").containsMatchIn(stAddressLine.uppercase()))
                    true
                else if (stAddressLine.take(3).uppercase() == "P O")
                    true
                else
                    false

            if (isPOBox) {
                regBinding.tilStreetAddress.error =
                    getString(R.string.err_po_box_register)
                isValid = false
            } else {
                regBinding.tilStreetAddress.error = null
            }
        }

        // City
        if (city.isEmpty()) {
            regBinding.tilCity.error = getString(R.string.error_city)
            if (requestFocus) regBinding.etCity.requestFocus()
            isValid = false
        } else if (Regex("^[a-zA-Z0-9 ]+$").matches(city)) {
            // Letters, digits and spaces only; "St. Louis" fails on the dot.
            regBinding.tilCity.error = null
        } else {
            regBinding.tilCity.error = getString(R.string.error_valid_firstname)
            isValid = false
        }

        // State
        if (stateLine.isEmpty()) {
            // Only emptiness is checked; in US mode the field holds whatever the state sheet or
            // resetAddress wrote.
            regBinding.tilState.error = getString(R.string.error_state)
            if (requestFocus) regBinding.etState.requestFocus()
            isValid = false
        } else {
            regBinding.tilState.error = null
        }

        // Postal Code
        if (postalCode.isEmpty()) {
            regBinding.tilZip.error = getString(R.string.error_zip)
            if (requestFocus) regBinding.etZip.requestFocus()
            isValid = false
        }

        // An empty postal code stops here with false after its error is set, so the pattern below
        // only sees non-empty input.
        if (postalCode.isEmpty()) {
            regBinding.tilZip.error = getString(R.string.error_zip)
            if (requestFocus) regBinding.etZip.requestFocus()
            return false
        }

        // Two to twelve characters that start and end with a letter or digit, with letters,
        // digits, hyphens or spaces between, case-insensitive: "12345-6789" and "AB1 2CD" pass,
        // "1" and "-123" fail.
        val regex = "(?i)^[a-z0-9][a-z0-9\\- ]{0,10}[a-z0-9]$".toRegex()

        // A bad pattern returns false at once; otherwise the zip error is cleared and the
        // accumulated result is returned.
        if (!regex.matches(postalCode)) {
            regBinding.tilZip.error = getString(R.string.error_invalid_zip)
            return false
        }
        regBinding.tilZip.error = null
        return isValid
    }

    /**
    AddressModel:
     **/
    private fun getAddressModel(): Address {
        // Used only on the US path. When no Location is held, a placeholder is built from the
        // state text and kept in selectedState, so getBuyerModel reuses it.
        if (selectedState == null) {
            selectedState = Location(
                "", regBinding.etState.text.toString(), regBinding.etState.text.toString()
            )
        }
        val streetAddress = regBinding.etStreetAddress.text.toString()
        val city = regBinding.etCity.text.toString()
        val countryName = regBinding.etCountry.text.toString()
        val postalCode = regBinding.etZip.text.toString()
        val stateCode = selectedState?.code ?: ""

        return Address(
            street = streetAddress, city = city, state = stateCode, zip = postalCode, country = countryName
        )
    }

    /**
    BuyerModel:
     **/
    private fun getBuyerModel(): Buyer {
        // Builds the payload from the current field values, so after resetAddress it carries the
        // validated address.
        val companyName = regBinding.etCompany.text.toString()
        val buyerCompany = if (companyName.isEmpty()) "" else companyName

        val businessPhone = regBinding.etWorkPhone.text.toString()
        val buyerBusinessPhone = if (businessPhone.isEmpty()) "" else businessPhone

        // Same placeholder as getAddressModel but from trimmed text; it is built only if neither
        // that method nor a sheet pick has set selectedState.
        if (selectedState == null) {
            selectedState = Location("", regBinding.etState.text.trim().toString(), regBinding.etState.text.trim().toString())
        }

        // province and state both take the state code, and the three confirmation flags all follow
        // the single system-email box. Email, username and password go through
        // AppUtils.encryptEncode, and the other text fields are sent trimmed except zip. A missing
        // cached device token becomes "".
        return Buyer(
            company = buyerCompany,
            firstName = regBinding.etFirstName.text.trim().toString(),
            lastName = regBinding.etLastName.text.trim().toString(),
            street = regBinding.etStreetAddress.text.trim().toString(),
            city = regBinding.etCity.text.trim().toString(),
            country = regBinding.etCountry.text.trim().toString().trim().toString(),
            zip = regBinding.etZip.text.toString(),
            province = selectedState?.code,
            state = selectedState?.code,
            email = AppUtils.encryptEncode(regBinding.etEmailAddress.text?.trim().toString()),
            login = AppUtils.encryptEncode(regBinding.etUsername.text?.trim().toString()),
            password = AppUtils.encryptEncode(regBinding.etPassword.text?.trim().toString()),
            buyerMailEnabled = regBinding.cbSpecialOffer.isChecked,
            homePhone = regBinding.etHomePhone.text?.trim().toString(),
            sendBidConfirmation = regBinding.cbSystemEmail.isChecked,
            sendOutbidConfirmation = regBinding.cbSystemEmail.isChecked,
            sendShipConfirmation = regBinding.cbSystemEmail.isChecked,
            workPhone = buyerBusinessPhone,
            mobRegistrationToken = GoodWillCache.deviceToken ?: "",
            mobAppPlatform = AppUtils.getOSInfo(),
            mobAppVersion = AppUtils.getAppVersion(),
            mobBrand = Build.BRAND,
            mobModel = Build.MODEL
        )
    }

    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.REGISTER_STOP)
        // Cancels any pending robot-check expiry, so its task does not touch this finished
        // activity.
        reminder?.timer?.cancel()
        super.onDestroy()
        removeObservers()
    }

    /**
     * Detaches, for this activity, the observers listed below from both ViewModels.
     */
    private fun removeObservers() {
        buyerViewModel.addressResponse.removeObservers(this@RegistrationActivity)
        buyerViewModel.appSetting.removeObservers(this@RegistrationActivity)
        buyerViewModel.buyerResponse.removeObservers(this@RegistrationActivity)
        buyerViewModel.showLoader.removeObservers(this@RegistrationActivity)
        buyerViewModel.showSelectionLoader.removeObservers(this@RegistrationActivity)
        buyerViewModel.listLocations.removeObservers(this@RegistrationActivity)

        loginViewModel.showForgotPasswordLoader.removeObservers(this@RegistrationActivity)
        loginViewModel.showForgotUsernameLoader.removeObservers(this@RegistrationActivity)
        loginViewModel.forgotPasswordResponse.removeObservers(this@RegistrationActivity)
        loginViewModel.forgotUsernameResponse.removeObservers(this@RegistrationActivity)
    }

    // Forgot Username
    private fun showForgotUsernameDialog() {

        // The close icon clears the email, its error and the message view before dismissing.
        forgotUsernameDialog.show()

        forgotUsernameBinding.ivClose.setOnClickListener({
            forgotUsernameBinding.etRegisteredEmail.text.clear()
            forgotUsernameBinding.tilRegisteredEMail.error = null
            forgotUsernameBinding.tvUsernameMessage.visibility = View.GONE
            forgotUsernameDialog.dismiss()
        })

        // Emptying the field shows the required error at once; any change hides the message view.
        forgotUsernameBinding.etRegisteredEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isEmpty()) {
                    forgotUsernameBinding.tilRegisteredEMail.error = getString(R.string.error_email)
                    forgotUsernameBinding.etRegisteredEmail.requestFocus()
                } else {
                    forgotUsernameBinding.tilRegisteredEMail.error = null
                }
                forgotUsernameBinding.tvUsernameMessage.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // An empty field gets the required error; otherwise the text must match the pattern before
        // the request is sent, and the reply arrives through the forgotUsernameResponse observer.
        forgotUsernameBinding.btnSendUsernameEmail.setOnClickListener {
            val userName = forgotUsernameBinding.etRegisteredEmail.text.toString()

            when {
                userName.isEmpty() -> {
                    forgotUsernameBinding.tilRegisteredEMail.error = getString(R.string.error_email)
                    forgotUsernameBinding.etRegisteredEmail.requestFocus()
                }

                !Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$").matches(userName) -> {
                    forgotUsernameBinding.tilRegisteredEMail.error = getString(R.string.error_valid_email)
                    forgotUsernameBinding.etRegisteredEmail.requestFocus()
                }

                else -> {
                    if (AppUtils.isNetworkAvailable()) {
                        loginViewModel.forgotUsername(userName)
                    } else {
                        CustomSnackBar.showNoInternetSnackBar(forgotUsernameBinding.clForgotUsername, true)
                    }
                }
            }
        }
    }

    // Forgot Password
    private fun showForgotPasswordDialog() {
        // Built like the username sheet, but this field accepts a username or an email and is
        // checked only for emptiness.
        forgotPasswordDialog.show()

        forgotPasswordBinding.ivClose.setOnClickListener({
            forgotPasswordBinding.etRegisteredPEmail.text.clear()
            forgotPasswordBinding.tilRegisteredPEmail.error = null
            forgotPasswordBinding.tvPasswordMessage.visibility = View.GONE

            forgotPasswordDialog.dismiss()
        })

        forgotPasswordBinding.etRegisteredPEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isEmpty()) {
                    forgotPasswordBinding.tilRegisteredPEmail.error = getString(R.string.error_username_email)
                    forgotPasswordBinding.etRegisteredPEmail.requestFocus()
                } else {
                    forgotPasswordBinding.tilRegisteredPEmail.error = null
                }
                forgotPasswordBinding.tvPasswordMessage.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        forgotPasswordBinding.btnSendPasswordEmail.setOnClickListener({
            val userName = forgotPasswordBinding.etRegisteredPEmail.text.toString()

            when {
                userName.isEmpty() -> {
                    forgotPasswordBinding.tilRegisteredPEmail.error = getString(R.string.error_username_email)
                    forgotPasswordBinding.etRegisteredPEmail.requestFocus()
                }
                else -> {
                    if (AppUtils.isNetworkAvailable())
                        // The reply arrives through the forgotPasswordResponse observer, which
                        // clears the field and closes the sheet.
                        loginViewModel.forgotPassword(userName)
                    else
                        CustomSnackBar.showNoInternetSnackBar(forgotPasswordBinding.clForgotPassword, true)
                }
            }
        })
    }
}
