/*
 * Sends another email for the address passed in the launching intent: each tap on the resend
 * button encodes that address with AppUtils.encryptEncode and sends it in a ResendEmailRequest
 * through BuyerViewModel. The view model's loader flag shows or hides the progress overlay, and
 * its response shows a success or error snackbar carrying the server message. The sign-in link
 * only finishes the activity. Start and stop events are logged through AppUtils.logCrashEvent in
 * onCreate and onDestroy.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.ActivityResendEmailBinding
import org.dalmenix.app.model.login.ResendEmailRequest
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.viewmodel.BuyerViewModel

class ResendEmailActivity : AppCompatActivity() {
    private lateinit var buyerEmail: String
    private lateinit var buyerViewModel: BuyerViewModel
    private lateinit var resendEmailBinding: ActivityResendEmailBinding
    private lateinit var secretkeyBytearray: ByteArray
    private var iv = byteArrayOf(
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0,
        0x0
    )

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
        // The binding is inflated before setContentView and before setupUI and setupObservers,
        // which both read it.
        resendEmailBinding = ActivityResendEmailBinding.inflate(layoutInflater)
        setContentView(resendEmailBinding.root)
        AppUtils.applyEdgeToEdgePadding(resendEmailBinding.root, true, true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.brandPrimary)
        secretkeyBytearray =
            getString(R.string.aes_encryption).toByteArray(Charsets.UTF_8)
        // The view model must exist before setupObservers registers on its LiveData.
        buyerViewModel = ViewModelProvider(this)[BuyerViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.RESEND_EMAIL_START)
        // The intent must carry a non-null EMAIL extra, or !! throws NullPointerException during
        // onCreate.
        buyerEmail = intent.getStringExtra("EMAIL")!!
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        resendEmailBinding.btnResendEmail.setOnClickListener {
            // The address is encoded on every tap, and each tap sends its own request, so repeated
            // taps send repeated requests.
            val modifiedUserNameString = AppUtils.encryptEncode(buyerEmail)
            val resendEmailRequest = ResendEmailRequest(
                modifiedUserNameString
            )
            buyerViewModel.resendEmail(resendEmailRequest)
        }

        resendEmailBinding.tvSignIn.setOnClickListener {
            // Finishing returns to whichever screen started this one; no result is set.
            finish()
        }
    }

    /**
     * Sets up the observers for the loader and the resend response.
     */
    private fun setupObservers() {
        buyerViewModel.showResendLoader.observe(this) { aBoolean ->
            if (aBoolean) {
                resendEmailBinding.rlProgressResendEmail.visibility = View.VISIBLE
            } else {
                resendEmailBinding.rlProgressResendEmail.visibility = View.GONE
            }
        }
        buyerViewModel.resendEmailResponse.observe(this) { resendEmailResponse ->
            if (resendEmailResponse.status) {
                CustomSnackBar.showSuccessSnackBar(
                    resendEmailBinding.rlResendEmail,
                    resendEmailResponse.message,
                    false
                )
            } else {
                CustomSnackBar.showErrorSnackBar(
                    resendEmailBinding.rlResendEmail,
                    resendEmailResponse.message,
                    false
                )
            }
        }
    }

    /**
     * Logs the stop event and removes the LiveData observers.
     */
    override fun onDestroy() {
        AppUtils.logCrashEvent(CrashEvents.RESEND_EMAIL_STOP)
        super.onDestroy()
        removeObservers()
    }

    /**
     * Removes this activity's observers from the view model's LiveData.
     */
    private fun removeObservers() {
        buyerViewModel.showResendLoader.removeObservers(this)
        buyerViewModel.resendEmailResponse.removeObservers(this)
    }
}
