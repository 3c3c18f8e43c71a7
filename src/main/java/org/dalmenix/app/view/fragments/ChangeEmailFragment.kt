/*
 * Lets a logged-in buyer change the e-mail address from My Profile. The new address and the
 * current password are checked on the screen, sent encrypted through ProfileViewModel.changeEmail,
 * and the answer is shown as a snackbar; on success the screen closes back to My Profile.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentChangeEmailBinding
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.ProfileViewModel

class ChangeEmailFragment : Fragment() {
    /**
     * Set in onCreateView and read by every other method, so setupUI, setupObservers and isValid
     * all depend on the view already being inflated.
     */
    private lateinit var _binding: FragmentChangeEmailBinding
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeEmailBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the loader and change-email answers observed below belong
        // only to requests made on this screen.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // Listeners are wired before the observers, and both need the binding and the view model
        // assigned above.
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        // Typing in a field clears only that field's error, so messages set by isValid disappear
        // one by one as the user fixes each field.
        _binding.etNewEmailAddress.doOnTextChanged { _, _, _, _ -> _binding.tilNewEmailAddress.error = null }
        _binding.etCurrentPassword.doOnTextChanged { _, _, _, _ -> _binding.tilCurrentPassword.error = null }

        _binding.btnChangeEmail.setOnClickListener {
            // isValid checks every field before returning, so all errors show at once, and nothing
            // is sent unless every check passes.
            if (isValid()) {
                AppUtils.hideKeyboard(requireActivity())
                if (AppUtils.isNetworkAvailable()) {
                    // The trimmed e-mail and the untrimmed password are each encrypted with
                    // AppUtils.encryptEncode, and a missing device token is sent as an empty
                    // string.
                    profileViewModel.changeEmail(
                        LoginRequest(
                            newEmail = AppUtils.encryptEncode(_binding.etNewEmailAddress.text.toString().trim()),
                            password = AppUtils.encryptEncode(_binding.etCurrentPassword.text.toString()),
                            mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                            mobAppPlatform = "Android",
                            mobAppVersion = AppUtils.getAppVersion()
                        )
                    )
                } else {
                    // Offline, no request is made and the typed values stay in the form.
                    CustomSnackBar.showNoInternetSnackBar(_binding.rlChangeEmail, false)
                }
            }
        }
    }

    private fun setupObservers() {
        // The host must be HomeActivity or the cast throws; the loader belongs to the activity,
        // not to this screen.
        profileViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // On success the snackbar is shown on this screen's layout just before the fragment is
        // popped back to the previous entry; on failure the form stays for another try.
        profileViewModel.changeEmailResponse.observe(viewLifecycleOwner) { response ->
            if (response.status) {
                CustomSnackBar.showSuccessSnackBar(_binding.rlChangeEmail, response.message, false)
                parentFragmentManager.popBackStack()
            } else {
                CustomSnackBar.showErrorSnackBar(_binding.rlChangeEmail, response.message, false)
            }
        }
    }

    private fun isValid(): Boolean {
        val email = _binding.etNewEmailAddress.text.toString().trim()
        val password = _binding.etCurrentPassword.text.toString()
        var valid = true

        if (email.isEmpty()) {
            _binding.tilNewEmailAddress.error = getString(R.string.error_email)
            valid = false
        } else if (!AppUtils.validateEmail(email)) {
            _binding.tilNewEmailAddress.error = getString(R.string.error_valid_email)
            valid = false
        }

        // Only emptiness is checked here; any other password check comes from the changeEmail
        // response.
        if (password.isEmpty()) {
            _binding.tilCurrentPassword.error = getString(R.string.error_password)
            valid = false
        }
        return valid
    }
}
