/*
 * Runs the login screen. It checks the username and password on the device, passes both through
 * AppUtils.encryptEncode, sends a LoginRequest to LoginViewModel and then reacts to the LiveData
 * that view model publishes. Two bottom sheets that cannot be cancelled collect input for
 * forgot-username and forgot-password requests, and each has its own loader and response stream.
 * onCreate must call setupUI before setupObservers, because the observers write into the
 * bottom-sheet bindings that setupUI creates. A successful login either clears the task and opens
 * HomeActivity or just finishes, depending on the FROM extra, and an unconfirmed buyer is offered
 * a resend of the confirmation email through BuyerViewModel.
 */
package org.dalmenix.app.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.dalmenix.app.R
import org.dalmenix.app.databinding.ActivityLoginBinding
import org.dalmenix.app.databinding.ForgotPasswordBottomSheetBinding
import org.dalmenix.app.databinding.ForgotUsernameBottomSheetBinding
import org.dalmenix.app.fcm.DalmeNixFCMService
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.accessibilityFocus
import org.dalmenix.app.utils.ui.isScreenReaderOn
import org.dalmenix.app.viewmodel.BuyerViewModel
import org.dalmenix.app.viewmodel.LoginViewModel

/**
 * View for Login of a user
 */
class LoginActivity : AppCompatActivity() {
    private lateinit var loginBinding: ActivityLoginBinding
    /**
     * Both sheets and their bindings are built once in setupUI and reused each time a sheet opens.
     * onDestroy dismisses both sheets, so setupUI must have run by then.
     */
    private lateinit var forgotPasswordDialog: BottomSheetDialog
    private lateinit var forgotUsernameDialog: BottomSheetDialog
    private lateinit var forgotPasswordBinding: ForgotPasswordBottomSheetBinding
    private lateinit var forgotUsernameBinding: ForgotUsernameBottomSheetBinding
    private lateinit var loginViewModel: LoginViewModel
    private var iv = "0000000000000000"
    private lateinit var buyerViewModel: BuyerViewModel
    /**
     * Caller code from the FROM extra. 0, which is also the default when the extra is absent,
     * sends a successful login to HomeActivity with a cleared task. 2 only finishes back to the
     * caller. Any other value leaves this screen open after success.
     */
    private var from = 0
    private lateinit var secretkeyBytearray: ByteArray


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the LOGIN_STOP event that onDestroy logs.
        AppUtils.logCrashEvent(CrashEvents.LOGIN_START)
        // Enable edge-to-edge display
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, R.color.brandPrimary)
            )
        )

        // setContentView must run with this root before any binding view is used by the setup
        // methods below.
        loginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)

        // Apply window insets to avoid overlaps in edge-to-edge mode
        AppUtils.applyEdgeToEdgePadding(loginBinding.root, applyTop = true, applyBottom = true)
        // Both view models are scoped to this activity through ViewModelProvider(this), so they
        // outlive configuration changes such as rotation.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        buyerViewModel = ViewModelProvider(this)[BuyerViewModel::class.java]
        secretkeyBytearray = getString(R.string.aes_encryption).toByteArray()

        from = intent.getIntExtra("FROM", 0)
        val sessionExpire = intent.getBooleanExtra("isSessionExpire", false)
        // The error snackbar is shown only when the launching intent marks an expired session.
        // Without the flag the screen opens silently.
        if (sessionExpire) CustomSnackBar.showErrorSnackBar(
            loginBinding.rlLogin,
            getString(R.string.session_expire_msg), false
        )

        // setupUI must come first, because it assigns the lateinit sheet bindings that the
        // observers registered in setupObservers write to.
        setupUI()
        setupObservers()
        DalmeNixFCMService.getDeviceToken()

    }

    private fun setupUI() {
        loginBinding.tvVersion.text = "v 2.3.20"
        // With a screen reader on, the fields get descriptive hint variants instead of the short
        // ones.
        when (this.isScreenReaderOn()) {
            false -> {
                loginBinding.etUsername.setHint(R.string.enter_username_or_email)
                loginBinding.etPassword.setHint(R.string.enter_password)
            }
            else -> {
                loginBinding.etUsername.setHint(R.string.enter_username_or_email_desc)
                loginBinding.etPassword.setHint(R.string.enter_password_req)
            }
        }

        //handling of onclick listeners; each click briefly disables the view to debounce repeated taps
        loginBinding.apply {
            tvRegisterNow.setOnClickListener { view ->
                view?.let { clicked ->
                    clicked.isEnabled = false
                    // The view is re-enabled 500 ms later. A second tap inside that window hits a
                    // disabled view, so a double tap starts only one activity or request.
                    clicked.postDelayed({ clicked.isEnabled = true }, 500L)
                }
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RegistrationActivity::class.java
                    )
                )
            }

            tvForgotPassword.setOnClickListener { view ->
                view?.let { clicked ->
                    clicked.isEnabled = false
                    clicked.postDelayed({ clicked.isEnabled = true }, 500L)
                }
                showForgotPasswordDialog()
            }
            tvForgotUsername.setOnClickListener { view ->
                view?.let { clicked ->
                    clicked.isEnabled = false
                    clicked.postDelayed({ clicked.isEnabled = true }, 500L)
                }
                showForgotUsernameDialog()
            }

            btnLogin.setOnClickListener { view ->
                view?.let { clicked ->
                    clicked.isEnabled = false
                    clicked.postDelayed({ clicked.isEnabled = true }, 500L)
                }
                val username = etUsername.text.toString()
                val password = etPassword.text.toString()
                // isValid runs before the connectivity check, so an empty field never reaches the
                // network test or the view model.
                if (isValid(username, password)) {
                    AppUtils.hideKeyboard(this@LoginActivity)
                    if (AppUtils.isNetworkAvailable()) {
                        // Username and password are each encrypted and encoded before they leave
                        // the screen. The device token is read from the shared cache at tap time
                        // and sent as an empty string while it is still null.
                        loginViewModel.login(
                            LoginRequest(
                                password = AppUtils.encryptEncode(password),
                                userName = AppUtils.encryptEncode(username),
                                mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                                mobAppVersion = AppUtils.getAppVersion(),
                                mobAppPlatform = AppUtils.getOSInfo(),
                                mobBrand = Build.BRAND,
                                mobModel = Build.MODEL
                            )
                        )

                    } else {
                        // When offline, no request is made, and the snackbar is attached to the
                        // main login layout.
                        CustomSnackBar.showNoInternetSnackBar(loginBinding.rlLogin, false)
                    }
                }
            }
        }
        //bottom sheet for Forgot Password dialog
        forgotPasswordDialog = BottomSheetDialog(this@LoginActivity)
        // The binding is inflated with no parent and not attached, so setContentView can host its
        // root inside the sheet.
        forgotPasswordBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.forgot_password_bottom_sheet,
                null,
                false
            )
        forgotPasswordDialog.setContentView(forgotPasswordBinding.root)
        // Back presses and outside taps do not close this sheet. Only its close icon or the
        // forgot-password response observer dismisses it.
        forgotPasswordDialog.setCancelable(false)

        //bottom sheet for Forgot UserName dialog
        forgotUsernameDialog = BottomSheetDialog(this@LoginActivity)
        forgotUsernameBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.forgot_username_bottom_sheet,
                null,
                false
            )
        forgotUsernameDialog.setContentView(forgotUsernameBinding.root)
        forgotUsernameDialog.setCancelable(false)

        // Live validation. Clearing the field shows the required error at once and keeps focus
        // there. Any non-empty text, or a null sequence, clears the error.
        loginBinding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (s?.isEmpty()) {
                    true -> {
                        loginBinding.apply {
                            tilUsername.error = getString(R.string.error_username_email)
                            etUsername.requestFocus()
                        }
                    }

                    else -> loginBinding.tilUsername.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
        // Same rule as the username watcher, but it uses the password error string and the
        // password layout.
        loginBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (s?.isEmpty()) {
                    true -> {
                        loginBinding.apply {
                            tilPassword.error = getString(R.string.error_password)
                            etPassword.requestFocus()
                        }
                    }

                    else -> loginBinding.tilPassword.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
        //handled Listener onBackPress
        loginBinding.ivLogo.setOnClickListener{onBackPressed()}

    }

    private fun setupObservers() {
        // The progress overlay follows showLoginLoader. Any value other than true, null included,
        // hides it.
        loginViewModel.showLoginLoader.observe(this) { isLoading ->
            when (isLoading) {
                true -> loginBinding.rlLoginProgress.visibility = View.VISIBLE
                else -> loginBinding.rlLoginProgress.visibility = View.GONE
            }
        }
        // status true means success. Any other status goes to the failure branches, where
        // isUnconfirmedBuyer is checked before the generic error.
        loginViewModel.loginResponse.observe(this) { response ->
            when (response.status) {
                true -> {
                    // The flag is set in the shared cache before navigation, whatever the caller
                    // code.
                    GoodWillCache.isUserLoggedIn = true
                    when (from) {
                        0 -> {
                            // finishAffinity closes this activity and all below it in the task
                            // before HomeActivity starts, so Back from home does not lead back to
                            // login.
                            finishAffinity()
                            startActivity(Intent(this, HomeActivity::class.java))

                        }
                        2 -> {
                            // finish returns to whatever activity started this screen with code 2.
                            finish()
                        }
                    }

                }
                else -> when {
                    // The resend request is built with the encrypted buyer email as soon as the
                    // failure arrives, but it is sent only if the user chooses the dialog's
                    // action.
                    response.isUnconfirmedBuyer -> {
                        val resendEmailRequest =
                            ResendEmailRequest(
                                AppUtils.encryptEncode(response.buyer.email)
                            )
                        CustomAlerts.showResendEmailDialog(
                            this,
                            response.message
                        ) {
                            buyerViewModel.resendEmail(resendEmailRequest)
                        }
                    }
                    else -> {
                        // For any other failure, the server's message is shown as-is in an error
                        // snackbar.
                        CustomSnackBar.showErrorSnackBar(
                            loginBinding.rlLogin,
                            response.message, false
                        )
                    }
                }
            }
        }
        // While loading, the send button is hidden and replaced by the progress bar, so it cannot
        // be tapped again until the loader turns off.
        loginViewModel.showForgotUsernameLoader.observe(this) { isLoading ->
            when (isLoading) {
                true -> {
                    forgotUsernameBinding.apply {
                        btnSendUsernameEmail.visibility = View.GONE
                        pbForgotUsername.visibility = View.VISIBLE
                    }
                }

                else -> {
                    forgotUsernameBinding.apply {
                        pbForgotUsername.visibility = View.GONE
                        btnSendUsernameEmail.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Any emitted value is treated as success, since the response content is not read. The
        // field is cleared, the sheet closes and a fixed success message appears on the login
        // layout.
        loginViewModel.forgotUsernameResponse.observe(this) { response ->
            forgotUsernameBinding.etRegisteredEmail.setText("")
            forgotUsernameDialog.dismiss()
            CustomSnackBar.showSuccessSnackBar(
                loginBinding.rlLogin,
                getString(R.string.forgot_username_msg), false
            )
        }
        // Same button and progress-bar swap as the forgot-username sheet.
        loginViewModel.showForgotPasswordLoader.observe(this) { isLoading ->
            when (isLoading) {
                true -> {

                    forgotPasswordBinding.apply {
                        btnSendPasswordEmail.visibility = View.GONE
                        pbForgotPassword.visibility = View.VISIBLE
                    }
                }

                else -> {
                    forgotPasswordBinding.apply {
                        pbForgotPassword.visibility = View.GONE
                        btnSendPasswordEmail.visibility = View.VISIBLE
                    }
                }
            }
        }
        // As with forgot-username, the response body is ignored. The email field is cleared and
        // the sheet dismissed before the fixed success message shows.
        loginViewModel.forgotPasswordResponse.observe(this) { response ->
            forgotPasswordBinding.etRegisteredPEmail.setText("")
            forgotPasswordDialog.dismiss()
            CustomSnackBar.showSuccessSnackBar(
                loginBinding.rlLogin,
                getString(R.string.forgot_password_msg), false
            )
        }
        // The result of the resend triggered from the unconfirmed-buyer dialog. Its server message
        // is shown as a success or error snackbar, depending on status.
        buyerViewModel.resendEmailResponse.observe(this) { response ->
            when (response.status) {
                true -> {
                    CustomSnackBar.showSuccessSnackBar(
                        loginBinding.rlLogin,
                        response.message, false
                    )
                }
                else -> {
                    CustomSnackBar.showErrorSnackBar(
                        loginBinding.rlLogin,
                        response.message, false
                    )
                }
            }
        }
    }

    /**
     * Shows the sheet first, then binds its close, text and send listeners on the binding created
     * in setupUI. The close icon resets the field, the error and the message before dismissing, so
     * the next opening starts blank.
     */
    private fun showForgotUsernameDialog() {
        forgotUsernameDialog.show()
        forgotUsernameBinding.apply {
            ivClose.setOnClickListener {
                etRegisteredEmail.text?.clear()
                tilRegisteredEMail.error = null
                tvUsernameMessage.visibility = View.GONE
                forgotUsernameDialog.dismiss()
            }

            etRegisteredEmail.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The error and helper message clear once any text is typed. Unlike the login
                    // fields, emptying the field does not bring the error back.
                    if (!TextUtils.isEmpty(s)) {
                        tilRegisteredEMail.error = null
                        tvUsernameMessage.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            btnSendUsernameEmail.setOnClickListener {
                val registeredEmail = etRegisteredEmail.text.toString()

                // Checks run in order: empty, then format, then connectivity. Only a well-formed
                // email with a network available reaches forgotUsername.
                when {

                    registeredEmail.isEmpty() -> {
                        tilRegisteredEMail.error = getString(R.string.error_email)
                        etRegisteredEmail.requestFocus()
                    }
                    !Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$").matches(registeredEmail) -> {
                        tilRegisteredEMail.error = getString(R.string.error_valid_email)
                        etRegisteredEmail.requestFocus()
                    }
                    AppUtils.isNetworkAvailable() -> {
                        loginViewModel.forgotUsername(
                            registeredEmail
                        )
                    }
                    else -> {
                        // The no-internet snackbar is anchored inside the sheet's own layout, so
                        // it appears over the sheet rather than behind it.
                        CustomSnackBar.showNoInternetSnackBar(clForgotUsername, true)
                    }
                }

            }
        }
    }

    /**
     * Built like the username sheet, but the input is trimmed and only checked for emptiness, with
     * no format pattern. Whatever non-blank text is typed is sent, and an empty field shows the
     * error string that the login screen uses for the username field.
     */
    private fun showForgotPasswordDialog() {
        forgotPasswordDialog.show()
        forgotPasswordBinding.apply {
            ivClose.setOnClickListener {
                etRegisteredPEmail.text?.clear()
                tilRegisteredPEmail.error = null
                tvPasswordMessage.visibility = View.GONE
                forgotPasswordDialog.dismiss()
            }
            etRegisteredPEmail.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The text is trimmed before the test, so typing only spaces does not clear
                    // the error.
                    if (!TextUtils.isEmpty(s?.trim())) {
                        tilRegisteredPEmail.error = null
                        tvPasswordMessage.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            btnSendPasswordEmail.setOnClickListener {
                val registeredEmail = etRegisteredPEmail.text.toString().trim()

                when {

                    registeredEmail.isEmpty() -> {
                        tilRegisteredPEmail.error = getString(R.string.error_username_email)
                        etRegisteredPEmail.requestFocus()
                    }
                    AppUtils.isNetworkAvailable() -> {
                        loginViewModel.forgotPassword(
                            registeredEmail
                        )
                    }
                    else -> {
                        CustomSnackBar.showNoInternetSnackBar(clForgotPassword, true)
                    }
                }
            }

        }
    }

    /**
     * Both checks always run, with no early return, so every empty field gets its error. With both
     * empty, focus ends on the password field because it is requested last. For example, username
     * "" and password "x" returns false and shows only the username error. The single flag turns
     * false if either field is empty.
     */
    private fun isValid(username: String, password: String): Boolean {
        var isValidUsername = true
        if (username.isEmpty()) {
            loginBinding.apply {
                tilUsername.error = getString(R.string.error_username_email)
                etUsername.requestFocus()
                // accessibilityFocus runs alongside requestFocus so that screen-reader focus also
                // moves to the invalid field.
                etUsername.accessibilityFocus()
            }
            isValidUsername = false
        }
        if (password.isEmpty()) {
            loginBinding.apply {
                etPassword.requestFocus()
                etPassword.accessibilityFocus()
                tilPassword.error = getString(R.string.error_password)
            }
            isValidUsername = false
        }
        return isValidUsername
    }

    /**
     * Dismisses both sheets before the activity is destroyed, so neither dialog is left showing on
     * a finished activity's window.
     */
    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.LOGIN_STOP)
        forgotPasswordDialog.dismiss()
        forgotUsernameDialog.dismiss()
        // Observers are removed before super.onDestroy runs.
        removeObservers()
        super.onDestroy()
    }

    /**
     * Detaches the seven observers that setupObservers registers, one line each. Any new
     * observation added there needs a matching line here.
     */
    private fun removeObservers() {
        loginViewModel.loginResponse.removeObservers(this)
        loginViewModel.showForgotPasswordLoader.removeObservers(this)
        loginViewModel.showForgotUsernameLoader.removeObservers(this)
        loginViewModel.showLoginLoader.removeObservers(this)
        loginViewModel.forgotPasswordResponse.removeObservers(this)
        loginViewModel.forgotUsernameResponse.removeObservers(this)
        buyerViewModel.resendEmailResponse.removeObservers(this)
    }
}
